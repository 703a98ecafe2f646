/*
 * Runs one singer's scoring session around a ScoreEngine. Setup, entry, exit, scoring and pitch
 * shifts go to SingCompetitionManager as requests, while setupEngine, startScoreEngine and the
 * OnEngine methods do the direct engine work. startSing marks the session begun and requests
 * entry, and from then on isEnable gates every engine call until exit or release. score wraps each
 * PCM buffer in a pooled request, which scoreOnEngine later runs and recycles. Results come in
 * through setScoreResult and notifyScoreAppear and are either kept in timestamp maps for polling
 * or pushed to the NewScoreCallBack or the watchers.
 */
package privinix.support.audio.score;

import androidx.annotation.Keep;

import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.tencent.karaoke.audiobasesdk.scorer.ScoreConfig;
import com.lordaren.ktv.log.TagLogger;
import quavolix.common.utils.ResourceReleaser;
import privinix.support.audio.source.MidiSource;
import privinix.support.audio.score.multiscore.AudioMultiScorer;
import privinix.support.audio.score.multiscore.MultiScoreCallBack;
import privinix.support.buffer.ByteBlock;
import privinix.support.buffer.ByteBlockPool;
import privinix.support.buffer.ObjectPool;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

@Keep
public class SingCompetitor {
    private ScoreEngine scoreEngine = null;
    private MidiSource multiScoreSource;
    private final MidiSource midiSource;
    private MultiScoreCallBack mScoreResultCallBack = null;
    private ScoreExpCallBack mScoreExpCallBack = null;
    //引擎进入 退出标签
    private boolean isBegin = false;
    private Set<ScoreWatcher> watchers = new HashSet<>();
    /**
     * Set by the first exit call, so at most one exit request is issued.
     */
    private AtomicBoolean isExit = new AtomicBoolean(false);
    /**
     * Set by the first release, so the engine is closed and the watchers cleared only once.
     */
    private AtomicBoolean isRelease = new AtomicBoolean(false);
    private NoteItem[] noteItems = null;
    /**
     * Set by the scoreOnEngine paths once data has been passed to the engine, and never reset.
     */
    private boolean havePcmData = false;
    private ByteBlockPool bufferPool;
    /**
     * Pool of ScoreRequest objects. Each one is obtained in score and recycled in scoreOnEngine.
     */
    private ObjectPool objectBuffer = new ObjectPool();
    private final int[] times;
    private boolean isMultiScorer = false;
    private int sentenceCount = 0;
    /**
     * A single weak reference shared by every ScoreRequest this competitor queues.
     */
    public WeakReference<SingCompetitor> theCurrent = new WeakReference<>(this);
    /**
     * Multiplier applied to each score before watchers see it, with the result capped at 100.
     */
    private float mScoreFactor = 1;
    /**
     * Running sum of sentence scores from setScoreResult. It is reset to 0 by startSing,
     * exit(boolean) and release.
     */
    private int accumulateScore = 0;
    /**
     * In this mode notifyScoreAppear fetches the grove and hit reading instead of notifying
     * watchers.
     */
    private boolean isScoreMasterSlaveMode = false;
    /**
     * In poll mode results are stored in the two maps for getScoreResult. Otherwise they are
     * pushed to servercallback.
     */
    private boolean isScorePollMode = false;
    /**
     * Keyed by timestamp so getScoreResult can take the latest entry at or before a given time.
     */
    private ConcurrentSkipListMap<Long, Integer> mScoreMap = new ConcurrentSkipListMap<>();//主引擎分数存储
    private ConcurrentSkipListMap<Long, GroveHitInfo> mGroveHitMap = new ConcurrentSkipListMap<>();//主引擎音准命中存储
    private final static TagLogger LOG = new TagLogger("SingCompetitor");
    /**
     * Engine factory shared by every competitor in the process. install and createScoreEngine
     * access it under the ScoreConfig2 class lock.
     */
    private static ScoreConfig2 scoreEngineFactory = null;
    private String multiScoreJson;
    /**
     * Limits the "disabled" log lines from the scoreOnEngine paths to 20 per competitor.
     */
    private int scoreEnginDisplayLogCount = 20;
    private NewScoreCallBack servercallback;

