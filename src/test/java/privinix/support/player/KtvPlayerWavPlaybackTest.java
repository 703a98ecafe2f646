/*
 * Runs the player SDK under Robolectric and checks a set of separate SDK behaviours. The main test
 * configures the SDK and plays a WAV file that the test writes itself. It records every byte that
 * Robolectric's shadow AudioTrack receives and checks that the file's PCM shows up there. The
 * other tests check a download timeout, a mix ratio controller, installer pairing, lyric sync
 * offsets from config, and listener cleanup after a failed download. These tests reach private
 * fields and constructors by reflection.
 */
package privinix.support.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.download.unify.UnifyDownloader;
import com.lordaren.ktv.network.util.HttpExecutor;
import com.tencent.karaoke.download.cache.LruCacheStrategy;
import com.tencent.mmkv.MMKV;
import com.tencent.qqmusicsdk.player.AudioVideoPlayerException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import privinix.support.audio.MixFileRequest;
import privinix.support.audio.MixRequests;
import privinix.support.audio.devices.input.AudioRouteReceiverInstaller;
import privinix.support.audio.devices.output.AudioClockOutputInstaller;
import privinix.support.audio.devices.output.AudioTrackInstaller;
import privinix.support.audio.event.AudioEvent;
import privinix.support.audio.interceptors.SmartMixInterceptor;
import privinix.support.datasource.BufferingFile;
import quavolix.common.download.protocol.DownloadAppInfo;
import quavolix.common.download.protocol.DownloadConfig;
import quavolix.common.download.protocol.DownloadListener;
import quavolix.common.download.protocol.IDownloadRequest;
import com.lordaren.ktv.audio.model.SongInfoModel;
import zenvivik.compat.AudioVideoPlayer;
import zenvivik.compat.PlayerEventListener;
import zenvivik.compat.SongPlayerBase;

