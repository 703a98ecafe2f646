package com.tencent.karaoke.audiobasesdk.scorer;

import com.tencent.karaoke.audiobasesdk.NoteItem;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in scorer of the audio base SDK (the SDK is native code no JVM package runs). It finds
 * the sung pitch of each PCM buffer (YIN difference function), and a buffer that falls on a note
 * of the melody counts as a hit when that pitch is within one semitone of the note, octaves
 * folded. A sentence scores the share of its note buffers that hit, 0..100, once singing has
 * passed its end.
 */
final class PitchScorer implements IScore {
    private static final double HIT_TOLERANCE = 1.0;
    private static final double MIN_RMS = 200.0;
    private static final double YIN_THRESHOLD = 0.2;

    private final int sampleRate;
    private final int channels;
    private final int bytesPerSample;
    private final List<NoteItem> notes = new ArrayList<>();
    private int[] bounds = new int[0];
    private int[] noteBuffers = new int[0];
    private int[] hitBuffers = new int[0];
    private int[] scores = new int[0];
    private boolean[] scored = new boolean[0];
    private boolean[] valid = new boolean[0];
    private int current;
    private int scoredCount;
    private int lastIndex = -1;
    private int lastScore;
    private int pitchShift;
    private int lastGrove;
    private int lastHit;
    private float lastPitch;
    private boolean finished;
    private ScoreResultCallback callback;
    private Function2<MultiScoreResult, MultiScoreResult, Unit> finalCallback;

    PitchScorer(ScoreConfig config) {
        this.sampleRate = config.getSampleRate() > 0 ? config.getSampleRate() : 44100;
        this.channels = config.getChannels() > 0 ? config.getChannels() : 2;
        this.bytesPerSample = config.getBitDepth() > 0 ? config.getBitDepth() : 2;
    }