    public interface ScoreListener {
        void onScoreReceived(long timestamp, int lastScore);
    }

    /**
     * A null multiScoreConfig is replaced by an empty string before it is stored and logged. This
     * constructor sets no result callback.
     */
    public SingCompetitor(MidiSource source, int[] midiTimes, float scoreFactor, String multiScoreConfig, int sentenceCount) {
        if (multiScoreConfig == null) multiScoreConfig = "";
        this.midiSource = source;
        times = midiTimes;
        bufferPool = new ByteBlockPool("SingCompetitor", 3, true);
        multiScoreJson = multiScoreConfig;
        this.sentenceCount = sentenceCount;
        mScoreFactor = scoreFactor;
        LOG.info2("times size: " + midiTimes.length + ", scoreFactor: " + scoreFactor + ", sentenceCount: " + sentenceCount + ",config size: " + multiScoreConfig.length());

    }

    /**
     * This constructor sets scoreFactor from its argument. multiScoreJson stays null and is
     * passed on that way by setupEngine.
     */
    public SingCompetitor(MidiSource midiSource, int[] midiTimes, float scoreFactor, MidiSource multiScoreSource, int sentenceCount, MultiScoreCallBack multiScoreCallBack) {
        this.midiSource = midiSource;
        times = midiTimes;
        bufferPool = new ByteBlockPool("SingCompetitor", 3, true);
        this.multiScoreSource = multiScoreSource;
        this.sentenceCount = sentenceCount;
        mScoreFactor = scoreFactor;
        mScoreResultCallBack = multiScoreCallBack;
    }

    /**
     * Describes 44100 Hz two-channel input with bit depth 2 and multi-score enabled. setupEngine
     * hands this config to the engine factory.
     */
    private ScoreConfig getScoreConfig() {
        return ScoreConfig.Companion.with(new Function1<ScoreConfig.Builder, ScoreConfig>() {
            public ScoreConfig invoke(ScoreConfig.Builder builder) {
                builder.setSample(44100);
                builder.setChannel(2);
                builder.setBitDepth(2);
                builder.enableMultiScore();
                return builder.build();
            }
        });
    }

    /**
     * Replaces the shared factory for all later engine creations. createScoreEngine falls back to
     * DefaultScoreEngineFactory only while no factory is installed.
     */
    public static void install(ScoreConfig2 factory) {
        synchronized (ScoreConfig2.class) {
            scoreEngineFactory = factory;
        }
    }

    public SingCompetitor addWatcher(ScoreWatcher watcher) {
        synchronized (this.watchers) {
            this.watchers.add(watcher);
        }
        return this;
    }

    /**
     * Only queues a setup request with the manager. The scoreEngine field is assigned only in
     * setupEngine.
     */
    public SingCompetitor createScoreEngine() {
        SingCompetitionManager.getInstance().requestSetup(this);
        return this;
    }

