/*
 * A karaoke scoring overlay: it shows a pitch track, a running score bar and note-flight and
 * praise animations. It slides in and out while it shrinks or restores a video view that the
 * caller provides. Each initData variant loads note data, posts showScoreLayout and builds a
 * RankModel worth 100 points per scoring line. Scores then arrive in one of three ways: from the
 * competitor's watcher, from caller calls (callback mode), or from a main-thread Handler loop that
 * queries a ScoreResultRequester every 25 ms (poll mode). Each score goes through postUpdateScore
 * into the model, whose callbacks drive the strike, praise and target-level UI.
 */
package com.lordaren.ktv.midi;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.midi.animation.PraiseAnimationUtil;
import com.lordaren.ktv.midi.intonation.IntonationViewGroup;
import com.lordaren.ktv.midi.intonation.NoteData;
import com.lordaren.ktv.midi.util.ChallengeUtils;
import com.lordaren.ktv.midi.util.FlyAnimationUtil;

import quavolix.common.utils.BackgroundTask;

import privinix.support.audio.score.GroveHitCallBack;
import privinix.support.audio.score.GroveHitInfo;
import privinix.support.audio.score.ScoreResult;
import privinix.support.audio.score.ScoreResultRequester;
import privinix.support.audio.score.ScoreWatcher;
import privinix.support.audio.score.ScoreWatcherAdapter;
import privinix.support.audio.score.SingCompetitionManager;
import privinix.support.audio.score.SingCompetitor;
import privinix.support.audio.score.multiscore.MultiScoreResultInfo;

@Keep
public class MidiScoreView extends RelativeLayout implements Handler.Callback {
    private final String TAG = "MidiScoreView";

    /**
     * The only Handler message; handleMessage re-sends it with a delay, so one MSG_POLL keeps the
     * poll loop running.
     */
    private static final int MSG_POLL = 1;

    /**
     * Integer division gives 25 ms between polls, i.e. 40 polls per second.
     */
    private static final long mRefreshTime = 1000 / 40;

    private Context mContext;

    /**
     * Both this and mIsPollMode must be true for startMidi to restart the poll loop.
     */
    private boolean mIsMasterSlaveMode;
    private boolean mIsPollMode;

    /**
     * Starts true; when cleared, handleMessage stops re-sending MSG_POLL, which ends the poll
     * loop.
     */
    private boolean isAttach = true;
    private RelativeLayout mScoreLayout;

    private Display mDisplay;

    private IntonationViewGroup mIntonationViewGroup;

    private NoteFlyAnimationView mNoteFlyAnimationView;
    private KaraokeCoverAnimationLayout mKaraokeCoverAnimationLayout;

    public ImageView mPraise;
    private ScoreBarView mScoreBarView;

    @DrawableRes
    public int praiseId;

    @DrawableRes
    public int smallpraiseId;
    /**
     * Reused scratch points filled by flyNote on each call, so a note flight allocates no Point
     * objects.
     */
    private final Point mFlyNotePosition = new Point();
    private final Point m_intonation_to_noteAnimationView_pos = new Point();
    private final Point m_score_to_noteAnimationView_pos = new Point();
    private int screenWidth;
    private int screenHeight;

    /**
     * Width the video view takes when the score layout is hidden; 0 until updateSurfaceSize or the
     * show animation sets it.
     */
    private int mSurfaceWidth;
    /**
     * A single instance; each initData clears and refills it before passing it to the intonation
     * view.
     */
    private final NoteData mNoteData = new NoteData();

    private int midiViewHeight;
    private int midiViewBackgroundColor;
    private boolean isOpenDebugLog = false;

    private RankModel mModel;

