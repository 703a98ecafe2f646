/*
 * Adapts a karaoke scoring engine, built from a ScoreConfig, to the ScoreEngine interface. start()
 * loads the MidiSource notes, sentence boundaries, sentence count and key into the engine,
 * registers per-sentence and final result callbacks, and can bind a shared public pitch processor.
 * After that, scoreBuffer feeds audio in, either as pitches from that processor or as the raw
 * buffer, and the grove, hit and score queries read results back. The volatile initialized and
 * closed flags gate seek, scoreBuffer and the grove and score queries. Engine exceptions are
 * counted and reported through ScoreExpCallBack instead of being thrown, and finishing the engine
 * nulls it so later calls fall back to defaults.
 */
package privinix.support.audio.score.multiscore;

import androidx.annotation.Nullable;

import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.tencent.karaoke.audiobasesdk.commom.PublicPitchUtil;
import com.tencent.karaoke.audiobasesdk.commom.RecordPublicProcessorModule;
import com.tencent.karaoke.audiobasesdk.scorer.IMultiScore;
import com.tencent.karaoke.audiobasesdk.scorer.IScore;
import com.tencent.karaoke.audiobasesdk.scorer.IScoreResult;
import com.tencent.karaoke.audiobasesdk.scorer.MultiScoreResult;
import com.tencent.karaoke.audiobasesdk.scorer.ScoreConfig;
import com.tencent.karaoke.audiobasesdk.scorer.ScoreFacade;
import com.tencent.karaoke.audiobasesdk.scorer.ScoreResultCallback;
import com.lordaren.ktv.log.KLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import privinix.support.audio.source.MidiSource;
import privinix.support.audio.score.GroveHitInfo;
import privinix.support.audio.score.GroveHitCallBack;
import privinix.support.audio.score.ScoreEngine;
import privinix.support.audio.score.ScoreExpCallBack;
import privinix.support.audio.score.AllGroveCallBack;

public class AudioMultiScorer implements ScoreEngine {

    /**
     * Set only by close(). Once true it stays true, and checkAvailable and seek reject every later
     * call; volatile makes a write on one thread visible to reads on other threads.
     */
    private volatile boolean closed = false;

    /**
     * True only after initWithNoteArray returned 0 in start(); a failed or throwing init leaves it
     * false, so start() may be called again.
     */
    private volatile boolean initialized = false;

    /**
     * Null if the factory returned null, and set to null by releaseScore after finish(), so every
     * use checks for null first.
     */
    private IScore multiScoreImpl;

    /**
     * Two-slot buffer reused on each grove-hit report and handed to groveHitInfo, so listeners get
     * the same GroveHitInfo object every time rather than a new one.
     */
    private int groveHitIndices[] = new int[2];

    private GroveHitInfo groveHitInfo = new GroveHitInfo(null);

    private GroveHitCallBack groveHitCallBack = null;

    private static final NoteItem[] EMPTY_NOTES = new NoteItem[0];
    /**
     * Sentence index last returned by getLastScore, used to report each sentence's score only
     * once.
     */
    private int lastReportedIndex = -1;
    private int totalSentences = 0;
    private AllGroveCallBack allGroveCallBack = null;
    private ScoreExpCallBack scoreExpCallBack = null;
    private MultiScoreCallBack resultCallBack;
    /**
     * Latest sentence index from the per-sentence callback; the final result forwards it, and it
     * is compared with totalSentences - 1 to decide when scoring is done.
     */
    private int lastIndex = -1;

    private MidiSource noteProvider;
    private int[] noteBoundaries;
    private String scoreKey;
    private int bufferLength;
    private MidiSource dynamicNoteProvider = null;

    /**
     * Running count of processing exceptions, passed with each report and never reset.
     */
    private int scoreExpTimes = 0;

    public AudioMultiScorer(ScoreConfig config, MidiSource noteProvider, int[] noteBoundaries, int totalSentences, String key) {
        multiScoreImpl = ScoreFacade.Companion.createScore(config);
        this.noteProvider = noteProvider;
        this.noteBoundaries = noteBoundaries;
        scoreKey = key;
        this.totalSentences = totalSentences;
    }

