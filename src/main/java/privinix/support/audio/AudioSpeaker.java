/*
 * Plays a song's decoded PCM through an output picked from the device drivers and, for singing,
 * reads the microphone alongside it. Public calls mostly post messages to one worker thread, whose
 * handleMessage runs prepare, play, pause, seek, stop and close in turn. Playback itself is a
 * chain of MSG_PUMP messages: each reads one block from every track, pushes the chosen block
 * through the interceptor chain, writes it and posts the next. Interceptors read the speaker back
 * through its getters while they run, and the static current field points at the speaker that last
 * opened its devices.
 */
package privinix.support.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tencent.karaoke.audiobasesdk.KaraMixer;
import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privinix.support.audio.devices.AudioDeviceDriverManager;
import privinix.support.audio.devices.DevicePair;
import privinix.support.audio.exceptions.AudioPlayException;
import privinix.support.audio.interceptors.AudioAdditionalInterceptor;
import privinix.support.audio.interceptors.AudioLoudnessBalanceInterceptor;
import privinix.support.audio.interceptors.AudioPracticeScoreInterceptor;
import privinix.support.audio.interceptors.AudioScoreInterceptor;
import privinix.support.audio.interceptors.PitchShiftInterceptor;
import privinix.support.audio.interceptors.SaveAccompanyAudioInterceptor;
import privinix.support.audio.interceptors.SaveInputAudioInterceptor;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.source.AudioSource;
import privinix.support.audio.source.M4AAudioSource;
import privinix.support.audio.utils.AudioUtils;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.PooledByteBlock;
import quavolix.common.utils.ResourceReleaser;
import quavolix.common.utils.WorkerThread2;

/**
 * The player's own PCM engine. It decodes the song's tracks (accompaniment, original) in step,
 * passes the selected track through its interceptors (pitch shift, loudness, scoring, saving) and
 * writes it to the audio output the device driver manager picks; for karaoke it also opens the
 * microphone receiver. All work runs on one speaker thread; the listener hears of it on its own
 * looper.
 * <p>
 * AudioPlayer calls: setTracks gives the files, prepare prepares the devices, start and
 * resumePlayback play, pausePlayback pauses, finish stops, close releases everything.
 */
public class AudioSpeaker implements AudioPlayer, Handler.Callback {
    /**
     * Only the speaker thread writes state; getState and isPlaying read it from other threads,
     * hence the volatile field.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_STOPPED = 6;
    public static final int STATE_COMPLETED = 7;
    public static final int STATE_ERROR = 8;

    /**
     * These are handled in handleMessage on the speaker thread; any other what value is passed to
     * the listener's handleMessage2.
     */
    private static final int MSG_PREPARE = 1;
    private static final int MSG_PLAY = 2;
    private static final int MSG_PAUSE = 3;
    private static final int MSG_SEEK = 4;
    private static final int MSG_STOP = 5;
    private static final int MSG_CLOSE = 6;
    private static final int MSG_PUMP = 7;

    /**
     * Every speaker opens its tracks as M4A through this one shared factory.
     */
    private static final AudioSource.SourceFactory SOURCES = new M4AAudioSource.M4AAudioSourceFactory();

    private final TagLogger log = new TagLogger("AudioSpeaker(" + hashCode() + ")");
    private final Builder config;
    private final AudioPlayerListener listener;
    private final WorkerThread2 thread;
    private final Handler handler;
    /**
     * The chain runs in list order on each block, each interceptor getting the previous one's
     * output; the constructor fixes the order.
     */
    private final List<AudioInterceptor> interceptors = new ArrayList<>();
    /**
     * Holds components keyed by their exact runtime class and is guarded by its own monitor.
     */
    private final Map<Class<?>, Object> extras = new HashMap<>();
    private final KaraMixer audioFilter = new KaraMixer();
    private final MixConfig mixConfig = new MixConfig();