    @Override
    public synchronized int initWithNoteArray(byte[] data, int[] times, int sentenceCount, Object extra,
                                              IMultiScore multiScore, String key) {
        notes.clear();
        if (data != null) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            while (buffer.remaining() >= 12) {
                int start = buffer.getInt();
                int length = buffer.getInt();
                int height = buffer.getInt();
                if (length > 0) {
                    notes.add(new NoteItem(start, length, height));
                }
            }
        }
        if (notes.isEmpty()) {
            return -1;
        }
        notes.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        if (times == null || times.length < 2) {
            NoteItem last = notes.get(notes.size() - 1);
            times = new int[]{(int) notes.get(0).startTime, (int) last.endTime};
        }
        int n = times.length / 2;
        bounds = times.clone();
        noteBuffers = new int[n];
        hitBuffers = new int[n];
        scores = new int[n];
        scored = new boolean[n];
        valid = new boolean[n];
        for (int i = 0; i < n; i++) {
            valid[i] = noteAt(bounds[2 * i], bounds[2 * i + 1]) != null;
        }
        current = 0;
        return 0;
    }

    @Override
    public synchronized void processWithBuffer(byte[] buffer, long timeMs, int size, float[][] pitches) {
        if (finished || buffer == null || size <= 0 || scores.length == 0) {
            return;
        }
        while (current < scores.length && timeMs >= bounds[2 * current + 1]) {
            closeSentence(current++);
        }
        int frameBytes = channels * bytesPerSample;
        long lengthMs = (long) (size / frameBytes) * 1000L / sampleRate;
        NoteItem note = noteAt(timeMs, timeMs + Math.max(1, lengthMs));
        float pitch = detectPitch(buffer, Math.min(size, buffer.length));
        lastPitch = pitch;
        if (note == null) {
            lastGrove = 0;
            lastHit = 0;
            return;
        }
        int target = note.height + pitchShift;
        boolean hit = pitch > 0 && isHit(pitch, target);
        lastGrove = target;
        lastHit = hit ? 1 : 0;
        if (current < scores.length && timeMs >= bounds[2 * current]) {
            noteBuffers[current]++;
            if (hit) {
                hitBuffers[current]++;
            }
        }
    }

    static boolean isHit(float sungMidi, int target) {
        double d = (sungMidi - target) % 12.0;
        if (d > 6) {
            d -= 12;
        } else if (d < -6) {
            d += 12;
        }
        return Math.abs(d) <= HIT_TOLERANCE;
    }

    private void closeSentence(int index) {
        if (scored[index] || !valid[index]) {
            return;
        }
        scored[index] = true;
        scoredCount++;
        scores[index] = noteBuffers[index] == 0 ? 0 : Math.round(100f * hitBuffers[index] / noteBuffers[index]);
        lastIndex = index;
        lastScore = scores[index];
        ScoreResultCallback cb = callback;
        if (cb != null) {
            cb.scoreResultCallback(snapshot(), bounds[2 * index + 1]);
        }
    }

    private NoteItem noteAt(long from, long to) {
        for (NoteItem note : notes) {
            if (note.startTime >= to) {
                break;
            }
            if (note.endTime > from) {
                return note;
            }
        }
        return null;
    }

    /**
     * The sung pitch as a MIDI note number (fractional), or 0 when the buffer holds no voice.
     */
    private float detectPitch(byte[] pcm, int size) {
        int frameBytes = channels * bytesPerSample;
        int frames = size / frameBytes;
        if (bytesPerSample != 2 || frames < 64) {
            return 0;
        }
        float[] x = new float[frames];
        double energy = 0;
        for (int f = 0; f < frames; f++) {
            int sum = 0;
            for (int c = 0; c < channels; c++) {
                int i = f * frameBytes + 2 * c;
                sum += (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            }
            x[f] = (float) sum / channels;
            energy += x[f] * x[f];
        }
        if (Math.sqrt(energy / frames) < MIN_RMS) {
            return 0;
        }
        int minLag = Math.max(2, sampleRate / 1000);
        int maxLag = Math.min(sampleRate / 70, frames / 2);
        if (maxLag <= minLag + 1) {
            return 0;
        }
        int window = frames - maxLag;
        double[] d = new double[maxLag + 1];
        double running = 0;
        int best = -1;
        for (int tau = 1; tau <= maxLag; tau++) {
            double s = 0;
            for (int j = 0; j < window; j++) {
                double diff = x[j] - x[j + tau];
                s += diff * diff;
            }
            running += s;
            d[tau] = running == 0 ? 1 : s * tau / running;
            if (tau >= minLag && best < 0 && d[tau] < YIN_THRESHOLD) {
                while (tau + 1 <= maxLag) {
                    double next = 0;
                    for (int j = 0; j < window; j++) {
                        double diff = x[j] - x[j + tau + 1];
                        next += diff * diff;
                    }
                    double nextNorm = (running + next) == 0 ? 1 : next * (tau + 1) / (running + next);
                    if (nextNorm >= d[tau]) {
                        break;
                    }
                    tau++;
                    running += next;
                    d[tau] = nextNorm;
                }
                best = tau;
                break;
            }
        }
        if (best < 0) {
            return 0;
        }
        double lag = best;
        if (best > 1 && best < maxLag && d[best + 1] != 0) {
            double a = d[best - 1], b = d[best], c = d[best + 1];
            double den = a - 2 * b + c;
            if (den != 0) {
                lag = best + 0.5 * (a - c) / den;
            }
        }
        double freq = sampleRate / lag;
        return (float) (69 + 12 * Math.log(freq / 440.0) / Math.log(2));
    }

    private IScoreResult snapshot() {
        final int index = lastIndex;
        final int score = lastScore;
        final int count = scoredCount;
        final int[] all = scores.clone();
        return new IScoreResult() {
            @Override
            public int getLastScore() {
                return score;
            }

            @Override
            public int getLastIndex() {
                return index;
            }

            @Override
            public Pair<Integer, int[]> getSentenceScores() {
                return new Pair<>(count, all);
            }

            @Override
            public int lastLongtoneScore() {
                return 0;
            }

            @Override
            public int lastRhythmScore() {
                return 0;
            }

            @Override
            public int lastStableScore() {
                return 0;
            }

            @Override
            public int dynamicScore() {
                return 0;
            }

            @Override
            public int skillScore() {
                return 0;
            }

            @Override
            public int getLastSkillTrillCount() {
                return 0;
            }

            @Override
            public int getLastSkillGlintCount() {
                return 0;
            }

            @Override
            public int getLastSkillTransliterationCount() {
                return 0;
            }
        };
    }

    @Override
    public synchronized void seek(long timeMs) {
        int i = 0;
        while (i < scores.length && timeMs >= bounds[2 * i + 1]) {
            i++;
        }
        current = i;
        if (i < scores.length && !scored[i]) {
            noteBuffers[i] = 0;
            hitBuffers[i] = 0;
        }
    }

    @Override
    public synchronized void setPitch(int semitones) {
        this.pitchShift = semitones;
    }

    @Override
    public synchronized void setScoreResultCallback(ScoreResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void setFinalMultiScoreResultCallback(Function2<MultiScoreResult, MultiScoreResult, Unit> callback,
                                                              Object extra, int sentenceCount) {
        this.finalCallback = callback;
    }

    @Override
    public void bindPublicPitch(long handle) {
    }

    @Override
    public synchronized int[] getGroveAndHit(int bufferSize, float unused, Function3<Integer, Integer, Float, Unit> cb) {
        if (cb != null) {
            cb.invoke(lastGrove, lastHit, lastPitch);
        }
        return new int[]{lastGrove, lastHit};
    }

    @Override
    public void getAllGrove(Function1<NoteItem[], Unit> cb) {
        NoteItem[] copy;
        synchronized (this) {
            copy = new NoteItem[notes.size()];
            for (int i = 0; i < copy.length; i++) {
                NoteItem n = notes.get(i);
                copy[i] = new NoteItem(n.startTime, n.duration, n.height + pitchShift);
            }
        }
        cb.invoke(copy);
    }

    @Override
    public synchronized IScoreResult getScoreResult() {
        return snapshot();
    }

    @Override
    public synchronized int getValidSentenceNum() {
        int n = 0;
        for (boolean v : valid) {
            if (v) {
                n++;
            }
        }
        return n;
    }

    @Override
    public void finish() {
        Function2<MultiScoreResult, MultiScoreResult, Unit> cb;
        int index;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            cb = finalCallback;
            index = lastIndex;
        }
        if (cb != null) {
            cb.invoke(new MultiScoreResult(index), null);
        }
    }
}