    /**
     * Creates the engine under the class lock, installing the default factory on first use. Any
     * throwable from the factory is printed and null is returned, which setupEngine then treats as
     * no engine.
     */
    public static ScoreEngine createScoreEngine(MidiSource source, int[] times, ScoreConfig config, String multiScoreConfig, int sentenceCount) {
        synchronized (ScoreConfig2.class) {
            if (scoreEngineFactory == null) {
                scoreEngineFactory = new DefaultScoreEngineFactory();
            }
            ScoreEngine engine;
            try {
                engine = scoreEngineFactory.createScoreEngine(source, times, config, multiScoreConfig, sentenceCount);
                return engine;
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Does nothing before startSing. Otherwise only the first call requests exit. isEnable turns
     * false at once, so engine calls stop before the manager acts, and the running total is kept.
     */
    public void exit() {
        LOG.info2("exit isBegin: " + isBegin + "  isExit.get(): " + isExit.get());
        if (!isBegin) return;
        if (!isExit.getAndSet(true)) {
            SingCompetitionManager.getInstance().requestExit(this);
        }
    }

    /**
     * Like exit(), but it can first detach the engine's result callback so no further score
     * callbacks arrive. After startSing it also resets the running total on every call, repeated
     * calls included.
     */
    public void exit(boolean clearCallBack) {
        LOG.info2("exit isBegin: " + isBegin + "  isExit.get(): " + isExit.get());
        if (!isBegin) return;
        if (!isExit.getAndSet(true)) {
            ScoreEngine scoreEngine = this.scoreEngine;
            if (scoreEngine != null && clearCallBack) {
                scoreEngine.setResultCallBack((MultiScoreCallBack) null);
            }
            SingCompetitionManager.getInstance().requestExit(this);
        }
        accumulateScore = 0;
    }

    /**
     * This method and the engine getters below return quietly, or with 0 or an empty array, when
     * the competitor is not enabled or the engine throws.
     */
    public void getAllGrove(AllGroveCallBack callBack) {
        if (!isEnable()) return;
        try {
            this.scoreEngine.getAllGrove(callBack);
        } catch (Throwable th) {
        }
    }

    public final int[] getAllScores() {
        if (!isEnable()) return new int[0];
        try {
            return this.scoreEngine.getAllScores();
        } catch (Throwable th) {
            return new int[0];
        }
    }

    public void getGroveAndHit(GroveHitCallBack callBack) {
        if (!isEnable()) return;
        try {
            this.scoreEngine.getGroveAndHit(callBack);
        } catch (Throwable th) {
        }
    }

    public int getLastScore() {
        if (!isEnable()) return 0;
        try {
            return this.scoreEngine.getLastScore();
        } catch (Throwable th) {
            return 0;
        }
    }

    public NoteItem[] getNoteItems() {
        return this.noteItems;
    }

    public ScoreEngine getScoreEngine() {
        return this.scoreEngine;
    }

    /**
     * Does not check isEnable. It picks the latest score and grove reading stored at or before
     * timestamp, using -1 and null when there is none. Example: with scores stored at 1000 and
     * 5000, a query for 4200 gives the score stored at 1000, with timestamp 1000.
     */
    public ScoreResult getScoreResult(long timestamp) {
        Map.Entry<Long, Integer> entry = this.mScoreMap.floorEntry(timestamp);
        Map.Entry<Long, GroveHitInfo> entry2 = this.mGroveHitMap.floorEntry(timestamp);
        int t1 = entry == null ? -1 : entry.getValue();
        long t2 = entry == null ? -1 : entry.getKey();
        GroveHitInfo t3 = entry2 == null ? null : entry2.getValue();
        return new ScoreResult(this.accumulateScore, t1, t2, t3);
    }

    /**
     * Returns 0 when not enabled even though the sum is still held, for example after exit().
     */
    public final int getTotalScore() {
        if (!isEnable()) return 0;
        return this.accumulateScore;
    }

    public int getValidSentenceNum() {
        if (!isEnable()) return 0;
        try {
            return this.scoreEngine.getValidSentenceNum();
        } catch (Throwable th) {
            return 0;
        }
    }

    /**
     * True only between startSing and the first exit or release.
     */
    public boolean isEnable() {
        return this.isBegin && !this.isExit.get() && !this.isRelease.get();
    }

    public boolean isHavePcmData() {
        return this.havePcmData;
    }

    public boolean isMultiScorer() {
        return this.isMultiScorer;
    }

    /**
     * Copies the watchers under their lock so the callbacks run without holding it. The score is
     * scaled by mScoreFactor and capped at 100: a score of 80 with factor 1.5 gives 120, which is
     * reported as 100. In master-slave mode the watchers are skipped. The current grove and hit
     * reading is fetched instead, then either stored under this timestamp (poll mode) or stamped
     * and sent to servercallback. Watcher exceptions are swallowed so one failing watcher does not
     * stop the rest.
     */
    public void notifyScoreAppear(int sentenceIndex, int score, int timestamp) {
        if (!isEnable()) return;
        Set<ScoreWatcher> watchers = new HashSet<>(2);
        synchronized (this.watchers) {
            watchers.addAll(this.watchers);
        }
        int tmpScore = (int) Math.min(100, (((float) score) * this.mScoreFactor));
        if (this.isScoreMasterSlaveMode) {
            GroveHitCallBack callBack;
            if (this.isScorePollMode) {
                callBack = new GroveHitCallBack() {
                    public void callBack(GroveHitInfo groveHitInfo) {
                        if (groveHitInfo != null)
                            setGroveHitResult(timestamp, groveHitInfo);
                    }
                };
            } else {
                callBack = new GroveHitCallBack() {
                    public void callBack(GroveHitInfo groveHitInfo) {
                        if (groveHitInfo != null && servercallback != null) {
                            groveHitInfo.setTimeStamp(timestamp);
                            servercallback.onGroveHitInfoReceived(groveHitInfo);
                        }
                    }
                };
            }
            getGroveAndHit(callBack);
            return;
        }
        for (ScoreWatcher watcher : watchers) {
            try {
                watcher.onCompetitorScoreAppear(this, tmpScore, timestamp);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Clears the polling maps and the running total on every call, but closes the engine and drops
     * the watchers only once. Afterwards isEnable stays false.
     */
    public void release() {
        LOG.info2("release");
        mScoreMap.clear();
        mGroveHitMap.clear();
        if (!isRelease.getAndSet(true)) {
            ResourceReleaser.closeQuietly(this.scoreEngine);
            synchronized (this.watchers) {
                this.watchers.clear();
            }
        }
        accumulateScore = 0;
    }

    /**
     * Stages the bytes in a pooled ByteBlock, wraps it in a pooled ScoreRequest tagged with the
     * listener and this competitor's weak reference, and queues it with the manager. Always
     * returns 0; the score reaches listener later from scoreOnEngine.
     */
    public final int score(byte[] buf, int bufLen, long timestamp, ScoreListener listener) {
        ByteBlock block = bufferPool.obtain(bufLen);
        block.copyFrom(buf, bufLen);
        ScoreRequest req = objectBuffer.obtain(ScoreRequest.class);
        req.inPool = true;
        req.initialize(block, bufLen, timestamp);
        req.callback = listener;
        req.competitor = theCurrent;
        SingCompetitionManager.getInstance().requestScore(req);
        return 0;
    }

    /**
     * Runs a queued request. When enabled it scores the request's bytes and reports the result to
     * the request's listener. The finally block returns the request to the pool in every case,
     * even when scoring or the listener throws.
     */
    public int scoreOnEngine(ScoreRequest request) {
        int res;
        try {
            if (!isEnable()) {
                if (scoreEnginDisplayLogCount > 0) {
                    LOG.info2("score engin !isEnable");
                    scoreEnginDisplayLogCount--;
                }
                res = 0;
            } else {
                res = scoreOnEngine(request.getPcmBytes(), request.getSentenceIndex(), (int) request.getTimestamp());
                if (request.getSentenceIndex() > 0) {
                    havePcmData = true;
                }
                if (request.callback != null) {
                    request.callback.onScoreReceived(request.getTimestamp(), res);
                }
            }
        } finally {
            objectBuffer.recycle(request);
        }
        return res;
    }

    /**
     * Returns the engine's result when it is positive, otherwise the engine's last sentence score,
     * so a scorer whose scoreBuffer returns 0 still yields its latest result. Engine exceptions
     * propagate here. Casting the timestamp to int wraps values above Integer.MAX_VALUE.
     */
    public final int scoreOnEngine(byte[] buf, int bufLen, long timestamp) {
        int res = 0;
        if (!isEnable()) {
            if (scoreEnginDisplayLogCount > 0) {
                LOG.info2("score is disabled");
                scoreEnginDisplayLogCount--;
            }
            return 0;
        }
        res = this.scoreEngine.scoreBuffer(buf, bufLen, (int) timestamp);
        if (bufLen > 0) {
            this.havePcmData = true;
        }
        if (res > 0) {
            return res;
        }
        return getLastScore();
    }

    /**
     * Returns 0 when disabled or when the engine throws, otherwise the engine's own result.
     */
    public int seek(long timestamp) {
        if (!isEnable()) return 0;
        try {
            return this.scoreEngine.seek(timestamp);
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        }
    }

    public SingCompetitor setEnableScorePoll(boolean enable) {
        isScorePollMode = enable;
        return this;
    }

    /**
     * Stamps the given object and stores that object itself, so a later change to it also changes
     * the stored entry. A second reading at the same timestamp replaces the first.
     */
    public void setGroveHitResult(long timeStamp, GroveHitInfo groveHitInfo) {
        groveHitInfo.setTimeStamp(timeStamp);
        mGroveHitMap.put(timeStamp, groveHitInfo);
    }

    public void setNoteItems(NoteItem[] noteItems) {
        this.noteItems = noteItems;
    }

    /**
     * Queues the shift through the manager. setPitchShiftOnEngine applies it when enabled.
     */
    public void setPitchShift(int semiTone) {
        SingCompetitionManager.getInstance().requestPitchShift(this, semiTone);
    }

    public void setPitchShiftOnEngine(int semiTone) {
        if (!isEnable()) return;
        try {
            this.scoreEngine.setPitch(semiTone);
        } catch (Throwable th) {
        }
    }

    public SingCompetitor setScoreExpCallBack(ScoreExpCallBack mScoreExpCallBack) {
        this.mScoreExpCallBack = mScoreExpCallBack;
        return this;
    }

    public SingCompetitor setScoreMasterSlaveMode(boolean enable) {
        this.isScoreMasterSlaveMode = enable;
        return this;
    }

    /**
     * Adds every sentence score, unscaled, to the running total, but only a call with
     * isLastSentence true publishes. In poll mode the score is stored under its timestamp;
     * otherwise servercallback receives the score and the new total. Example: a call with 30
     * (false) then one with 40 (true) publishes score 40 and total 70.
     */
    public void setScoreResult(long timestamp, int score, boolean isLastSentence) {
        accumulateScore += score;
        if (!isLastSentence) return;
        if (this.isScorePollMode) {
            mScoreMap.put(timestamp, score);
        } else {
            servercallback.onLastScoreReceived(score, (int) timestamp);
            servercallback.onCurrentTotalScoreReceived(accumulateScore);
        }
    }

    public SingCompetitor setScoreResultCallBack(MultiScoreCallBack multiScoreCallBack) {
        this.mScoreResultCallBack = multiScoreCallBack;
        return this;
    }

    public void setServerScoreCallBack(NewScoreCallBack server) {
        servercallback = server;

    }

    /**
     * Builds the engine from the source, times, multi-score JSON and sentence count, and records
     * whether it is an AudioMultiScorer. Only when creation succeeded does it pass on the stored
     * result and exception callbacks. Callbacks set later through the setters do not reach an
     * existing engine.
     */
    public void setupEngine() {
        this.scoreEngine = createScoreEngine(this.midiSource, this.times, getScoreConfig(), this.multiScoreJson, this.sentenceCount);
        this.isMultiScorer = this.scoreEngine instanceof AudioMultiScorer;
        ScoreEngine engine = this.scoreEngine;
        if (engine == null) {
            LOG.info2("setScoreResultCallBack fail scoreEngine is null ");
            return;
        }
        engine.setResultCallBack(this.mScoreResultCallBack);
        this.scoreEngine.setScoreExpCallBack(this.mScoreExpCallBack);
    }

    /**
     * Uses scoreEngine without a null check, so setupEngine must have produced an engine first. It
     * then notifies a copy of the watcher set, swallowing their exceptions.
     */
    public void startScoreEngine() {
        this.scoreEngine.start();
        Set<ScoreWatcher> watchers = new HashSet<>(2);
        synchronized (this.watchers) {
            watchers.addAll(this.watchers);
        }
        for (ScoreWatcher watcher : watchers) {
            try {
                watcher.onEngineInit(this);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Only the first call before any exit marks the session begun and requests entry. The running
     * total is cleared after the request is made.
     */
    public void startSing() {
        LOG.info2("startSing isBegin: " + isBegin + "  isExit.get(): " + isExit.get());
        if (this.isBegin || this.isExit.get()) {
            return;
        }
        isBegin = true;
        SingCompetitionManager.getInstance().requestEnter(this);
        accumulateScore = 0;
    }
}