    public MidiScoreView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MidiScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MidiScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Takes the screen size from the parent only when the parent has a positive size, otherwise it
     * keeps the previous values. It then divides resource dimensions by that size. Example: a 270
     * px score layout on a 1080 px tall parent gives mScoreRate 0.25. Returns true when either
     * ratio changed.
     */
    private boolean computeRatio() {
        ViewGroup parent = (ViewGroup) MidiScoreView.this.getParent();
        if (parent != null) {
            if (parent.getWidth() > 0 && parent.getHeight() > 0) {
                screenWidth = parent.getWidth();
                screenHeight = parent.getHeight();
            }
        }
        Resources resources = mContext.getResources();
        float scoreRate = resources.getDimension(R.dimen.ktv_karaoke_activity_score_layout_height) / screenHeight;
        float miniOrderRate = resources.getDimension(R.dimen.ktv_karaoke_activity_drawer_layout_width) / screenWidth;

        if (scoreRate != mScoreRate || miniOrderRate != mMiniOrderRate) {
            mScoreRate = scoreRate;
            mMiniOrderRate = miniOrderRate;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Last grove timestamp seen in callback and watcher mode; the poll task keeps its own copy.
     */
    private long mLastGroveHitTimestamp = -1;
    public void executeGroveHitInfo(GroveHitInfo groveHitInfo) {
        if (groveHitInfo != null) {
            long timeStamp = groveHitInfo.getTimeStamp();
            // A repeated timestamp means the same hit was already applied, so the grove is not set
            // twice.
            if (timeStamp == mLastGroveHitTimestamp) {
                return;
            }
            mLastGroveHitTimestamp = timeStamp;

            // The grove is applied over a 90 ms window that starts at the hit timestamp.
            KLog.info(TAG, "setGrove " + groveHitInfo.getGrove() + " timeStamp " + timeStamp);
            //矫正
            mIntonationViewGroup.setGrove(groveHitInfo.getGrove(), timeStamp, timeStamp + 90);
        }
    }

    // 实时评分回调
    public void executeScore(int score, int timeStamp) {
        // Every score, including 0, starts a note flight while the layout is shown; only the score
        // update below needs a positive score.
        if (isScoreLayoutShow()) {
            postFlyNote(score);
        }
        if (score > 0) {
            Log.d("ScoreListenerImpl", "onCompetitorScoreAppear ->" + score);
        }
        // Scores above 80 turn the competition manager on; nothing in this view turns it off.
        if (score > 80) {
            SingCompetitionManager.getInstance().setEnabled(true);
        }
        //更新UI
        if (score > 0) {
            // Only positive scores reach the model, so zero and negative scores never count as a
            // sentence result.
            postUpdateScore(score);
        }
    }


    public int getPercentScore(){
        if(mModel==null)return 0;
        return mModel.getPercentScore();
    }
    public int getTotalScore(){
        if(mModel==null)return 0;
        return mModel.getCurTotalScore();
    }
    /**
     * Clamps a negative total to 0 and returns 0 before any model exists.
     */
    public int getCurScore() {
        if(mModel==null||mModel.getCurTotalScore()<0){
            return 0;
        }
        return mModel.getCurTotalScore();
    }

    /**
     * Needs a model, which initRankMode creates, so call this only after a successful initData.
     */
    public int getCurScoreIndex() {
        return mModel.getCurScoreIndex();
    }


    /**
     * Registers mWatcher so that scores are pushed through onCompetitorScoreAppear. The notes
     * arrive through getAllGrove's callback, which also shows the layout and builds the rank
     * model. A null competitor stops the pitch track, hides the layout on the UI thread and clears
     * the model's score.
     */
    public void initData(SingCompetitor singCompetitor) {
        synchronized (this) {
            if (singCompetitor != null) {
                mSingCompetitor = singCompetitor;
                mSingCompetitor.addWatcher(mWatcher);
                KLog.info(TAG, "startSing");
                mSingCompetitor.getAllGrove(noteItems -> {
                    if (noteItems != null) {
                        mNoteData.clear();
                        KLog.info(TAG, "tryFillNoteDateFromService -> mNoteData.loadFromArray : " + noteItems.length);
                        mNoteData.setNotes(noteItems);
                        mIntonationViewGroup.setNoteData(mNoteData);
                    } else {
                        KLog.info(TAG, "tryFillNoteDateFromService -> getAllNoteItem == null.");
                    }

                    // showScoreLayout touches views and starts animators, so it is posted to the
                    // UI thread.
                    post(() -> {
                        showScoreLayout();
                    });

                    // The scoring line count comes from the competitor here, while the other
                    // initData variants take it as an argument.
                    initRankMode(mSingCompetitor.getValidSentenceNum());
                });
            } else {
                post(() -> {
                    mIntonationViewGroup.stop();
                    hideScoreLayout();
                });
                if (mModel != null)
                    mModel.clearScore();
            }
        }
    }

    //--callback mode--
    public void initData(NoteItem[] noteItems, int scoringLineCount) {
        synchronized (this) {
            KLog.info(TAG, "initData--callback mode");
            if (scoringLineCount <= 0) {
                post(() -> {
                    mIntonationViewGroup.stop();
                    hideScoreLayout();
                });
                if (mModel != null)
                    mModel.clearScore();
                return;
            }
            if (noteItems != null) {
                mNoteData.clear();
                KLog.info(TAG, "tryFillNoteDateFromService -> mNoteData.loadFromArray : " + noteItems.length);
                mNoteData.setNotes(noteItems);
                mIntonationViewGroup.setNoteData(mNoteData);
            } else {
                KLog.info(TAG, "tryFillNoteDateFromService -> getAllNoteItem == null.");
            }

            post(() -> {
                showScoreLayout();
            });
            initRankMode(scoringLineCount);
        }
    }

    //--poll mode--
    private ScoreResultRequester mDataRequester = null;

    /**
     * Poll mode: the same as callback mode, but it stores the requester and starts the MSG_POLL
     * loop. A null requester keeps any previously stored one, and GetScoreResult then reads from
     * that.
     */
    public void initData(NoteItem[] noteItems, int scoringLineCount, ScoreResultRequester requester) {
        synchronized (this) {
            KLog.info(TAG, "initData--poll mode");
            if (scoringLineCount <= 0) {
                post(() -> {
                    mIntonationViewGroup.stop();
                    hideScoreLayout();
                });
                if (mModel != null)
                    mModel.clearScore();
                return;
            }
            if (requester != null) {
                mDataRequester = requester;
            }
            if (noteItems != null) {
                mNoteData.clear();
                KLog.info(TAG, "tryFillNoteDateFromService -> mNoteData.loadFromArray : " + noteItems.length);
                mNoteData.setNotes(noteItems);
                mIntonationViewGroup.setNoteData(mNoteData);
            } else {
                KLog.info(TAG, "tryFillNoteDateFromService -> getAllNoteItem == null.");
            }

            post(() -> {
                showScoreLayout();
            });
            initRankMode(scoringLineCount);
            // send clears any pending MSG_POLL first, so calling initData again does not start a
            // second loop.
            send(MSG_POLL);
        }
    }

    /**
     * Only -1 and 0 are dropped; other values, including other negatives, are posted to the model.
     * The >80 check runs before that filter.
     */
    public void updateScore(int score) {
        if (score > 80) {
            SingCompetitionManager.getInstance().setEnabled(true);
        }

        if (score == -1 || score == 0) {
            return;
        }

        postUpdateScore(score);
    }

    /**
     * Inner class so its callbacks can reach this view's score bar, strike and praise views.
     */
    public class RankModel extends ChallengeNormalModel {
        private static final String TAG = "RankModel";

        public RankModel(int totalScore, int[] targetScores) {
            super(totalScore, targetScores);
        }

        @Override
        public void onScoreUpdated(int stcScore) {
            super.onScoreUpdated(stcScore);
            // The super call updates the model first, so the totals read here already include
            // stcScore.
            doOnScoreUpdated4NormalMode(this.getCurTotalScore(), this.getCurStcScore());
        }

        @Override
        public void onDrawTargetScore(final int targetIndex) {

            // Rejects indexes outside the target array, or calls made before mModel is assigned,
            // and logs them rather than throwing.
            if (targetIndex < 0 || targetIndex >= this.mTargetScores.length ||
                    mModel == null) {
                Log.e(TAG, "targetIndex:" + targetIndex);
                return;
            }
            Log.d(TAG, "targetScore:" + this.mTargetScores[targetIndex] + " targetIndex:" + targetIndex);
            // Model callbacks may come from any thread, so the level refresh is posted to the UI
            // thread.
            MidiScoreView.this.post(() -> refreshScoreUI(targetIndex));
        }

        @Override
        public void onSeek(final int time, final int targetIndex, int[] targetScores) {
            if (mModel == null)
                return;
            Log.d(TAG, "onSeek:" + targetIndex);
            // Works on mModel rather than this: it moves to the seek's target index, redraws that
            // level and resets the accumulated total to 0.
            mModel.updateTargetScoreIndex(targetIndex);
            mModel.onDrawTargetScore(mModel.getTargetScoreIndex());
            mModel.setCurAllScore(0);
        }

        @Override
        public void onScoreUpdated(int curTotalScore, float score, MultiScoreResultInfo curRawScore) {
            //多人评分暂不关注
        }

    }

    //--实时评分信息更新--
    public class UpdateScore extends BackgroundTask {
        public int score;

        private UpdateScore() {
        }

        @Override
        public void onExecute() throws Throwable {
            // mScoreBarView is assigned in initView, but mModel must also exist, which only holds
            // after initRankMode.
            if (mScoreBarView != null) {
                mModel.onScoreUpdated(score);
                mKaraokeCoverAnimationLayout.post(() -> {
                    mKaraokeCoverAnimationLayout.showStcScore(mModel.getCurStcScore());
                });

                // The bar's maximum is 100 per scoring line; for example, 12 lines give a bar out
                // of 1200.
                mScoreBarView.refreshScore(mModel.getCurTotalScore(), mLyricSentenceNum * 100);
            }
        }
    }

    private final UpdateScore mUpdateScore = new UpdateScore();

    /**
     * The score is overwritten before the task is re-posted. If several scores arrive before the
     * UI thread runs it, only the last one reaches the model.
     */
    private void postUpdateScore(int score) {
        mUpdateScore.score = score;
        postAction(mUpdateScore);
    }

    //--音符飞行动画--
    public class FlyNote extends BackgroundTask {
        public int score;

        private FlyNote() {
        }

        @Override
        public void onExecute() throws Throwable {
            flyNote(score);
        }
    }

    private final FlyNote mFlyNote = new FlyNote();

    /**
     * Works like postUpdateScore: a burst of hits produces one flight, using the last score.
     */
    private void postFlyNote(int score) {
        mFlyNote.score = score;
        postAction(mFlyNote);
    }

    /**
     * The start point is the hit point inside the intonation view plus that view's offset within
     * the fly view. The end point is the centre of the score view in the same coordinates.
     * Example: an offset of (0,300) with a hit at (200,50) starts at (200,350); a score view at
     * (40,20) sized 120x60 ends at (100,50).
     */
    private void flyNote(int hitScore) {
        mIntonationViewGroup.getHitPointLocation(hitScore, mFlyNotePosition);

        FlyAnimationUtil.calculateRelativePosition(mNoteFlyAnimationView, mIntonationViewGroup,
                m_intonation_to_noteAnimationView_pos);

        FlyAnimationUtil.calculateRelativePosition(mNoteFlyAnimationView, mScoreBarView.getScoreView(),
                m_score_to_noteAnimationView_pos);

        mNoteFlyAnimationView.addFlyingNote(m_intonation_to_noteAnimationView_pos.x + mFlyNotePosition.x,
                m_intonation_to_noteAnimationView_pos.y + mFlyNotePosition.y,
                m_score_to_noteAnimationView_pos.x + mScoreBarView.getScoreView().getWidth() / 2,
                m_score_to_noteAnimationView_pos.y + mScoreBarView.getScoreView().getHeight() / 2);
    }

    /**
     * 轮询获取实时评分
     */
    public class GetScoreResult extends BackgroundTask {
        private long mLastScoreTimestamp = -1;
        private long mLastGroveHitTimestamp = -1;

        private GetScoreResult() {
        }

        @Override
        public void onExecute() throws Throwable {
            // Asks for the MIDI time first and queries the result at that time, so the score and
            // grove match the playback position.
            long midiTime = mDataRequester.getMidiTime();
            ScoreResult scoreResult = mDataRequester.getScoreResult(midiTime);
            int curTotalScore = scoreResult.getCurrentTotalScore();
            int stcScore = scoreResult.getScore();
            long timestamp = scoreResult.getScoreTimestamp();

            GroveHitInfo groveHitInfo = scoreResult.getGroveHitInfo();
            if (groveHitInfo != null) {
                long groveHitTimeStamp = groveHitInfo.getTimeStamp();
                // This task keeps its own last grove timestamp, separate from the one used in
                // callback mode. A repeated grove timestamp skips the grove move and the note
                // flight, but this tick's score refresh still runs.
                if (groveHitTimeStamp == mLastGroveHitTimestamp) {
                    groveHitInfo = null;
                } else {
                    mLastGroveHitTimestamp = groveHitTimeStamp;

                    KLog.info(TAG, "setGrove " + groveHitInfo.getGrove() + " timeStamp " + groveHitTimeStamp);
                    //矫正
                    mIntonationViewGroup.setGrove(groveHitInfo.getGrove(), groveHitTimeStamp, groveHitTimeStamp + 90);
                }
            }

            // A flight needs a new grove that was hit while the layout is visible; a grove cleared
            // by the duplicate check above never flies.
            if (groveHitInfo != null && groveHitInfo.isHit() && isScoreLayoutShow()) {
                postFlyNote(stcScore);
            }

            // The bar is refreshed on every tick with the requester's own total, even when no new
            // sentence score arrived.
            mScoreBarView.refreshScore(curTotalScore, mLyricSentenceNum * 100);

            // A sentence score counts once per timestamp; an unchanged timestamp on later ticks is
            // skipped, so one sentence is never added twice.
            if (stcScore > 0 && timestamp != mLastScoreTimestamp) {
                KLog.info(TAG, "GetScoreResult -> score: " + stcScore);
                mLastScoreTimestamp = timestamp;
                if (stcScore > 80) {
                    SingCompetitionManager.getInstance().setEnabled(true);
                }
                postUpdateScore(stcScore);
            }
        }
    }

    private final GetScoreResult mGetScoreResult = new GetScoreResult();

    /**
     * Removing before posting keeps at most one pending copy of each reused task in the queue.
     */
    private void postAction(Runnable action) {
        removeCallbacks(action);
        post(action);
    }

    //歌词行数
    private int mLyricSentenceNum;

    /**
     * Scales the average rank targets to the line count and resets the bar to 0 of 1 before the
     * model exists. It then draws the first target level on the UI thread, either directly or
     * through a post.
     */
    private void initRankMode(int scoringLineCount) {
        mLyricSentenceNum = scoringLineCount;
        KLog.info(TAG, "initRankMode() >>> :" + scoringLineCount);
        int[] targetScores = ChallengeUtils.getRankAvgScores2();
        targetScores = ChallengeUtils.scaleScores(targetScores, scoringLineCount);
        mScoreBarView.initScoreRank(targetScores);
        mScoreBarView.refreshScore(0, 1);
        mModel = new RankModel(scoringLineCount * 100, targetScores);
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Log.d(TAG, String.format("initRankMode() >>> UI thread >>> isUIInit:%b", initChallengeNormalModel()));
        } else {
            mScoreLayout.post(() -> {
                Log.d(TAG, String.format("initRankMode() >>> UI thread >>> isUIInit:%b", initChallengeNormalModel()));
            });
        }
    }

    /**
     * Returns false only when mModel is null, since RankModel extends ChallengeNormalModel.
     * Drawing index 0 posts refreshLevel(0).
     */
    private boolean initChallengeNormalModel() {
        if (!(mModel instanceof ChallengeNormalModel)) {
            Log.e(TAG, "initChallengeNormalModel() >>> not instance of ChallengeNormalModel");
            return false;
        }
        Log.d(TAG, "initChallengeNormalModel() >>> ");
        ((ChallengeNormalModel) mModel).onDrawTargetScore(0);
        return true;
    }

    /**
     * vip is the target score index chosen by the model.
     */
    private void refreshScoreUI(final int vip) {
        mScoreBarView.refreshLevel(vip);
    }

    /**
     * For each competitor score it fetches the grove and hit info and stamps it with the score's
     * timestamp. Then it applies the score before the grove, so executeGroveHitInfo deduplicates
     * by score timestamp.
     */
    private final ScoreWatcher mWatcher = new ScoreWatcherAdapter() {
        @Override
        public void onCompetitorScoreAppear(SingCompetitor competitor, final int score, final int timeStamp) {
            super.onCompetitorScoreAppear(competitor, score, timeStamp);

            mSingCompetitor.getGroveAndHit(new GroveHitCallBack() {
                @Override
                public void callBack(GroveHitInfo groveHitInfo) {
                    groveHitInfo.setTimeStamp(timeStamp);
                    executeScore(score, timeStamp);
                    executeGroveHitInfo(groveHitInfo);
                }
            });
        }

    };

    /**
     * 评分时缩放并平移视频画面
     */
    public void resetSurfaceWhenScore() {
        if (mMvSurface != null) {
            computeRatio();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (screenWidth * (1 - mScoreRate)), (int) (screenHeight * (1 - mScoreRate)));
            lp.setMargins(0, 0, 0, 0);
            mMvSurface.setLayoutParams(lp);
            mMvSurface.setTranslationX(screenWidth * mScoreRate / 2);
            mMvSurface.setTranslationY(0);
        }
    }