    private String tag = "";
    /**
     * Kept as given, empty entries included, so index k still lines up with fileSizes[k] and
     * loudness[k].
     */
    private String[] paths = new String[0];
    /**
     * A seek made before prepare is held here and applied when the sources open.
     */
    private int startMs;
    private int[] fileSizes = new int[0];
    private float[] loudness;
    private AudioSource[] sources;
    /**
     * 0 selects the accompaniment and 1 the original; pump clamps the value to the tracks that
     * were actually opened.
     */
    private int activeTrack;
    private int channelMode;
    private PcmWriter writer;
    private PcmReader reader;
    private AudioParams params;
    private final AudioFormatInfo outputFormat = new AudioFormatInfo();
    private volatile int state = STATE_IDLE;
    private volatile long seekTime;
    /**
     * Milliseconds decoded since the last seek; pump adds to it and seek resets it.
     */
    private volatile long decodedMs;
    private volatile boolean muted;
    private boolean looping;
    private boolean amEnabled;
    /**
     * Set by the first block the writer accepts and never cleared, so the listener hears
     * onPrepared at most once per speaker.
     */
    private boolean playbackStarted;
    private volatile boolean smartMixOpen;
    /**
     * These two frames are set only while pump runs the interceptors and are null at any other
     * time.
     */
    private PooledByteBlock decodedFrame;
    private PooledByteBlock currentFrame;
    private float volume;
    private float micVolume;
    private AudioOutputInstaller outputInstaller;
    private AudioReceiverInstaller receiverInstaller;

    /** The speaker whose devices are open now, or null. */
    private static volatile AudioSpeaker current;

    private AudioSpeaker(Builder builder) {
        // config is the builder itself, so its karaoke and OS-record flags are read again at
        // prepare time.
        this.config = builder;
        this.listener = new AudioCallbackDispatcher(builder.listener, builder.looper);
        this.volume = builder.volume;
        this.micVolume = builder.micVolume;
        this.thread = new WorkerThread2("AudioSpeaker");
        this.thread.setCallback(this);
        this.handler = thread.getHandler();
        // The caller's interceptors come first and the built-in ones follow, so the builder's
        // persistence interceptors run last of all.
        interceptors.addAll(builder.interceptors);
        if (builder.supportPitchShift) {
            interceptors.add(new PitchShiftInterceptor());
        }
        if (builder.supportLoudnessBalance) {
            interceptors.add(new AudioLoudnessBalanceInterceptor());
        }
        if (builder.supportAdditionalVoice) {
            interceptors.add(new AudioAdditionalInterceptor());
        }
        // Scoring and practice scoring exclude each other; practice scoring also needs the
        // persistence source flag.
        if (builder.supportScore) {
            interceptors.add(new AudioScoreInterceptor());
        } else if (builder.supportPracticeScore && builder.supportPersistenceSource) {
            interceptors.add(new AudioPracticeScoreInterceptor());
        }
        // Both save interceptors need a request, and the microphone file is saved only for karaoke
        // singing.
        if (builder.persistenceNeed && builder.mixFileRequest != null) {
            interceptors.add(new SaveAccompanyAudioInterceptor(new File(builder.mixFileRequest.getAccomFilePath())));
            if (builder.supportKaraokeSing) {
                interceptors.add(new SaveInputAudioInterceptor(new File(builder.mixFileRequest.getMicFilePath()),
                        builder.encryptInputAudio));
            }
        }
        interceptors.addAll(builder.persistenceInterceptors);
    }

    // ------------------------------------------------------------------ what interceptors read

    /** The microphone reader, or null when this speaker records nothing. */
    public PcmReader getPcmReader() {
        return reader;
    }

    public KaraMixer getAudioFilter() {
        return audioFilter;
    }

    /** The speaker whose audio devices are open now, or null. */
    public static AudioSpeaker getInstance() {
        return current;
    }

    /** The microphone being read, or null. */
    public AudioReceiver getAudioReceiver() {
        // The getters read into a local so that a close on the speaker thread cannot null the
        // field between the check and the call.
        PcmReader r = reader;
        return r == null ? null : r.getReceiver();
    }

