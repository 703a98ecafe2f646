/*
 * Keeps one process-wide object that requests and abandons long-term media audio focus and ties a
 * MediaSessionCompat to it. A granted request records AUDIOFOCUS_GAIN and activates the session so
 * it receives media buttons. A granted release records AUDIOFOCUS_LOSS and deactivates the
 * session. System focus changes reach onAudioFocusChange through the listener; on a loss it stores
 * the play status, pauses playback and closes the mic if it is open. Media key releases become
 * play/pause or next-track calls on the shared playback controller.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;

public class AudioFocusManager {
    public String tag = "AudioFocusManager";
    public ArrayList<String> history = new ArrayList<>();
    public static volatile AudioFocusManager instance;
    /**
     * Holds the last focus value written by a request, a release or the system listener. It starts
     * at 0, which is not AUDIOFOCUS_GAIN, so isHoldAudioFocus reports false until a request is
     * granted.
     */
    public int focusState;
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;
    public AudioAttributes audioAttributes;
    public volatile MediaSessionCompat mediaSession;
    /**
     * Receives the play status read at the moment focus is lost, just before playback is paused.
     */
    public int pendingVolume = 0;

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor passes it to the AudioFocusRequest builder.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener
            = focusChange -> onAudioFocusChange(focusChange);

    /**
     * Double-checked locking. The volatile field lets the unlocked first read skip the lock once
     * the object exists. The second check inside the lock stops two racing first callers from each
     * building a manager.
     */
    public static AudioFocusManager getInstance() {
        if (instance == null) {
            synchronized (AudioFocusManager.class) {
                if (instance == null) {
                    instance = new AudioFocusManager();
                }
            }
        }
        return instance;
    }

    private AudioFocusManager() {
        audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build();
        // The same request object is later passed to abandonAudioFocusRequest, so request and
        // release refer to one focus request carrying this listener.
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(focusListener)
                .build();

        mediaSession = new MediaSessionCompat(Utils.getApp(), "BydKaraoke MediaSession");
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        Logger.debug(tag, "AudioFocusManager go to mediaSession.setCallback");
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                Logger.debug(tag, "onMediaButtonEvent enter with intent extra = " + mediaButtonEvent.getExtras());
                KeyEvent keyEvent = (KeyEvent) mediaButtonEvent
                        .getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only key releases act, so one press toggles playback once rather than on both
                // down and up. Down events, and intents with no key event, go to the default
                // handling.
                if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return super.onMediaButtonEvent(mediaButtonEvent);
                } else {
                    Logger.debug(AudioFocusManager.this.tag, "onMediaButtonEvent keyEvent = " + keyEvent + ", keyEvent.getKeyCode = " + keyEvent.getKeyCode());
                    // Events whose source equals 2023 are also left to the default handling.
                    if (keyEvent.getSource() == 2023) {
                        Logger.debug(tag, "onMediaButtonEvent 2023 but CPAA, just return.");
                        return super.onMediaButtonEvent(mediaButtonEvent);
                    }

                    switch (keyEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            // Example: a status of 1 or 2 passes false to playOrPause, and any
                            // other value, such as 0, passes true. All four play, pause, stop and
                            // play-pause keys share this toggle.
                            int playStatus = MvPlayConsole.getInstance().getPlayStatus().getValue();
                            MvPlaybackController.getInstance().playOrPause(
                                    playStatus != 1 && playStatus != 2,
                                    index -> {});
                            return true;
                        // Any other key code goes to the default handling. Placing the default
                        // label among the cases does not change which case matches.
                        default:
                            return super.onMediaButtonEvent(mediaButtonEvent);
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            MvPlaybackController.getInstance().playNext(index -> {});
                            return true;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            // The previous-track key only shows a hint toast; playback does not
                            // move back.
                            ToastUtils.show(Utils.getApp(),Utils.getApp().getString(R.string.toast_play_pre_hint),1);
                            return true;
                    }
                }
            }
        });
    }

    private void onAudioFocusChange(int audioFocusState) {
        // The raw value is stored before the switch, so after a duck loss or a transient gain
        // isHoldAudioFocus turns false. Those cases only log and neither pause nor close the mic.
        this.focusState = audioFocusState;
        Logger.debug(tag, "FOCUS_STATUE audioFocusState = " + this.focusState);
        switch (audioFocusState) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Logger.debug(tag, "FOCUS_STATUE = AUDIOFOCUS_GAIN");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Permanent and transient loss are handled alike: save the play status, pause, and
                // close the mic only when micOpen is set.
                pendingVolume = MvPlayConsole.getInstance().getPlayStatus().getValue();
                MvPlaybackController.getInstance().playOrPause(false, volume -> onVolumeChange(volume));
                if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getMicOpen().getValue())) {
                    MicKaraokeManager.getSharedInstance().scheduleMicClose(false, false);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Logger.debug(tag, "FOCUS_STATUE = AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pendingVolume = MvPlayConsole.getInstance().getPlayStatus().getValue();
                MvPlaybackController.getInstance().playOrPause(false, volume -> onVolumeChange(volume));
                if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getMicOpen().getValue())) {
                    MicKaraokeManager.getSharedInstance().scheduleMicClose(false, false);
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                Logger.debug(tag, "FOCUS_STATUE = AUDIOFOCUS_GAIN_TRANSIENT");
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                Logger.debug(tag, "FOCUS_STATUE = AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                break;
        }
    }

    public static void onVolumeChange(int pendingVolume) {

    }

    /**
     * Compares only with AUDIOFOCUS_GAIN, so the transient gain values count as not holding focus.
     */
    public boolean isHoldAudioFocus() {
        Logger.debug(tag, "isHoldAudioFocus: is hold = " + (focusState == AudioManager.AUDIOFOCUS_GAIN));
        return focusState == AudioManager.AUDIOFOCUS_GAIN;
    }

    /**
     * State and session change only when the release is granted. Otherwise both stay as they were,
     * and the raw AudioManager result is returned for the caller to check.
     */
    public int releaseAudioFocus() {
        int ret = audioManager.abandonAudioFocusRequest(focusRequest);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            this.focusState = AudioManager.AUDIOFOCUS_LOSS;
            setMediaSessionActive(false);
        }
        Logger.debug(tag, "releaseAudioFocus: finish with ret = " + ret);

        return ret;
    }


    /**
     * A request that is not granted leaves focusState and the session as they were; the caller
     * gets the raw result code.
     */
    public int requestAudioFocus() {
        int ret = audioManager.requestAudioFocus(focusRequest);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            this.focusState = AudioManager.AUDIOFOCUS_GAIN;
            setMediaSessionActive(true);
        }
        Logger.debug(tag, "requestAudioFocus: finish with ret = " + ret);

        return ret;
    }

    public void setMediaSessionActive(boolean active) {

        if (mediaSession == null) {
            Logger.warn(tag, "setMediaSessionActive but mMediaSession is null");
            return;
        }
        // Skips a call that would not change the session's state and logs a warning instead.
        if (mediaSession.isActive() == active) {
            Logger.warn(tag, "setMediaSessionActive: is already " + active);
            return;
        }
        Logger.warn(tag, "setMediaSessionActive: set " + active);

        mediaSession.setActive(active);
    }
}
