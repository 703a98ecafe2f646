/*
 * Adapts an IScore engine to the ScoreEngine interface. The constructor builds the engine from a
 * config. start() loads note data from the MidiSource, arms the engine and sets prepared. Only
 * after that do seek, scoreBuffer and the score queries reach the engine, each guarded by
 * checkScorerReady. Sentence scores come back through a result callback to the MultiScoreCallBack
 * given to setResultCallBack, not from scoreBuffer's return value. close() finishes the engine and
 * closes the source once, and after that every guarded call returns its default.
 */
package privinix.support.audio.score;

import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.tencent.karaoke.audiobasesdk.scorer.IScore;
import com.tencent.karaoke.audiobasesdk.scorer.IScoreResult;
import com.tencent.karaoke.audiobasesdk.scorer.ScoreConfig;
import com.tencent.karaoke.audiobasesdk.scorer.ScoreFacade;
import com.tencent.karaoke.audiobasesdk.scorer.ScoreResultCallback;
import com.lordaren.ktv.log.KLog;
import quavolix.common.utils.EmptyUtils;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.source.MidiSource;
import privinix.support.audio.score.multiscore.MultiScoreCallBack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class AudioScorer implements ScoreEngine {
    private final static NoteItem[] EMPTY_NOTES = new NoteItem[0];
    private MultiScoreCallBack multiScoreCallBack;
    private MidiSource midiSource;
    /**
     * Volatile because close() may run on a different thread from the scoring calls. Once true it
     * is never cleared, so every later ready check fails.
     */
    private volatile boolean closed = false;
    /**
     * Set only after initWithNoteArray succeeds, and cleared again if initialisation throws.
     * checkScorerReady and getGroveAndHit refuse to touch the engine while it is false.
     */
    private volatile boolean prepared = false;
    private byte[] pcmData;
    private int[] times;
    /**
     * A single instance reused by every getGroveAndHit call, so callers receive the same object,
     * and it is overwritten on the next call.
     */
    private GroveHitInfo groveHitInfo = new GroveHitInfo(null);
    /**
     * Created in the constructor and set to null after a failed initScorer, so the ready check and
     * setPitch test it before use.
     */
    private IScore scorer;

    public AudioScorer(MidiSource midiSource, int[] times, ScoreConfig config) {
        this.midiSource = midiSource;
        this.times = times;
        // Overrides whatever the caller's config asked for: multi-score off and bottom-up plan on.
        // The passed config object itself is changed.
        config.setEnableMultiScore(false);
        config.setEnableBottomUpPlan(true);
        scorer = ScoreFacade.Companion.createScore(config);
    }

    /**
     * Returns true only when the scorer is prepared, not closed and non-null. Otherwise it logs
     * strFuncName with the reason and returns false, leaving each caller to return its own default
     * (-1, 0 or an empty array).
     */
    private boolean checkScorerReady(String strFuncName) {
        String stringBuilder;
        if (this.closed || !this.prepared) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(strFuncName);
            stringBuilder2.append("fail isClosed=");
            stringBuilder2.append(this.closed);
            stringBuilder = stringBuilder2.toString();
        } else if (scorer != null) {
            return true;
        } else {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(strFuncName);
            stringBuilder3.append("fail normalScoreImpl=null");
            stringBuilder = stringBuilder3.toString();
        }
        KLog.error("AudioScorer", stringBuilder);
        return false;
    }

    /**
     * Fixed 44100 Hz stereo format that start() hands to initScorer.
     */
    private AudioFormatInfo createAudioFormat() {
        AudioFormatInfo formatInfo = new AudioFormatInfo();
        formatInfo.sampleRate = 44100L;
        formatInfo.channels = 2;

        return formatInfo;
    }

    @Override
    public int seek(long position) {
        if (!checkScorerReady("seek-1")) {
            return -1;
        }
        scorer.seek(position);
        return 0;
    }

    @Override
    public int scoreBuffer(byte[] buf, int bufSize, int timestampInMilSec) {
        boolean pcmBufIsEmpty = EmptyUtils.isEmpty(buf);
        if (pcmBufIsEmpty || bufSize <= 0 || timestampInMilSec < 0) {
            KLog.info("AudioScorer", String.format("score return 0 case0----pcmBufIsEmpty: %s  pcmBufSize: %s timestamp: %s", new Object[]{Boolean.valueOf(pcmBufIsEmpty), Integer.valueOf(bufSize), Integer.valueOf(timestampInMilSec)}));
            return 0;
        } else if (checkScorerReady("normal score")) {
            try {
                scorer.processWithBuffer(buf, (long) timestampInMilSec, bufSize, null);
            } catch (Throwable exp) {
                KLog.error("AudioScorer", "normal score exp " + exp.getMessage());
            }
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public void start() {
        initScorer(createAudioFormat());
    }

    @Override
    public final void setPitch(int pitch) {
        IScore iScore = this.scorer;
        if (iScore != null) {
            iScore.setPitch(pitch);
        }
    }

    /**
     * Reads the note data from the MidiSource, passes it with the times array to the engine, marks
     * the scorer prepared, then registers the callback. Any throwable in these steps finishes the
     * engine, drops it and clears prepared, so later guarded calls return their defaults.
     */
    public void initScorer(AudioFormatInfo formatIn) {
        if (this.closed || this.prepared) {
            return;
        }
        try {
            pcmData = midiSource.readData();
            scorer.initWithNoteArray(pcmData, times, 0, null, null, null);
            this.prepared = true;
            this.scorer.setScoreResultCallback(new ScoreResultCallback() {
                @Override
                public void calorieResultCallback(@Nullable IScoreResult iScoreResult, boolean calorieFlag) {
                }

                @Override
                public void scoreResultCallback(@Nullable IScoreResult iScoreResult, float scoreInstance) {
                    if (iScoreResult == null) {
                        KLog.error("AudioScorer", "scoreResultCallback fail iScoreResult=null");
                    } else if (multiScoreCallBack != null) {
                        try {
                            multiScoreCallBack.onScoreResult(iScoreResult.getLastScore(), scoreInstance);
                        } catch (Throwable th) {
                            KLog.error("AudioScorer", "scoreResultCallback fail:" + Log.getStackTraceString(th));
                        }
                    }
                }
            });
        } catch (Throwable ex) {
            ex.printStackTrace();
            // Errors from finish() are ignored so that prepared is still cleared.
            try {
                this.scorer.finish();
                this.scorer = null;
            } catch (Throwable th) {
            }
            this.prepared = false;
        }
    }

    @Override
    public void getGroveAndHit(GroveHitCallBack callBack) {
        if (this.closed || !this.prepared) return;
        if (callBack == null) return;
        IScore iScore = this.scorer;
        if (iScore == null) return;
        int[] hitInfo = iScore.getGroveAndHit(0, 0, null);
        this.groveHitInfo.fillGroveHitInfo(hitInfo);
        callBack.callBack(this.groveHitInfo);
    }

    @Override
    public void setScoreExpCallBack(ScoreExpCallBack scoreExpCallBack) {

    }

    @Override
    public void getAllGrove(AllGroveCallBack callBack) {
        if (!checkScorerReady("getAllGrove")) return;
        if (callBack == null) return;
        IScore iScore = this.scorer;
        if (iScore == null) return;
        iScore.getAllGrove(new Function1<NoteItem[], Unit>() {
            public Unit invoke(NoteItem[] noteItems) {
                callBack.callBack(noteItems);
                return null;
            }
        });
    }

    @Override
    public void setResultCallBack(MultiScoreCallBack cb) {
        multiScoreCallBack = cb;
        KLog.info("AudioScorer", "setScoreResultCallBack: " + (multiScoreCallBack != null));
    }

    @Override
    public int getLastScore() {
        if (checkScorerReady("getLastScore")) {
            IScoreResult iScoreResult = scorer.getScoreResult();
            if (iScoreResult != null) {
                return iScoreResult.getLastScore();
            }
        }
        return 0;
    }

    @Override
    public int getValidSentenceNum() {
        return checkScorerReady("getValidSentenceNum") ? scorer.getValidSentenceNum() : -1;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (this.prepared) {
                if (!this.closed) {
                    this.closed = true;
                } else {
                    return;
                }
            } else {
                this.closed = true;
                return;
            }

        }
        try {
            this.scorer.finish();
        } catch (Throwable th) {
        }
        try {
            if (this.midiSource != null) {
                this.midiSource.close();
            }
        } catch (Throwable th2) {
        }
    }

    @Override
    public int[] getAllScores() {
        if (checkScorerReady("getAllScores")) {
            IScoreResult iScoreResult = scorer.getScoreResult();
            if (iScoreResult != null) {
                return (int[]) iScoreResult.getSentenceScores().getSecond();
            }
        }
        return new int[0];
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