    /** The output being written, or null. */
    public AudioOutput getAudioOutput() {
        PcmWriter w = writer;
        return w == null ? null : w.getOutput();
    }

    /** The installer of the microphone, or null. */
    public AudioReceiverInstaller getDeviceInstaller() {
        return receiverInstaller;
    }

    /** The installer of the output, or null. */
    public AudioOutputInstaller getOutputInstaller() {
        return outputInstaller;
    }

    public MixConfig getMixConfig() {
        return mixConfig;
    }

    /**
     * A component attached with addComponent, by its class, or a value of the attached
     * PlayExtras.
     */
    public <T> T getExtra(Class<T> type) {
        synchronized (extras) {
            Object o = extras.get(type);
            // Example: after addComponent(new ArrayList<>()), getExtra(List.class) misses here,
            // because the key is ArrayList.class, and falls through to PlayExtras.
            if (type.isInstance(o)) {
                return type.cast(o);
            }
            Object playExtras = extras.get(PlayExtras.class);
            return playExtras == null ? null : ((PlayExtras) playExtras).get(type);
        }
    }

    /** Where the current stretch of playback began, in ms of the song. */
    public long getSeekTime() {
        return seekTime;
    }

    /** Time the output has played since the last seek, in ms. */
    public int getPlaybackTimeMs() {
        PcmWriter w = writer;
        return w == null ? 0 : (int) w.getPlaybackTimeMs();
    }

    /** Whether the original is mixed in by the singing (smart mix). */
    public boolean isSmartMixOpen() {
        return smartMixOpen;
    }

    /** The original's block decoded with the block now being played, or null. */
    public PooledByteBlock getDecodedFrame() {
        return decodedFrame;
    }

    /** The block now being played. */
    public PooledByteBlock getCurrentFrame() {
        return currentFrame;
    }

    public void setAmEnabled(boolean enabled) {
        this.amEnabled = enabled;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        PcmWriter w = writer;
        if (w != null) {
            try {
                // Muting writes 0 but keeps volume, so setMuted(false) brings back the level set
                // before.
                w.setVolume(muted ? 0 : volume);
            } catch (IOException e) {
                log.log("setVolume " + e);
            }
        }
    }

    // ------------------------------------------------------------------ AudioPlayer

    @Override
    public <T> T getComponent(Class<T> type) {
        return getExtra(type);
    }

    @Override
    public void addComponent(Object component) {
        if (component == null) {
            return;
        }
        synchronized (extras) {
            // A second component of the same class replaces the first; a null component is
            // ignored.
            extras.put(component.getClass(), component);
        }
    }

    @Override
    public AudioPlayer setDataSource(String path) {
        tag = path;
        return this;
    }

    /**
     * @param trackPaths  accompaniment first, then the original when there is one
     * @param fileSizes   the full size in bytes of each track's file, which the source factory takes
     * @param loudness    the loudness of each track in LUFS
     */
    @Override
    public AudioPlayer setTracks(@NonNull String[] trackPaths, @NonNull int[] fileSizes, @NonNull float[] loudness) {
        // Copied so the caller's later changes to its arrays do not reach the speaker. They are
        // read only when the devices open, so a call after prepare has no effect.
        this.paths = trackPaths.clone();
        this.fileSizes = fileSizes.clone();
        this.loudness = loudness.clone();
        return this;
    }

    /** Prepares the devices. */
    @Override
    public void prepare() {
        // Returns at once and the devices open later on the speaker thread; play opens them itself
        // if the speaker is still idle.
        handler.sendEmptyMessage(MSG_PREPARE);
    }

    /** Starts playing. */
    @Override
    public void start() {
        resumePlayback(null);
    }

    /** Resumes playing. */
    @Override
    public void resumePlayback(String cause) {
        // Drops a pause that is still waiting, so after a quick pause then resume only the resume
        // is acted on; pausePlayback does the same the other way round.
        handler.removeMessages(MSG_PAUSE);
        handler.obtainMessage(MSG_PLAY, cause).sendToTarget();
    }