    /**
     * Created once and kept, so removeCallbacks can cancel a pending run by the same instance.
     */
    private Runnable showScoreLayoutTask = null;

    /**
     * Over 300 ms it slides the score layout up from its own height to 0. At the same time it
     * scales the container to 1 - mScoreRate and lifts it by half the score area. Example: rate
     * 0.25 and height 1080 end at scale 0.75 and y -135.
     */
    private void showScoreLayoutOnAnimation() {
        computeRatio();
        ValueAnimator animator = ValueAnimator.ofInt(mScoreAnimationLayout.getHeight(), 0);
        animator.addUpdateListener(animation -> {
            Object value = animation.getAnimatedValue();
            if (value == null) {
                return;
            }
            int new_height = (Integer) value;
            mScoreAnimationLayout.setTranslationY(new_height);
            if (mPlayUIContainerView == null) {
                return;
            }
            float factor = animation.getAnimatedFraction();
            mPlayUIContainerView.setY(-screenHeight * mScoreRate / 2 * factor);

            mPlayUIContainerView.setScaleX(1 - (mScoreRate * factor));
            mPlayUIContainerView.setScaleY(1 - (mScoreRate * factor));
            mPlayUIContainerView.setY(-screenHeight * mScoreRate / 2 * factor);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The video view is resized once at the start rather than animated, so it jumps to
                // its final size.
                if (mMvSurface == null) {
                    return;
                }
                // Without a known video width, the video is assumed to fill the screen width.
                if (mSurfaceWidth == 0) {
                    mSurfaceWidth = screenWidth;
                }
                ViewGroup.LayoutParams lp = mMvSurface.getLayoutParams();

                lp.height = (int) (screenHeight * (1 - mScoreRate));
                lp.width = (int) (mSurfaceWidth * (1 - mScoreRate));
                mMvSurface.setLayoutParams(lp);
                // Centres the shrunk video on screen. Example: screen 1920, video 1440, rate 0.25
                // gives width 1080 and a translation of 180 + 240 = 420, which equals (1920 -
                // 1080) / 2.
                mMvSurface.setTranslationX(mSurfaceWidth * mScoreRate / 2 + (screenWidth - mSurfaceWidth) / 2);
                mMvSurface.setTranslationY(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The score bar becomes visible only after the slide-in finishes.
                mScoreBarView.setVisibility(VISIBLE);
                if (mMvSurface != null) {
                    mMvSurface.requestLayout();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * The flag is set at request time, so repeated calls before the animation runs do nothing.
     * Pending show and hide tasks are cancelled so the latest request wins, and the animation
     * starts on the next frame.
     */
    private void showScoreLayout() {
        if (isScoreLayoutShow) {
            return;
        } else {
            isScoreLayoutShow = true;
        }
        mScoreAnimationLayout.setVisibility(VISIBLE);

        mScoreAnimationLayout.removeCallbacks(showScoreLayoutTask);
        mScoreAnimationLayout.removeCallbacks(hideScoreLayoutTask);

        if (showScoreLayoutTask == null) {
            showScoreLayoutTask = this::showScoreLayoutOnAnimation;
        }

        mScoreAnimationLayout.postOnAnimation(showScoreLayoutTask);
    }

    private Runnable hideScoreLayoutTask = null;

    /**
     * The reverse of the show animation: the layout slides down by its height while the
     * container's scale and lift shrink back toward 1 and 0.
     */
    private void hideScoreLayoutOnAnimation() {
        computeRatio();

        float startX = 0;
        float endX = mScoreAnimationLayout.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mScoreAnimationLayout, "translationY", startX, endX);
        animator.addUpdateListener(animation -> {
            if (mPlayUIContainerView == null) {
                return;
            }
            float factor = animation.getAnimatedFraction();
            mPlayUIContainerView.setScaleX(1 - (mScoreRate * (1 - factor)));
            mPlayUIContainerView.setScaleY(1 - (mScoreRate * (1 - factor)));
            mPlayUIContainerView.setY(-screenHeight * mScoreRate / 2 * (1 - factor));
        });


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, the views are hidden and the video view is restored to full height
                // and mSurfaceWidth, centred horizontally.
                mScoreAnimationLayout.setVisibility(GONE);
                mScoreBarView.setVisibility(GONE);
                mIntonationViewGroup.stop();

                if (mMvSurface == null) {
                    return;
                }
                ViewGroup.LayoutParams lp = mMvSurface.getLayoutParams();
                lp.height = screenHeight;
                lp.width = mSurfaceWidth;
                mMvSurface.setLayoutParams(lp);
                mMvSurface.setTranslationX((screenWidth - mSurfaceWidth) / 2);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.play(animator);
        // The set's duration applies to the one animator it plays.
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Optional views supplied by the caller; every use checks them for null, so the overlay works
     * without them.
     */
    private View mPlayUIContainerView;
    private View mMvSurface;

    private SingCompetitor mSingCompetitor;

    /**
     * Share of the screen height taken by the score layout, and the amount by which the container
     * and video shrink; recomputed by computeRatio before each use.
     */
    private float mScoreRate;
    private float mMiniOrderRate;

    /**
     * Bound to the main looper with this view as callback, so MSG_POLL is handled on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * Logical visibility; it flips as soon as a show or hide is requested, before any animation
     * runs.
     */
    private boolean isScoreLayoutShow;

    /**
     * Reads the strike count and sentence index on the calling thread, then posts the UI work. A
     * non-negative index with strikes plays the strike animation, and a negative index stops any
     * running one.
     */
    private void showStrike() {
        final int strikeCount = mModel.getStrikes();
        final int stcIndex = mModel.getCurEvaluateIndex();
        post(() -> {
            if (mKaraokeCoverAnimationLayout == null) {
                Log.e(TAG, "showStrike() >>> mGlobalView is null!");
                return;
            }
            if (stcIndex >= 0 && strikeCount > 0) {
                Log.d(TAG, "showStrike() >>> UI Thread >>> show strike anim");
                mKaraokeCoverAnimationLayout.showStrike(stcIndex, strikeCount);
            } else if (stcIndex < 0) {
                Log.d(TAG, "showStrike() >>> UI Thread >>> try stop running anim");
                mKaraokeCoverAnimationLayout.stopRunningAnim();
            }
        });
    }

    /**
     * A negative sentence score, or a missing model, skips both the strike and praise handling.
     */
    private void doOnScoreUpdated4NormalMode(int stcTotalScore, int stcScore) {
        if (stcScore < 0) {
            return;
        }

        if (mModel == null) {
            return;
        }

        showStrike();
        Log.d(TAG, "show strikes：" + mModel.getStrikes() + " isInScoring:" + isScoreLayoutShow);
        // Praise plays only with at least one strike and a visible layout. The view is resized
        // before the animator is built for the chosen drawable.
        if (mModel.getStrikes() > 0 && isScoreLayoutShow) {
            AnimatorSet praiseAnimator;
            if (mModel.getStrikes() < 1) {
                ViewGroup.LayoutParams layoutParams = mPraise.getLayoutParams();
                layoutParams.width = mPraiseSize1;
                layoutParams.height = mPraiseSize1;
                mPraise.setLayoutParams(layoutParams);
                praiseAnimator = PraiseAnimationUtil.createPraiseAnimator(mPraise, smallpraiseId); //设置动画条目
                if (praiseAnimator == null) return;
            } else {
                ViewGroup.LayoutParams layoutParams = mPraise.getLayoutParams();
                layoutParams.width = mPraiseSize2;
                layoutParams.height = mPraiseSize2;
                mPraise.setLayoutParams(layoutParams);
                praiseAnimator = PraiseAnimationUtil.createPraiseAnimator(mPraise, praiseId); //设置动画条目
                if (praiseAnimator == null) return;
            }
            praiseAnimator.start();
        }
    }

    /**
     * Praise sizes in pixels, read from dimension resources in initView.
     */
    public int mPraiseSize1, mPraiseSize2;
    private RelativeLayout mScoreAnimationLayout;

    /**
     * View.inflate with a non-null root attaches the layout to this view and returns the root, so
     * mScoreLayout is this view itself. The child views are then looked up inside it.
     */
    private void initView() {
        AppContext.init(getContext());
        mScoreLayout = (RelativeLayout) RelativeLayout.inflate(getContext(), R.layout.layout_karaoke_score_layout, this);
        mScoreAnimationLayout = mScoreLayout.findViewById(R.id.score_animation_layout);
        mIntonationViewGroup = mScoreLayout.findViewById(R.id.intonation_view);
        mNoteFlyAnimationView = mScoreLayout.findViewById(R.id.note_fly_view);
        mKaraokeCoverAnimationLayout = (KaraokeCoverAnimationLayout) mScoreLayout.findViewById(R.id.animation_cover_view);
        mPraise = mScoreLayout.findViewById(R.id.image_praise);
        mScoreBarView = mScoreLayout.findViewById(R.id.karaoke_score_view);
        mPraiseSize1 = (int) getResources().getDimension(R.dimen.tv_singer_song_list_singer_name_text_size);
        mPraiseSize2 = (int) getResources().getDimension(R.dimen.tv_sort_main_tab_height);
        praiseId = R.drawable.praise;
        smallpraiseId = R.drawable.smallpraise;

        // The score log option is read once at construction; later changes are not picked up.
        isOpenDebugLog = (Boolean) GlobalConfig.INSTANCE.getScoreLogOption().getValue();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching sets the flag again but does not restart polling; startMidi or poll-mode
        // initData must send MSG_POLL.
        AppContext.init(getContext());
        isAttach = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttach = false;
    }

    /**
     * Hides without animation. It does not cancel pending show or hide tasks, nor restore the
     * video view or container scale.
     */
    public void hideScoreDirectly() {
        mScoreAnimationLayout.setVisibility(GONE);
        mScoreBarView.setVisibility(GONE);
        mIntonationViewGroup.stop();
        isScoreLayoutShow = false;
    }

    /**
     * The flag is cleared even when nothing is on screen. In that case pending tasks are cancelled
     * and no hide animation runs.
     */
    private void hideScoreLayout() {
        if (!isScoreLayoutShow) {
            return;
        } else {
            isScoreLayoutShow = false;
        }

        mScoreAnimationLayout.removeCallbacks(showScoreLayoutTask);
        mScoreAnimationLayout.removeCallbacks(hideScoreLayoutTask);

        if (!mScoreAnimationLayout.isShown()) {
            return;
        }
        if (hideScoreLayoutTask == null) {
            hideScoreLayoutTask = this::hideScoreLayoutOnAnimation;
        }
        mScoreAnimationLayout.postOnAnimation(hideScoreLayoutTask);
    }

    /**
     * Removing before sending keeps a single pending message, so there is only one poll loop.
     */
    private void send(int msg) {
        mHandler.removeMessages(msg);
        mHandler.sendEmptyMessage(msg);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MSG_POLL: {
                if (!isAttach) {
                    KLog.info(TAG, "Not Attached, ignore MSG_REFRESH_TIME");
                    return false;
                }
                if (isScoreLayoutShow()) {
                    KLog.info(TAG, "MSG_POLL");
                    postAction(mGetScoreResult);
                    mHandler.sendEmptyMessageDelayed(MSG_POLL, mRefreshTime);
                }
                break;
            }
        }
        return false;
    }

    /**
     * This view's layout params are cast to FrameLayout.LayoutParams, so the parent must be a
     * FrameLayout. Both the view and the animation layout get the same height and are pinned to
     * the bottom.
     */
    public void setMidiViewHeight(int height) {
        midiViewHeight = height;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mScoreLayout.getLayoutParams();
        layoutParams.height = height;
        layoutParams.gravity = Gravity.BOTTOM;
        mScoreLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams animationlayoutParams = (RelativeLayout.LayoutParams) mScoreAnimationLayout.getLayoutParams();
        animationlayoutParams.height = height;
        animationlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mScoreAnimationLayout.setLayoutParams(animationlayoutParams);
    }

    public int getMidiViewHeight() {
        return midiViewHeight;
    }

    public void setMidiViewBackgroundColor(int color) {
        midiViewBackgroundColor = color;
        mScoreLayout.setBackgroundColor(color);
        mScoreAnimationLayout.setBackgroundColor(color);
    }

    public int getMidiViewBackgroundColor() {
        return midiViewBackgroundColor;
    }

    public boolean isScoreLayoutShow() {
        return isScoreLayoutShow;
    }

    public ScoreBarView getScoreBarView() {
        return mScoreBarView;
    }

    public View getScoreAnimationLayout() {
        return mScoreAnimationLayout;
    }

    /**
     * Scales the video width to fill the screen height while keeping its aspect ratio, for example
     * 1280x720 on a 1080 px tall screen gives 1920. It falls back to the screen width when the
     * result is wider than the screen or narrower than the screen height.
     */
    public void updateSurfaceSize(int scrWidth, int scrHeight) {
        if (mMvSurface != null) {
            computeRatio();
            mSurfaceWidth = scrWidth * screenHeight / scrHeight;
            if (mSurfaceWidth > screenWidth || mSurfaceWidth < screenHeight) {
                mSurfaceWidth = screenWidth;
            }
        }
    }

    /**
     * Only forwarded when a competitor was given to initData; in callback and poll mode the pitch
     * shift is logged and dropped.
     */
    public void setPitch(int value) {
        Log.i(TAG, "setPitch value " + value);
        if (mSingCompetitor != null) {
            Log.i(TAG, "setPitch really value " + value);
            mSingCompetitor.setPitchShift(value);
        }
    }

    public void setMvContainerView(View playUIContainerView) {
        mPlayUIContainerView = playUIContainerView;
    }

    public void setMvSurface(View mvSurface) {
        mMvSurface = mvSurface;
    }

    /**
     * Seeks before restarting so the pitch track resumes at position; polling restarts only in
     * master-slave poll mode.
     */
    public void startMidi(long position) {
        mIntonationViewGroup.seekTo(position);
        mIntonationViewGroup.restart();
        if (mIsMasterSlaveMode && mIsPollMode) {
            send(MSG_POLL);
        }
    }

    /**
     * Removing the pending MSG_POLL ends the poll loop.
     */
    public void stopMidi() {
        mIntonationViewGroup.stop();
        mHandler.removeMessages(MSG_POLL);
    }

    public void seekMidi(long position) {
        mIntonationViewGroup.seekTo(position);
    }

    public void setActivity(Activity activity) {
        mIntonationViewGroup.setActivity(activity);
    }

    public void setIsMasterSlaveMode(boolean isMasterSlaveMode) {
        mIsMasterSlaveMode = isMasterSlaveMode;
    }

    public void setIsPollMode(boolean isPollMode) {
        mIsPollMode = isPollMode;
    }

    /**
     * Resets the bar to 0 of 1 and clears the model's score, but keeps the model, the line count
     * and the layout's visibility.
     */
    public void releaseMidi() {
        mIntonationViewGroup.stop();
        mScoreBarView.refreshScore(0, 1);
        if (mModel != null){
            mModel.clearScore();
        }
    }

    public IntonationViewGroup getIntonationViewGroup() {
        return mIntonationViewGroup;
    }
}