    /**
     * Runs as the public pitch processor's callback; null pitches skip this buffer without
     * counting an error, and the Unit result is returned as null.
     */
    private Unit processWithPitches(byte[] buffer, int offset, int length, float[][] pitches) {
        if (pitches == null) {
            KLog.debug("AudioMultiScorer", "pitchs is null");
            return null;
        }
        try {
            if (multiScoreImpl != null) {
                multiScoreImpl.processWithBuffer(buffer, offset,
                        length, pitches);
            }
        } catch (Throwable throwable) {
            final String msg = "sore happen exp " + throwable.getMessage();
            scoreExpTimes++;
            KLog.debug("AudioMultiScorer", msg + " soreExpTimes: " + scoreExpTimes);
            reportExpTimes(msg, scoreExpTimes);
        }
        return null;
    }

    @Override
    public int seek(long position) {
        // Returns -1 before a successful start or after close; otherwise 0, even if the engine was
        // already released and nothing was seeked.
        if (!initialized) {
            return -1;
        } else if (closed) {
            return -1;
        } else {
            if (multiScoreImpl != null) {
                multiScoreImpl.seek(position);
            }
            return 0;
        }
    }

    @Override
    public int scoreBuffer(byte[] data, int offset, int length) {
        // Stored before the availability check, so getGroveAndHit uses the latest buffer
        // size. It is 0 if no buffer has arrived yet.
        bufferLength = length;
        // Returns 0 when rejected and 1 once the buffer has been passed on, even if the engine
        // then threw.
        if (!checkAvailable("multi_score")) {
            return 0;
        }
        // the scorer takes the length before the offset
        if (RecordPublicProcessorModule.INSTANCE.isEnablePublicPitch()) {
            RecordPublicProcessorModule.INSTANCE.processData(data, offset, length, (float[][] pitchs) -> processWithPitches(data, length, offset, pitchs));
        } else {
            try {
                if (multiScoreImpl != null) {
                    multiScoreImpl.processWithBuffer(data, length, offset, null);
                }
            } catch (Throwable e) {
                KLog.debug("AudioMultiScorer", "throwable-1: " + e.getMessage());
                scoreExpTimes++;
                reportExpTimes("sore happen exp " + e.getMessage(), scoreExpTimes);
            }
        }

        return 1;
    }

