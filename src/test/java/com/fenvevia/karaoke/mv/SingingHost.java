package com.fenvevia.karaoke.mv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.Function;
import java.util.function.LongSupplier;

/**
 * The head unit as a song is sung on it: a working network, the microphone permission granted,
 * an audio output that plays in real time (Robolectric's AudioTrack takes any amount of data at
 * once, while a device's blocks until its buffer has room), and a singer at the microphone who
 * sings the playing song's melody in time.
 */
final class SingingHost {
    private SingingHost() {}

    /** The car is online (the SDK plays online songs only on a validated network) and may record. */
    static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /**
     * A singer at the microphone: each read blocks for as long as its samples last, and holds the
     * tone of the melody note (MIDI pitch) that the song's notes give for the time the playing
     * position says, or silence.
     */
    static void singer(LongSupplier positionMs, Function<Long, Integer> noteAt) {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private final long start = System.nanoTime();
            private long frames;
            private double phase;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int rate = record.getSampleRate();
                int channels = record.getChannelCount();
                int count = size / (2 * channels);
                long position = positionMs.getAsLong();
                Integer note = noteAt.apply(position);
                double step = note == null ? 0 : 2 * Math.PI * 440 * Math.pow(2, (note - 69) / 12.0) / rate;
                for (int i = 0; i < count; i++) {
                    short s = (short) (note == null ? 0 : 6000 * Math.sin(phase));
                    phase += step;
                    for (int c = 0; c < channels; c++) {
                        int at = offset + (i * channels + c) * 2;
                        data[at] = (byte) s;
                        data[at + 1] = (byte) (s >> 8);
                    }
                }
                frames += count;
                sleepUntil(start + frames * 1_000_000_000L / rate);
                return count * 2 * channels;
            }
        });
    }

    /** The note of a catalogue song's notes ([start, duration, pitch]) sounding at a time, or null. */
    static Integer noteAt(JsonObject song, long ms) {
        for (JsonElement e : song.getAsJsonArray("notes")) {
            JsonArray note = e.getAsJsonArray();
            long start = note.get(0).getAsLong();
            if (ms >= start && ms < start + note.get(1).getAsLong()) {
                return note.get(2).getAsInt();
            }
        }
        return null;
    }

    static void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    /** The texts a view draws, as it would draw itself now (a lyric view draws its shown lines). */
    static String drawnText(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            text.append(drawn.getDrawnTextEvent(i).text).append('\n');
        }
        return text.toString();
    }

    /** The catalogue song's lyric line at a time, or null between lines. */
    static String lineAt(JsonObject song, long ms) {
        for (JsonElement e : song.getAsJsonArray("lyrics")) {
            JsonArray line = e.getAsJsonArray();
            long start = line.get(0).getAsLong();
            if (ms >= start && ms < start + line.get(1).getAsLong()) {
                return line.get(2).getAsString();
            }
        }
        return null;
    }

    private static void sleepUntil(long nanoTime) {
        long wait = nanoTime - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * An AudioTrack that plays in real time: its head moves with the clock while it plays, and a
     * write blocks while the track's buffer holds audio still to be played.
     */
    @Implements(AudioTrack.class)
    public static class RealTimeAudioTrack extends ShadowAudioTrack {
        @RealObject
        private AudioTrack track;
        private long written;
        private long playedBefore;
        private long playingSince = -1;

        private synchronized long played() {
            long played = playedBefore;
            if (playingSince >= 0) {
                played += (System.nanoTime() - playingSince) * track.getSampleRate() / 1_000_000_000L;
            }
            return Math.min(played, written);
        }

        private int frameBytes() {
            int encoding = track.getAudioFormat();
            int sample = encoding == AudioFormat.ENCODING_PCM_FLOAT ? 4 : encoding == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
            return sample * track.getChannelCount();
        }

        @Implementation
        @Override
        protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
            long room = Math.max(0, track.getBufferSizeInFrames() - sizeInBytes / frameBytes());
            while (isBlocking && playingSince >= 0 && written - played() > room) {
                sleepUntil(System.nanoTime() + 5_000_000L);
            }
            int n = super.native_write_byte(audioData, offsetInBytes, sizeInBytes, format, isBlocking);
            if (n > 0) {
                synchronized (this) {
                    written += n / frameBytes();
                }
            }
            return n;
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            return (int) played();
        }

        @Implementation
        @Override
        protected void play() {
            super.play();
            synchronized (this) {
                if (playingSince < 0) {
                    playingSince = System.nanoTime();
                }
            }
        }

        @Implementation
        protected void pause() {
            synchronized (this) {
                playedBefore = played();
                playingSince = -1;
            }
            Shadow.directlyOn(track, AudioTrack.class, "pause");
        }

        @Implementation
        protected void stop() {
            synchronized (this) {
                playedBefore = played();
                playingSince = -1;
            }
            Shadow.directlyOn(track, AudioTrack.class, "stop");
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            synchronized (this) {
                written = played();
            }
        }
    }
}