/**
 * The player SDK set up as MyApplication.initKaraokeSdk sets it (texture view, LRU cache strategy
 * factory, system audio output, debug log, commit), then one karaoke play of a WAV file written
 * here: the PCM the audio track receives is the file's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KtvPlayerWavPlaybackTest {
    /**
     * Sample rate and channel count are shared by sine and writeWav, so the header and the samples
     * always describe the same format.
     */
    private static final int RATE = 44100;
    private static final int CHANNELS = 2;
    /**
     * Collects every byte the shadow audio tracks report. It is filled by the listener below and
     * read after playback.
     */
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /**
     * Each written chunk is appended in the order it arrives. The append and the later read both
     * lock on played, so the callback and the test thread never touch the stream at the same time.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener capture = new ShadowAudioTrack.OnAudioDataWrittenListener() {
        @Override
        public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
            synchronized (played) {
                played.write(data, 0, data.length);
            }
        }
    };

    @After
    public void tearDown() {
        // The listener is registered through a static ShadowAudioTrack method, so it is removed
        // after each test to stop it collecting bytes in later tests.
        ShadowAudioTrack.removeAudioDataListener(capture);
    }

    @Test
    public void karaokePlayOfLocalWavWritesItsPcmToTheAudioTrack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK manager, MMKV and the player config are set up in this order before the config
        // instance is used.
        KtvSdkManager.init(app);
        MMKV.initialize(app);
        KtvPlayerConfig.init(app);
        // The 2L makes the cache limit arithmetic run in long: 2 * 1024^3 = 2147483648, which
        // overflows int.
        KtvPlayerConfig.getInstance().useTextureView()
                .setCacheStrategyFactory(key -> new LruCacheStrategy(key, 2L * 1024L * 1024L * 1024L))
                .forceUseSystemAudioOutput(true)
                .enableDebugLog(true).commit();
        // Confirms that commit kept the factory's strategy type.
        assertTrue(KtvPlayerConfig.getInstance().getCacheStrategy() instanceof LruCacheStrategy);

        // 500 ms at 44100 Hz gives 22050 stereo frames of 4 bytes each, so 88200 bytes.
        byte[] pcm = sine(440, 500);
        File wav = new File(app.getCacheDir(), "song.wav");
        writeWav(wav, pcm);
        // Capture starts after the WAV is written and before the player exists, so every track
        // write from this play is recorded.
        ShadowAudioTrack.addAudioDataListener(capture);

        AtomicBoolean completed = new AtomicBoolean();
        AtomicBoolean failed = new AtomicBoolean();
        // Video is turned off, so the play only drives audio, and the listener flags end or error.
        AudioVideoPlayer player = new AudioVideoPlayer.Builder(new WavSong(wav.getAbsolutePath()))
                .setListener(new Listener(completed, failed))
                .setVideoEnabled(false)
                .build();
        // The test treats a return of 0 from prepare as a successful start.
        assertEquals(0, player.prepare());

        // The deadline is measured in SystemClock uptime, which the loop advances with
        // SystemClock.sleep. This gives 20000 ms of uptime before the loop gives up.
        long deadline = SystemClock.uptimeMillis() + 20000;
        // The loop stops on completion, on error, or at the deadline. A timeout is not asserted
        // directly; it then fails on the byte count.
        while (!completed.get() && !failed.get() && SystemClock.uptimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, which Robolectric does not run unless the
            // test idles it.
            shadowOf(Looper.getMainLooper()).idle();
            // Thread.sleep gives the player's own threads real time to run. SystemClock.sleep
            // moves the uptime that the deadline checks.
            Thread.sleep(20);
            SystemClock.sleep(20);
        }
        byte[] out;
        // Takes a snapshot under the same lock the capture callback uses.
        synchronized (played) {
            out = played.toByteArray();
        }
        assertTrue("play failed", !failed.get());
        // At least 90% must arrive: 88200 * 9 / 10 = 79380 bytes. This allows for a tail that is
        // still buffered when playback completes.
        assertTrue("only " + out.length + " of " + pcm.length + " bytes reached the track", out.length >= pcm.length * 9 / 10);
        // Only the first 4096 bytes, which are 1024 stereo frames, are searched for. They may
        // start at any offset, so silence or other data before them does not matter.
        int start = indexOf(out, pcm, 4096);
        assertTrue("the file's PCM is not in what the track got", start >= 0);
        player.closePlayer(true);
    }

    @Test
    public void downloadTimeoutSetsTheDownloadClientsReadTimeout() {
        // The SDK manager and MMKV are set up before the config is changed.
        KtvSdkManager.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        KtvPlayerConfig.getInstance().setDownloadTimeout(6000, 7000);
        // The assertion ties the second argument of setDownloadTimeout to the read timeout of the
        // client that HttpExecutor builds.
        assertEquals(7000, HttpExecutor.get().createDownloadHttpClient().readTimeoutMillis());
    }

    @Test
    public void smartMixKeepsTheDecodedFrameWhileTheMicrophoneStaysLoud() throws Exception {
        SmartMixInterceptor interceptor = new SmartMixInterceptor();
        // mixProcessor is private, so it is read by reflection to drive the controller directly.
        Field field = SmartMixInterceptor.class.getDeclaredField("mixProcessor");
        field.setAccessible(true);
        SmartMixInterceptor.MixRatioController mix = (SmartMixInterceptor.MixRatioController) field.get(interceptor);
        mix.setVocalActive(true);
        // With vocal activity set, the target comes from getAccTargetRatio(50).
        mix.setTargetRatio(interceptor.getAccTargetRatio(50));
        // Lets 6000 ms of uptime pass before the ratio is read.
        SystemClock.sleep(6000);
        // The delta of 0 requires exactly 1.0: the current ratio has not moved toward the target
        // while vocal activity stays set.
        assertEquals(1.0f, mix.getCurrentRatio(), 0f);
    }

    /** The deprecated single installers, before commit, pair the installer with the system's other side. */
    @Test
    public void aSingleAudioInputOrOutputIsInstalledBeforeCommit() throws Exception {
        // The private no-argument constructor gives a config separate from getInstance(), so these
        // installs do not change the shared config other tests use.
        Constructor<KtvPlayerConfig> fresh = KtvPlayerConfig.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        AudioRouteReceiverInstaller input = new AudioRouteReceiverInstaller();
        AudioClockOutputInstaller output = new AudioClockOutputInstaller();
        // Both deprecated single installers are called on the new config, without any commit.
        KtvPlayerConfig config = fresh.newInstance().installAudioInput(input).installAudioOutput(output);
        // audioInstallerMap is private and is read by reflection to see the pairs the installs
        // made.
        Field field = KtvPlayerConfig.class.getDeclaredField("audioInstallerMap");
        field.setAccessible(true);
        Map<?, ?> pairs = (Map<?, ?>) field.get(config);
        // The input installer is the key, paired with an AudioTrackInstaller as its output side.
        assertTrue(pairs.get(input) instanceof AudioTrackInstaller);
        // The output installer is only checked as a value, because its key is the input side
        // chosen for it.
        assertTrue(pairs.containsValue(output));
    }

    /** The config's lyric sync offsets, one entry per audio device: a device gets its entry's offset. */
    @Test
    public void aDeviceGetsItsConfiguredLyricSyncOffset() {
        KtvSdkManager.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The config is a JSON array with one object per device. "name" is the device and "key"
        // holds its offset as a string.
        GlobalConfig.INSTANCE.storeAllConfig(Collections.singletonMap("key_midi_lyric_sync_offset",
                "[{\"name\": \"xiaomi\", \"key\": \"120\"}, {\"name\": \"huawei\", \"key\": \"-80\"}]"));
        // Asking for the second entry's name gives -80. So lookup matches by name rather than
        // taking the first entry, and the signed string is parsed to a negative int.
        assertEquals(-80, GlobalConfig.INSTANCE.getMidiLyricSyncOffset("huawei"));
    }

    /** A download that ended (it failed: nothing listens on its port) leaves no listener held by the downloader. */
    @Test
    public void anEndedDownloadLeavesNoListenerHeld() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KtvSdkManager.init(app);
        MMKV.initialize(app);
        UnifyDownloader downloader = new UnifyDownloader();
        // The downloader is initialised with the application context and an app info callback
        // before it makes any request.
        downloader.init(new DownloadConfig().setContext(app).setCallback(new DownloadAppInfo(1, "uid", "udid", "qua")));
        int port;
        // Binding port 0 gets a free port. Closing the socket at the end of the try block leaves
        // that port with no listener, so the request below fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        CountDownLatch failed = new CountDownLatch(1);
        // A dynamic proxy implements DownloadListener without writing out each method. Only onFail
        // is watched.
        DownloadListener listener = (DownloadListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DownloadListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onFail")) {
                        failed.countDown();
                    }
                    // Every method call, including onFail, returns null.
                    return null;
                });
        IDownloadRequest request = downloader.newRequest("http://127.0.0.1:" + port + "/song.mp3", new File(app.getCacheDir(), "song.mp3").getPath());
        // startDownload must accept the request; the failure comes later, asynchronously.
        assertTrue(downloader.startDownload(request, listener));
        // Waits up to 10 seconds for onFail. If the wait times out, await returns false and the
        // assert fails.
        assertTrue(failed.await(10, TimeUnit.SECONDS));

        // The eventRegistry field and the refs list inside it are private, so both are reached by
        // reflection. The field's declared type is used to find refs.
        Field registry = UnifyDownloader.class.getDeclaredField("eventRegistry");
        registry.setAccessible(true);
        Field refs = registry.getType().getDeclaredField("refs");
        refs.setAccessible(true);
        // An empty refs list means the listener registered for this download was dropped after it
        // failed.
        assertEquals(0, ((List<?>) refs.get(registry.get(downloader))).size());
    }

    private static byte[] sine(int hz, int ms) {
        // Frames = 44100 * ms / 1000. The multiplication comes first so that integer division does
        // not cut the result.
        int frames = RATE * ms / 1000;
        // Each frame holds CHANNELS 16-bit samples, in little-endian byte order as WAV PCM
        // requires.
        ByteBuffer b = ByteBuffer.allocate(frames * CHANNELS * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames; i++) {
            // Amplitude 8000 stays well inside the 16-bit range of -32768 to 32767, so the cast
            // never wraps.
            short s = (short) (8000 * Math.sin(2 * Math.PI * hz * i / RATE));
            // The same sample goes to every channel, giving interleaved stereo.
            for (int c = 0; c < CHANNELS; c++) {
                b.putShort(s);
            }
        }
        return b.array();
    }

    private static void writeWav(File file, byte[] pcm) throws IOException {
        // A 44-byte header: the RIFF header (12 bytes), the fmt chunk (24 bytes) and the data
        // chunk header (8 bytes).
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after this field: 36 header bytes plus the PCM, so 88236
        // bytes for the 500 ms tone.
        h.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        // fmt chunk of 16 bytes, format 1 (integer PCM), channels, rate, then byte rate 44100 * 2
        // * 2 = 176400, block align 4 and 16 bits per sample.
        h.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) CHANNELS).putInt(RATE)
                .putInt(RATE * CHANNELS * 2).putShort((short) (CHANNELS * 2)).putShort((short) 16);
        // The data chunk size is the raw PCM length. The samples follow the header directly.
        h.put("data".getBytes()).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(h.array());
            out.write(pcm);
        }
    }

    /** Where the first len bytes of needle start in hay, or -1. */
    private static int indexOf(byte[] hay, byte[] needle, int len) {
        outer:
        for (int i = 0; i + len <= hay.length; i++) {
            for (int j = 0; j < len; j++) {
                if (hay[i + j] != needle[j]) {
                    // At the first mismatch the method moves to the next start offset in hay.
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Only errors and completion matter to the test. Each of these sets its own flag for the
     * polling loop, and every other callback does nothing.
     */
    private static final class Listener implements PlayerEventListener {
        private final AtomicBoolean completed;
        private final AtomicBoolean failed;

        Listener(AtomicBoolean completed, AtomicBoolean failed) {
            this.completed = completed;
            this.failed = failed;
        }

        @Override public void onSourcesReady(String videoUrl, String audioUrl) { }
        @Override public void onAudioReady() { }
        @Override public void onVideoPrepared() { }
        @Override public void onStartPlay(boolean videoStartFailed) { }
        @Override public void onStart() { }
        @Override public void onVideoStart() { }
        @Override public void onVideoFailed() { }
        @Override public void onSizeChanged(int width, int height) { }
        @Override public void onSeekComplete(long position) { }
        @Override public void onSeekFailed() { }
        @Override public void onLackResource() { }
        @Override public void onAudioEvent(AudioVideoPlayer player, AudioEvent event) { }
        @Override public void onProgress(AudioVideoPlayer player, long position, int bufferPercent, int videoPosition) { }
        @Override public void onStateChanged(AudioVideoPlayer player, int oldState, int newState) { }
        /**
         * Returns false for every transition and ignores its arguments.
         */
        @Override public boolean onStateTransition(AudioVideoPlayer player, int urlIndex, int value, SongPlayerBase source) {
            return false;
        }
        @Override public void onError(AudioVideoPlayer player, AudioVideoPlayerException error) {
            failed.set(true);
        }
        @Override public void onComplete(SongPlayerBase source, boolean finished) {
            completed.set(true);
        }
    }

    /**
     * A karaoke song (type 0) whose accompaniment is the local WAV; it has no original, video or
     * lyric.
     */
    private static final class WavSong extends SongPlayerBase {
        private final String path;
        /**
         * The mix request is built once, in the constructor, and getAudioEngine returns that same
         * object on every call.
         */
        private final MixFileRequest request;

        WavSong(String path) {
            this.path = path;
            this.request = MixRequests.createRequest("wav-song", 0L, false);
        }

        @Override public boolean isLoaded() { return false; }
        @Override public boolean isPaused() { return false; }
        @Override public void release() { }
        @Override public MixFileRequest getAudioEngine() { return request; }
        @Override public boolean isSeekable() { return true; }
        @Override public boolean isMuted() { return false; }
        @Override public int getVolume() { return 0; }
        @Override public void setLooping(boolean looping) { }
        @Override public int getDuration() { return 0; }
        @Override public int getCurrentTime() { return 0; }
        @Override public String getSongId() { return path; }
        @Override public int getPitch() { return 0; }
        @Override public String getTitle() { return null; }
        @Override public String getArtist() { return path; }
        @Override public String getAlbum() { return null; }
        @Override public String getLyricsPath() { return null; }
        @Override public BufferingFile getBufferingFile() { return null; }
        @Override public String getSingerName() { return null; }
        @Override public List<String> getTags() { return Collections.emptyList(); }
        @Override public SongInfoModel getSongInfo() { return null; }
        @Override public boolean isFavorite() { return false; }
        @Override public String getPath() { return "wav-song"; }
        @Override public boolean isEnded() { return true; }
        @Override public int getBitrate() { return 0; }
        /**
         * Reads the file's length at each call, so it reports the WAV as it is on disk at that
         * moment.
         */
        @Override public long getFileSize() { return new File(path).length(); }
        @Override public float getSpeed() { return 1.0f; }
        @Override public float getPitchRatio() { return 1.0f; }
        @Override public long getTimestamp() { return 0; }
        @Override public String getUrl() { return path; }
        @Override public boolean isReady() { return true; }
        @Override public String getToken() { return null; }
        @Override public List<String> getLanguages() { return Collections.emptyList(); }
        @Override public BufferingFile getBufferingStream() { return null; }
    }
}