    @Override
    public void start() {
        // A no-op after close or after a successful init; after a failed init it retries.
        if (closed) {
            return;
        }
        if (initialized) {
            return;
        }
        if (multiScoreImpl == null) {
            KLog.info("AudioMultiScorer", "AudioMultiScorer init fail multiScorer=null");
            reportExp("MultiScorer is null fail");
            return;
        }
        try {
            // A separate multi-score object passed into initWithNoteArray; this local differs from
            // the field multiScoreImpl only in letter case.
            IMultiScore multiscoreImpl = ScoreFacade.Companion.createMultiScore();
            // A return code of 0 means success.
            initialized = multiScoreImpl.initWithNoteArray(noteProvider.readData(), noteBoundaries, totalSentences, null, multiscoreImpl, scoreKey) == 0;
            if (!initialized) {
                KLog.info("AudioMultiScorer", "AudioMultiScorer initWithNoteArray fail");
                reportExp("init fail");
            }
        } catch (Throwable e1) {
            initialized = false;
            final String msg = "AudioMultiScorer init fail" + e1.getMessage();
            KLog.info("AudioMultiScorer", msg);
            reportExp(msg);
        }

        if (!initialized) {
            KLog.info("AudioMultiScorer", "init fail so return");
            return;
        }
        // Callbacks are registered only after init succeeds.
        multiScoreImpl.setScoreResultCallback(new ScoreResultCallback() {
            @Override
            public void scoreResultCallback(@Nullable IScoreResult iScoreResult, float score) {
                if (iScoreResult == null) {
                    KLog.info("AudioMultiScorer", "scoreResultCallback fail bcs iScoreResult is null");
                    return;
                }

                // When no result callback is set, the method returns below before the
                // last-sentence check, so automatic finishing only happens while a callback is
                // registered.
                lastIndex = iScoreResult.getLastIndex();
                KLog.debug("AudioMultiScorer", " iScoreResult.getLastIndex() " + lastIndex);
                if (resultCallBack == null) {
                    KLog.debug("AudioMultiScorer", " scoreResultCallback multiScoreResultCallBack is null");
                    return;
                }
                try {
                    resultCallBack.callBack(
                            iScoreResult.getLastScore(),
                            score,
                            iScoreResult.lastLongtoneScore(),
                            iScoreResult.lastRhythmScore(),
                            iScoreResult.lastStableScore(),
                            iScoreResult.dynamicScore(),
                            iScoreResult.skillScore(),
                            iScoreResult.getLastSkillTrillCount(),
                            iScoreResult.getLastSkillGlintCount(),
                            iScoreResult.getLastSkillTransliterationCount()
                    );
                } catch (Throwable e) {
                    KLog.info("AudioMultiScorer", "multiScoreResultCallBack fail:" + e.getMessage());
                }
                // the last sentence has been scored
                if (totalSentences > 0 && lastIndex == totalSentences - 1) {
                    KLog.debug("AudioMultiScorer", " multiScorer done, finishScorer ");
                    finishScorer();
                }
            }

            @Override
            public void calorieResultCallback(@Nullable IScoreResult iScoreResult, boolean isComplete) {
            }


        });

        // Only the first of the two results is forwarded, together with lastIndex and
        // totalSentences; the second is only logged.
        multiScoreImpl.setFinalMultiScoreResultCallback(new Function2<MultiScoreResult, MultiScoreResult, Unit>() {
            @Override
            public Unit invoke(MultiScoreResult multiScoreResult, MultiScoreResult multiScoreResult2) {
                if (multiScoreResult == null) {
                    KLog.info("AudioMultiScorer", "final MultiScore fail multiScoreResult is null");
                    return null;
                }
                if (resultCallBack == null) {
                    return null;
                }
                try {
                    if (multiScoreResult2 != null) {
                        KLog.debug("AudioMultiScorer", " finalMultiScoreResultCallBack mLastSentenceIndex"
                                + lastIndex + " multiScoreResult.lastSentenceMultiScoreIndex() "
                                + multiScoreResult.lastSentenceMultiScoreIndex() + " multiScoreResult2.lastSentenceMultiScoreIndex() "
                                + multiScoreResult2.lastSentenceMultiScoreIndex());
                    }
                    resultCallBack.callBack(
                            multiScoreResult.longtoneScore(),
                            multiScoreResult.rhythmScore(),
                            multiScoreResult.stableScore(),
                            multiScoreResult.dynamicScore(),
                            multiScoreResult.skillScore(),
                            lastIndex,
                            totalSentences);
                } catch (Throwable e) {
                    KLog.error("AudioMultiScorer", "finalMultiScoreResultCallBack fail:" + e.getMessage());
                }
                return null;
            }
        }, null, totalSentences);

        if (PublicPitchUtil.INSTANCE.isOpenPublicPitch()) {
            // The engine is bound to the processor's native handle once the module is initialised,
            // or to handle 0 if no processor exists.
            RecordPublicProcessorModule.INSTANCE.init("", () -> {
                Long handleId = 0l;
                if (RecordPublicProcessorModule.INSTANCE.getMPublicPitchProcessor() != null) {
                    handleId = RecordPublicProcessorModule.INSTANCE.getMPublicPitchProcessor().getExternalNativeHandleId();
                }
                if (multiScoreImpl != null) {
                    multiScoreImpl.bindPublicPitch(handleId);
                }
                return null;
            });
        }
    }

    @Override
    public void setPitch(int pitch) {
        // Not gated by the initialized or closed flags, only by the null check.
        if (multiScoreImpl != null) {
            multiScoreImpl.setPitch(pitch);
        }
    }


    @Override
    public void getGroveAndHit(GroveHitCallBack cb) {
        if (!checkAvailable("getGroveHitInfo-1")) {
            return;
        }
        // Reads the field once, so the null check and the call use the same reference even if
        // finishScorer nulls the field in between.
        IScore scorer = multiScoreImpl;
        if (scorer != null) {
            // Stored before the request because groveHitListener reads this field when the engine
            // answers.
            groveHitCallBack = cb;
            scorer.getGroveAndHit(bufferLength, 0F, groveHitListener);
        }
    }

    @Override
    public void setScoreExpCallBack(ScoreExpCallBack cb) {
        scoreExpCallBack = cb;
        KLog.info("AudioMultiScorer",
                "setScoreExpCallBack:" + (scoreExpCallBack != null));
    }

    @Override
    public void getAllGrove(AllGroveCallBack callBack) {
        if (!checkAvailable("getAllGrove")) {
            return;
        }
        if (multiScoreImpl != null) {
            // Stored before the request because allGroveListener reads this field when the engine
            // answers.
            allGroveCallBack = callBack;
            multiScoreImpl.getAllGrove(allGroveListener);
        }
    }

    @Override
    public void setResultCallBack(MultiScoreCallBack cb) {
        resultCallBack = cb;
        KLog.info("AudioMultiScorer",
                "setScoreResultCallBack:" + (resultCallBack != null));
    }