    /** Pauses. */
    @Override
    public void pausePlayback(String reason) {
        handler.removeMessages(MSG_PLAY);
        handler.obtainMessage(MSG_PAUSE, reason).sendToTarget();
    }

    @Override
    public void seekTo(long positionMs) {
        handler.removeMessages(MSG_SEEK);
        // Seeks not yet handled are dropped, so only the latest position counts; a negative
        // position becomes 0.
        handler.obtainMessage(MSG_SEEK, Long.valueOf(Math.max(0, positionMs))).sendToTarget();
    }

    /** Stops; the listener hears a stop that is not the end of the file. */
    @Override
    public void finish() {
        handler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public void close() throws IOException {
        handler.sendEmptyMessage(MSG_CLOSE);
    }

    @Override
    public AudioPlayer setVolumes(float left, float right) {
        // Only left is applied, through setVolume, so a mute still holds.
        setVolume(left);
        return this;
    }

    /** Sets the microphone volume. */
    @Override
    public AudioPlayer setMicVolume(float micVolume) {
        this.micVolume = micVolume;
        PcmWriter w = writer;
        if (w != null) {
            try {
                w.setMicVolume(micVolume);
            } catch (IOException e) {
                log.log("setMicVolume " + e);
            }
        }
        return this;
    }

    @Override
    public float getSpeed() {
        return 1.0F;
    }

    @Override
    public void setChannelMode(int mode) {
        this.channelMode = mode;
    }

    /**
     * Track 0 is the accompaniment, track 1 the original; enabled switches smart mix.
     */
    @Override
    public void setTrackEnabled(int track, boolean enabled) {
        // Written on the caller's thread and read by the next pump, so the switch takes effect
        // from the next block; the listener is told at once.
        this.activeTrack = track;
        this.smartMixOpen = enabled;
        listener.onStateChanged(this, track);
    }

    @Override
    public AudioPlayer setStreamType(int streamType) {
        // Goes to a static setter of AudioTrackDevice, not to this speaker's writer.
        privinix.support.audio.devices.output.AudioTrackDevice.setStreamType(streamType);
        return this;
    }

    @Override
    public AudioPlayer setDefaults() {
        setVolume(1.0F);
        return this;
    }

    @Override
    public void setLooping(boolean looping) {
        // Read only when prepare creates the sources, so a later change does not reach tracks
        // already open.
        this.looping = looping;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        setVolume(volume);
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public long getCurrentPosition() {
        // Example: a seek to 30000 ms followed by 1500 ms of output gives 31500.
        return seekTime + getPlaybackTimeMs();
    }

    /** Local files are there in full. */
    @Override
    public long getBufferedPosition() {
        // Example: a 200000 ms song seeked to 30000 ms with 5000 ms decoded reports 200000.
        return Math.max(getDuration(), seekTime + decodedMs);
    }

    @Override
    public long getDuration() {
        AudioSource[] s = sources;
        if (s == null || s.length == 0) {
            return 0;
        }
        // The first opened track sets the duration; before prepare and after close it is 0.
        return s[0].getFormatInfo().duration;
    }

    @Override
    public void start4() {
    }

    @Override
    public void prepare2() {
    }

    @Override
    public void pause2() {
    }

    @Override
    public void resume2() {
    }

    // ------------------------------------------------------------------ speaker thread

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        try {
            switch (msg.what) {
                case MSG_PREPARE:
                    prepareDevices();
                    break;
                case MSG_PLAY:
                    play((String) msg.obj);
                    break;
                case MSG_PAUSE:
                    pause((String) msg.obj);
                    break;
                case MSG_SEEK:
                    seek((Long) msg.obj);
                    break;
                case MSG_STOP:
                    stop(false, false);
                    break;
                case MSG_CLOSE:
                    closeAll();
                    break;
                case MSG_PUMP:
                    pump();
                    break;
                default:
                    // Messages this class does not own go to the listener, whose return value
                    // decides whether the message counts as handled.
                    return listener.handleMessage2(msg);
            }
        } catch (Throwable e) {
            // Anything a step throws becomes error code -1 and STATE_ERROR instead of ending the
            // speaker thread.
            fail(-1, e);
        }
        return true;
    }

    private void prepareDevices() throws Throwable {
        // Runs once: play may call it as well, and a later MSG_PREPARE, after success or after
        // failure, does nothing.
        if (state != STATE_IDLE) {
            return;
        }
        List<String> files = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();
        // Example: paths acc.m4a, empty, ori.m4a give files [acc, ori] and indices [0, 2], so
        // sizes and loudness come from entries 0 and 2.
        for (int k = 0; k < paths.length; k++) {
            String path = paths[k];
            if (path != null && !path.isEmpty()) {
                files.add(path);
                indices.add(k);
            }
        }
        if (files.isEmpty()) {
            fail(12, new IOException("no audio file for " + tag));
            return;
        }
        long[] offsets = new long[files.size()];
        float[] levels = loudness == null ? null : new float[files.size()];
        for (int i = 0; i < offsets.length; i++) {
            int k = indices.get(i);
            // A missing size or loudness is left at 0 rather than causing a failure.
            if (k < fileSizes.length) {
                offsets[i] = fileSizes[k];
            }
            if (levels != null && k < loudness.length) {
                levels[i] = loudness[k];
            }
        }
        sources = SOURCES.createSources(files.toArray(new String[0]), offsets, levels, looping);
        AudioFormatInfo sourceFormat = null;
        // Every track is seeked to the same start so all stay in step; the first track's format
        // sets the output and microphone format.
        for (AudioSource source : sources) {
            source.refreshFormat();
            if (sourceFormat == null) {
                sourceFormat = source.getFormatInfo();
            }
            if (startMs > 0) {
                source.seekTo(startMs);
            }
        }
        seekTime = startMs;
        params = new AudioParams();
        params.sampleRate = sourceFormat.sampleRate;
        params.channelCount = sourceFormat.channels;
        params.bitDepth = 2;
        outputFormat.sampleRate = params.sampleRate;
        outputFormat.channels = params.channelCount;
        outputFormat.duration = sourceFormat.duration;

        AudioDeviceDriverManager devices = AudioDeviceDriverManager.getInstance();
        // A vendor pair is looked up only when the driver manager reports a usable third
        // installer; otherwise output and microphone come from the defaults.
        DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> vendor =
                devices.hasUsableThirdInstaller() ? devices.getDriverInstaller("AudioSpeaker") : null;
        outputInstaller = pickOutput(devices, vendor);
        writer = new PcmWriter(params, outputInstaller);
        // current is set before the output check, so it points at this speaker even when the check
        // below fails.
        current = this;
        AudioDevicesManager.getInstance().setCurrentAudioOutputInstaller(outputInstaller);
        if (writer.getOutput() == null) {
            fail(13, new IOException("no audio output"));
            return;
        }
        writer.setVolume(muted ? 0 : volume);
        writer.setMicVolume(micVolume);
        // A missing microphone is not an error: playback goes on and reader stays null.
        if (config.supportKaraokeSing || config.useOsAudioRecord) {
            openMicrophone(devices, vendor, sourceFormat);
        }
        // Called after writer and reader exist, so interceptors can reach them through the
        // getters.
        for (AudioInterceptor interceptor : interceptors) {
            interceptor.interceptAudioDevicesPrepared(this, sourceFormat, outputFormat, writer.getOutput());
        }
        state = STATE_PREPARED;
        listener.onOutputAttached(this, writer.getOutput(), reader != null ? reader.getReceiver() : null, params);
    }

    /**
     * The system output when the config forces it or no vendor output is there; a vendor output
     * otherwise; the clock output when the device has no usable output at all.
     */
    private AudioOutputInstaller pickOutput(AudioDeviceDriverManager devices,
            DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> vendor) {
        AudioOutputInstaller installer = null;
        boolean system = AudioSettings.isPitchCorrection();
        if (!system && vendor != null) {
            installer = vendor.getOutput();
        }
        if (installer == null) {
            installer = devices.getDefaultOutputInstaller();
        }
        if (installer == null) {
            installer = devices.getClockOutputInstaller();
        }
        return installer;
    }

    private void openMicrophone(AudioDeviceDriverManager devices,
            DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> vendor, AudioFormatInfo format) {
        // The vendor's receiver comes first, and the default driver's receiver is the fallback.
        AudioReceiverInstaller installer = receiverOf(vendor);
        if (installer == null) {
            installer = receiverOf(devices.getDefaultDriverCopy());
        }
        AudioReceiver receiver = installer == null ? null : devices.buildAudioReceiver(installer, format);
        if (receiver == null) {
            log.log("no microphone, singing is not recorded");
            return;
        }
        receiverInstaller = installer;
        AudioDevicesManager.getInstance().setCurrentAudioReceiverInstaller(installer);
        reader = new PcmReader(this, receiver, params);
        reader.register();
    }

    private static AudioReceiverInstaller receiverOf(
            DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> pair) {
        return pair == null ? null : pair.getReceiver();
    }

    private void play(String cause) throws Throwable {
        // start works without prepare because the devices open inline here; if that fails, state
        // is STATE_ERROR and the check below returns.
        if (state == STATE_IDLE) {
            prepareDevices();
        }
        // Only a prepared or paused speaker starts; playing, stopped, completed and error states
        // ignore play.
        if (state != STATE_PREPARED && state != STATE_PAUSED) {
            return;
        }
        boolean wasPaused = state == STATE_PAUSED;
        if (!wasPaused) {
            writer.start();
        } else {
            writer.resume(cause);
        }
        if (reader != null) {
            reader.resume(cause);
        }
        state = STATE_PLAYING;
        // Only a resume is reported, as onSeek with true; a first start is announced later by
        // onPrepared from pump.
        if (wasPaused) {
            listener.onSeek(this, getCurrentPosition(), true);
        }
        // Starts the pump chain; pause, stop, fail and close end it by removing the queued
        // MSG_PUMP.
        handler.sendEmptyMessage(MSG_PUMP);
    }

    private void pause(String reason) throws IOException {
        if (state != STATE_PLAYING) {
            return;
        }
        state = STATE_PAUSED;
        // The queued pump is removed before the writer pauses, so no block is written after the
        // pause.
        handler.removeMessages(MSG_PUMP);
        writer.pause(reason);
        if (reader != null) {
            reader.pause(reason);
        }
        listener.onSeek(this, getCurrentPosition(), false);
    }

    private void seek(long positionMs) throws Throwable {
        AudioSource[] s = sources;
        if (s == null) {
            // Before prepare there is nothing to seek, so the position waits in startMs.
            startMs = (int) positionMs;
            return;
        }
        for (AudioSource source : s) {
            // Every track seeks, not only the one heard, so a later track switch stays in step.
            source.seekTo(positionMs);
        }
        seekTime = positionMs;
        // Reset so the buffered position counts from the new seek.
        decodedMs = 0;
        listener.onPositionChanged(this, positionMs);
    }

    /**
     * Decodes one block of every track, keeps the selected one, runs it through the interceptors
     * and writes it out; then queues the next block.
     */
    private void pump() throws Throwable {
        if (state != STATE_PLAYING) {
            return;
        }
        AudioSource[] s = sources;
        // Example: with only the accompaniment open and activeTrack 1, chosen is 0 and the
        // accompaniment keeps playing.
        int chosen = Math.min(activeTrack, s.length - 1);
        // The block size follows the writer's buffer, or 8192 bytes when the writer reports none.
        int size = writer.getBufferSize() > 0 ? writer.getBufferSize() : 8192;
        PooledByteBlock block = null;
        PooledByteBlock original = null;
        boolean ended = false;
        // Every track is read each time so all advance together. The unchosen original is kept for
        // interceptors as the decoded frame, and any other track's block is released at once.
        for (int i = 0; i < s.length; i++) {
            PooledByteBlock b = PooledByteBlock.obtainCleared(size);
            int read = s[i].readChunk(b);
            if (i == chosen) {
                block = b;
                // Only the chosen track's end stops playback; another track still holding data is
                // cut off there.
                ended = read <= 0;
            } else if (i == 1) {
                original = b;
            } else {
                b.release();
            }
        }
        if (ended) {
            block.release();
            if (original != null) {
                original.release();
            }
            // The end of the chosen track gives STATE_COMPLETED and an end-of-file status; finish
            // instead passes isEof false.
            stop(false, true);
            return;
        }
        decodedMs += AudioUtils.byteSizeToTimeMillis(block.getEffectiveSize(), (int) params.sampleRate,
                params.bitDepth, params.channelCount);
        // When the original is the track heard, it is also the decoded frame; otherwise the frame
        // is the original's block, or null when only one track is open.
        decodedFrame = chosen == 1 ? block : original;
        currentFrame = block;
        PooledByteBlock out = block;
        for (AudioInterceptor interceptor : interceptors) {
            // currentFrame follows each interceptor's input, so an interceptor calling
            // getCurrentFrame sees what the previous one produced.
            currentFrame = out;
            out = interceptor.intercept(this, s[chosen], out);
        }
        // onPrepared waits for the first block the writer accepts, so it marks sound starting
        // rather than device setup.
        if (writer.write(out) && !playbackStarted) {
            playbackStarted = true;
            listener.onPrepared(this);
        }
        decodedFrame = null;
        currentFrame = null;
        // A new block returned by an interceptor is released here, and the decoded blocks are
        // released in every case.
        if (out != block) {
            out.release();
        }
        block.release();
        if (original != null) {
            original.release();
        }
        // Queued at the back, so a pause, seek or stop already waiting runs before the next block.
        handler.sendEmptyMessage(MSG_PUMP);
    }

    private void stop(boolean isError, boolean isEof) throws Throwable {
        // && binds before ||: skip when already stopped or completed, or when idle with no
        // sources, that is never prepared or already closed.
        if (state == STATE_STOPPED || state == STATE_COMPLETED || state == STATE_IDLE && sources == null) {
            return;
        }
        handler.removeMessages(MSG_PUMP);
        state = isEof ? STATE_COMPLETED : STATE_STOPPED;
        if (reader != null) {
            reader.pause("stop");
        }
        listener.onStatusChanged(this, isError, isEof);
    }

    private void fail(int code, Throwable cause) {
        // Codes in use: 12 for no file, 13 for no output, -1 for anything a step throws.
        log.log("error " + code + " " + cause);
        state = STATE_ERROR;
        handler.removeMessages(MSG_PUMP);
        listener.onError(this, new AudioPlayException(cause, code, 0));
    }

    private void closeAll() throws Throwable {
        // Clears every pending message first, pump included, so nothing runs on the writer or
        // sources once they are closed.
        handler.removeCallbacksAndMessages(null);
        // Interceptors learn whether the devices were ever opened, since writer exists only once
        // prepare got that far.
        boolean created = writer != null;
        for (AudioInterceptor interceptor : interceptors) {
            interceptor.interceptAudioSpeakerRelease(this, created, true);
        }
        ResourceReleaser.closeQuietly(reader);
        reader = null;
        ResourceReleaser.closeQuietly(writer);
        writer = null;
        AudioSource[] s = sources;
        sources = null;
        if (s != null) {
            for (AudioSource source : s) {
                ResourceReleaser.closeQuietly(source);
            }
        }
        audioFilter.destory();
        // Cleared only when no other speaker has opened its devices since.
        if (current == this) {
            current = null;
        }
        state = STATE_IDLE;
        listener.onPlayStateChanged(this, false, false);
        // The thread's loop ends after this message, so messages sent later are not handled and
        // the speaker cannot be used again.
        thread.getThread().quitSafely();
    }

    @Override
    public String toString() {
        return "AudioSpeaker{" + tag + ", mode=" + channelMode + ", state=" + state + "}";
    }

    // ------------------------------------------------------------------ builder

    public static class Builder {
        private boolean supportPracticeScore;
        private boolean useOsAudioRecord;
        private boolean supportKaraokeSing;
        private boolean supportScore;
        private boolean supportPersistenceSource;
        private boolean supportPitchShift;
        private boolean supportLoudnessBalance;
        private boolean supportAdditionalVoice;
        private boolean encryptInputAudio;
        private boolean persistenceNeed;
        private MixFileRequest mixFileRequest;
        /**
         * Both volumes start at full, 1.0.
         */
        private float volume = 1.0F;
        private float micVolume = 1.0F;
        private final List<AudioInterceptor> interceptors = new ArrayList<>();
        private final List<AudioInterceptor> persistenceInterceptors = new ArrayList<>();
        private AudioPlayerListener listener;
        private Looper looper;

        public Builder setSupportPracticeScore(boolean support) {
            this.supportPracticeScore = support;
            return this;
        }

        /** Records the microphone with the system's AudioRecord. */
        public Builder setUseOsAudioRecord(boolean use) {
            this.useOsAudioRecord = use;
            return this;
        }

        /** Records the microphone for singing. */
        public Builder setSupportKaraokeSing(boolean support) {
            this.supportKaraokeSing = support;
            return this;
        }

        public Builder setSupportScore(boolean support) {
            this.supportScore = support;
            return this;
        }

        public Builder setSupportPersistenceSource(boolean support) {
            this.supportPersistenceSource = support;
            return this;
        }

        public Builder setSupportPitchShift(boolean support) {
            this.supportPitchShift = support;
            return this;
        }

        public Builder setSupportLoudnessBalance(boolean support) {
            this.supportLoudnessBalance = support;
            return this;
        }

        public Builder setSupportAdditionalVoice(boolean support) {
            this.supportAdditionalVoice = support;
            return this;
        }

        public Builder setEncryptInputAudio(boolean encrypt) {
            this.encryptInputAudio = encrypt;
            return this;
        }

        /** Saves the accompaniment (and the singing) into the request's files. */
        public Builder setPersistenceRequest(boolean need, MixFileRequest request) {
            this.persistenceNeed = need;
            this.mixFileRequest = request;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setMicVolume(float micVolume) {
            this.micVolume = micVolume;
            return this;
        }

        /**
         * A null list is ignored; repeated calls add up and keep their order.
         */
        public Builder addInterceptors(List<AudioInterceptor> list) {
            if (list != null) {
                interceptors.addAll(list);
            }
            return this;
        }

        public Builder addPersistenceInterceptors(List<AudioInterceptor> list) {
            if (list != null) {
                persistenceInterceptors.addAll(list);
            }
            return this;
        }

        public Builder setListener(AudioPlayerListener listener, Looper looper) {
            this.listener = listener;
            this.looper = looper;
            return this;
        }

        public AudioSpeaker build() {
            // Each build makes a new speaker with its own worker thread. The interceptor lists are
            // copied into it, but the speaker keeps this builder for its flags.
            return new AudioSpeaker(this);
        }

        @Override
        public String toString() {
            return "Builder{practiceScore=" + supportPracticeScore + ", osAudioRecord=" + useOsAudioRecord
                    + ", karaokeSing=" + supportKaraokeSing + ", score=" + supportScore + ", persistenceSource="
                    + supportPersistenceSource + ", pitchShift=" + supportPitchShift + ", loudness="
                    + supportLoudnessBalance + ", additionalVoice=" + supportAdditionalVoice + ", encrypt="
                    + encryptInputAudio + ", persistence=" + persistenceNeed + "}";
        }
    }
}
