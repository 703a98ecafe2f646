package android.media;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Stand-in for the car framework's audio manager extension, which android-all lacks. Without the
 * car audio service it only remembers what is set on it and reads it back (mute states, play
 * state, mode and progress, output device, volumes); nothing holds the car's audio focus, so the
 * focus package is null, every stream is allowed, output start and stop and audio slot changes
 * change nothing, and a denoise request is not granted (its listener is never called).
 */
public class BydAudioManager {
    private static BydAudioManager instance;

    private final SparseBooleanArray muteStates = new SparseBooleanArray();
    private final SparseArray<Integer> volumes = new SparseArray<>();
    private boolean naviMute;
    private int headUnitOutputDevice;
    private int playMode;
    private int playProgress;
    private int playState;

    /** Hears changes of the denoise focus. */
    public interface OnDenoiseFocusChangeListener {
        void OnDenoiseFocusChange(int focusChange);
    }

    public static synchronized BydAudioManager getInstance(Context context) {
        if (instance == null) {
            instance = new BydAudioManager();
        }
        return instance;
    }

    public String getCurrentAudioFocusPackage() {
        return null;
    }

    public String getCurrentAudioFocusPackage(int type) {
        return null;
    }

    public int getCurrentAudioFocusStream() {
        return 0;
    }

    public int getCurrentAudioFocusStream(int type) {
        return 0;
    }

    public int getCurrentAudioFocusStream(String packageName) {
        return 0;
    }

    public int getSecondaryAudioFocusStream() {
        return 0;
    }

    public boolean isStreamAllowed(int streamType, String packageName) {
        return true;
    }

    public synchronized int getHeadUnitOutputDevice() {
        return headUnitOutputDevice;
    }

    public synchronized void setHeadUnitOutputDevice(int device) {
        headUnitOutputDevice = device;
    }

    public synchronized boolean getMuteState(int streamType) {
        return muteStates.get(streamType);
    }

    public synchronized void setMuteState(int streamType, boolean mute) {
        muteStates.put(streamType, mute);
    }

    public synchronized void setStreamMuteForSystem(int streamType, boolean mute) {
        muteStates.put(streamType, mute);
    }

    public synchronized boolean getNaviMuteState() {
        return naviMute;
    }

    public synchronized void setNaviMuteState(boolean mute) {
        naviMute = mute;
    }

    public synchronized int getPlayMode() {
        return playMode;
    }

    public synchronized void setPlayMode(int title, int mode) {
        playMode = mode;
    }

    public synchronized int getPlayProgress() {
        return playProgress;
    }

    public synchronized void setPlayProgress(int title, int progress) {
        playProgress = progress;
    }

    public synchronized int getPlayState() {
        return playState;
    }

    public synchronized void setPlayState(int title, int state) {
        playState = state;
    }

    public synchronized int getStreamVolume(int volumeType, int streamType) {
        Integer volume = volumes.get(streamType);
        return volume != null ? volume : 0;
    }

    public synchronized void setStreamVolume(int volumeType, int streamType, int volume, int device, int index) {
        volumes.put(streamType, volume);
    }

    public int changeAudioSlotStateOnAccOffState(int slot, boolean accOff) {
        return 0;
    }

    public int setAutoVoiceActiveState(boolean active, boolean fromCall) {
        return 0;
    }

    public void setCallState(int callState, int callType) {
    }

    public void setMediaType(int flag) {
    }

    public int setTrackVolumeDuck(boolean duck) {
        return 0;
    }

    public void startAudioOutput() {
    }

    public void startAudioOutput(String packageName) {
    }

    public void stopAudioOutput() {
    }

    public void stopAudioOutput(String packageName) {
    }

    public int requestDenoiseMode(int scene, OnDenoiseFocusChangeListener listener) {
        return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
    }

    public int releaseDenoiseMode(int scene, OnDenoiseFocusChangeListener listener) {
        return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
    }

    /** The older platforms' form, listener first. */
    public int requestDenoiseMode(OnDenoiseFocusChangeListener listener, int scene) {
        return requestDenoiseMode(scene, listener);
    }

    public int releaseDenoiseMode(OnDenoiseFocusChangeListener listener, int scene) {
        return releaseDenoiseMode(scene, listener);
    }
}