    @Override
    public int getLastScore() {
        if (multiScoreImpl == null) {
            return -1;
        }
        IScoreResult scoreResult = multiScoreImpl.getScoreResult();
        if (scoreResult == null) {
            return -1;
        }
        int currentIndex = scoreResult.getLastIndex();
        // For example, if the engine reports index 3 on two calls in a row, the first call returns
        // that sentence's score and the second returns -1.
        if (lastReportedIndex == currentIndex) {
            return -1;
        }
        lastReportedIndex = currentIndex;
        return scoreResult.getLastScore();
    }

    @Override
    public int getValidSentenceNum() {
        if (multiScoreImpl == null) {
            return 0;
        }
        return multiScoreImpl.getValidSentenceNum();
    }

    @Override
    public void close() {
        // When not yet initialized, close() only marks the scorer closed and does not finish the
        // engine. The lock makes sure only one caller moves from open to closed and goes on to
        // finish.
        synchronized (this) {
            if (!initialized) {
                closed = true;
                return;
            }
            if (closed) {
                return;
            }
            closed = true;
        }
        // Cleared so engine answers that arrive late reach no caller.
        allGroveCallBack = null;
        groveHitCallBack = null;
        finishScorer();

    }

    @Override
    public int[] getAllScores() {
        if (!checkAvailable("getAllScores")) {
            return new int[0];
        }
        if (multiScoreImpl == null) {
            return new int[0];
        }
        IScoreResult scoreResult = multiScoreImpl.getScoreResult();
        if (scoreResult == null) {
            return new int[0];
        }
        // The second element of the returned pair holds the per-sentence scores.
        return scoreResult.getSentenceScores().getSecond();
    }

    /**
     * Forwards the engine's note array to the current AllGroveCallBack, logging any exception it
     * throws.
     */
    private Function1<NoteItem[], Unit> allGroveListener = new Function1<NoteItem[], Unit>() {
        @Override
        public Unit invoke(NoteItem[] notes) {
            try {
                if (allGroveCallBack != null) {
                    allGroveCallBack.callBack(notes);
                }
            } catch (Throwable e) {
                KLog.error("AudioMultiScorer", "mAllGroveCallBack fail: " + e.getMessage());
            }
            return null;
        }
    };
    /**
     * Copies the two engine indices into the shared buffer, fills groveHitInfo from it, and logs
     * any exception from the consumer.
     */
    private Function3<Integer, Integer, Float, Unit> groveHitListener = new Function3<Integer, Integer, Float, Unit>() {
        @Override
        public Unit invoke(Integer i, Integer j, Float hit) {
            try {
                if (groveHitCallBack != null) {
                    groveHitIndices[0] = i;
                    groveHitIndices[1] = j;
                    groveHitInfo.fillGroveHitInfo(groveHitIndices);
                    groveHitCallBack.callBack(groveHitInfo);
                }
            } catch (Throwable e) {
                KLog.error("AudioMultiScorer", "getGroveAndHitCallBack fail: " + e.getMessage());
            }
            return null;
        }
    };

    private void releaseScore(String str){
        multiScoreImpl = null;
        KLog.debug("AudioMultiScorer","make multiScoreImpl to null "+str);
    }

    /**
     * The unlocked null check is a fast path, and the re-check inside the lock makes finish() run
     * at most once between the last-sentence callback and close(). If finish() throws,
     * releaseScore is skipped and the engine stays set, so a later call can try again.
     */
    private void finishScorer() {
        if (multiScoreImpl == null) {
            KLog.debug("AudioMultiScorer", "finishScorer multiScoreImpl is null");
            return;
        }
        synchronized (this) {
            if (multiScoreImpl == null) {
                return;
            }
            try {
                multiScoreImpl.finish();
                releaseScore("finishScorer");
            } catch (Throwable e) {
                KLog.debug("AudioMultiScorer", "close error " + e);
            }
        }
    }

    private boolean checkAvailable(String str) {
        // Fails both before a successful start and after close; the log names the caller and the
        // closed state.
        if (closed || !initialized) {
            KLog.error("AudioMultiScorer", str + " fail isClosed=" + closed);
            return false;
        }
        return true;
    }

    /**
     * Used for processing failures; passes the running count, and the flag true, to the callback.
     */
    private void reportExpTimes(String msg, int times) {
        if (scoreExpCallBack != null) {
            scoreExpCallBack.callBack(msg, times, true);
        }
    }

    /**
     * Used for init failures; passes only the message and the flag true.
     */
    private void reportExp(String msg) {
        if (scoreExpCallBack != null) {
            scoreExpCallBack.callBack(msg, true);
        }
    }
}
