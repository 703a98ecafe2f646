/*
 * Shows a vertical score bar whose height grows with the score, next to six level icons, and
 * enlarges the icon of the level the score has reached. initScoreRank supplies the ascending score
 * thresholds, and refreshScore turns a score into a level and a bar height on the bar's UI queue.
 * The layout is inflated from a resource set beforehand through setLayoutResId, or from a default.
 */
package com.lordaren.ktv.midi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.log.KLog;

/**
 * 分数前面用于展示所获得的分数评级
 */
@Keep
public class ScoreBarView extends RelativeLayout {
    private final String TAG = "ScoreBarView";
    /**
     * Icons in ascending order from C at index 0 to SSS at index 5; a level number indexes this
     * array directly.
     */
    private final ImageView[] mImageViewLevel = new ImageView[6];

    private TextView mScoreBar;
    private TextView mScore;
    private int mCurrentLevel = 0;
    private int[] mRankTargetScores;            //目标分数

    private RelativeLayout mRootView;
    private Context mContext;
    /**
     * Bar height in pixels for one full level, read from a dimension resource in init.
     */
    public int mAverageDistance;               //平均一个等级之间的距离
    public int marginBottom;                   //最下方和最上方，左右图片距离，计算最大分的时候需要
    @LayoutRes
    private static int mResId = 0;
    public ScoreBarView(Context context) {
        super(context);
        init(context, null);
    }


    public ScoreBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScoreBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public static void setLayoutResId(@LayoutRes int resId) {
        mResId = resId;
    }

    public View[] getLevelImageViews() {
        return mImageViewLevel;
    }

    public View getScoreView() {
        return mScore;
    }

    /**
     * Thresholds must be ascending; index 0 is never compared, and index i is the score needed for
     * level i.
     */
    public void initScoreRank(int[] targetScores) {
        this.mRankTargetScores = targetScores;
    }

    /**
     * Resets the previously enlarged icon before enlarging the new one; the top-left pivot makes
     * the icon grow right and down.
     */
    public void refreshLevel(int index) {
        mImageViewLevel[mCurrentLevel].setScaleY(1);
        mImageViewLevel[mCurrentLevel].setScaleX(1);
        mImageViewLevel[index].setPivotX(0);
        mImageViewLevel[index].setPivotY(0);
        mImageViewLevel[index].setScaleX(1.3f);
        mImageViewLevel[index].setScaleY(1.3f);
    }

    public void refreshScore(int curScore, int maxScore) {
        mScoreBar.post(() -> {
            mScore.setText(" " + curScore);
            ViewGroup.LayoutParams params = mScoreBar.getLayoutParams();
            // 先还原旧等级图标，再更新当前等级
            int level = getCurrentLevel(curScore);
            refreshLevel(level);
            this.mCurrentLevel = level;
            // getHeight reads mCurrentLevel, so it must run after the assignment above.
            params.height = getHeight(curScore, maxScore);
            KLog.debug(TAG, "params.height " + params.height + " score " + curScore + " level " + mCurrentLevel);
            mScoreBar.setLayoutParams(params);
        });
    }

    public void setScoreBarBarBackground(@DrawableRes int resId) {
        mScoreBar.setBackgroundResource(resId);
    }

    /**
     * Counts thresholds from index 1 upward until the first one the score misses. With thresholds
     * {0,60,70,80,90,95}, a score of 75 meets 60 and 70, misses 80 and gives level 2.
     */
    private int getCurrentLevel(int score) {
        if (mRankTargetScores == null || mRankTargetScores.length == 0) {
            return 0;
        }
        int level = 0;
        for (int i = 1; i < mRankTargetScores.length; i++) {
            if (score >= mRankTargetScores[i]) {
                level++;
            } else {
                return level;
            }
        }

        return level;
    }

    /**
     * Returns the bar height in pixels: marginBottom plus one mAverageDistance per full level,
     * plus a share of the current level's span.
     */
    private int getHeight(int score, int maxScore) {
        if (mRankTargetScores == null) {// 如果获取不到目标分数，默认展示为最低分数
            return marginBottom;
        }


        KLog.debug(TAG, "marginBottom " + marginBottom + " mAverageDistance " + mAverageDistance
                + " mRankTargetScores[mCurrentLevel] " + mRankTargetScores[mCurrentLevel]
                + " mCurrentLevel " + mCurrentLevel);
        if (mCurrentLevel == 0) {
            // At level 0 the span runs from 0 to the level-1 threshold: with mAverageDistance 40,
            // marginBottom 20 and threshold 60, a score of 30 gives 20 + 20 = 40.
            return (int) ((score * mAverageDistance) / (float) (mRankTargetScores[1])) + marginBottom;
        } else if (mCurrentLevel < mRankTargetScores.length - 1) {
            // Middle levels interpolate between their threshold and the next: a score of 75 at
            // level 2 (70 to 80) gives 80 + 20 + 20 = 120.
            return (int) ((mCurrentLevel * mAverageDistance) + marginBottom +
                    ((score - mRankTargetScores[mCurrentLevel]) * mAverageDistance) / (double) (mRankTargetScores[mCurrentLevel + 1] - mRankTargetScores[mCurrentLevel]));
        }
        // At the top level no next threshold exists, so the rest of the way to maxScore fills at
        // most one extra marginBottom.
        return (int) (((mCurrentLevel * mAverageDistance) + marginBottom)
                + (score - mRankTargetScores[mCurrentLevel]) / (float) (maxScore - mRankTargetScores[mCurrentLevel]) * marginBottom);
    }


    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        int newResId = mResId == 0 ? R.layout.layout_karaoke_score_level : mResId;
        // Inflated without attaching and added by addView below, so the inflated root becomes a
        // single child of this layout.
        mRootView = (RelativeLayout) inflater.inflate(newResId, this, false);
        mImageViewLevel[0] = (ImageView) mRootView.findViewById(R.id.music_level_C);
        mImageViewLevel[1] = (ImageView) mRootView.findViewById(R.id.music_level_B);
        mImageViewLevel[2] = (ImageView) mRootView.findViewById(R.id.music_level_A);
        mImageViewLevel[3] = (ImageView) mRootView.findViewById(R.id.music_level_S);
        mImageViewLevel[4] = (ImageView) mRootView.findViewById(R.id.music_level_SS);
        mImageViewLevel[5] = (ImageView) mRootView.findViewById(R.id.music_level_SSS);

        mScoreBar = mRootView.findViewById(R.id.score_get_progress);
        mScore = mRootView.findViewById(R.id.text_score);
        mScore.getPaint().setFakeBoldText(true);
        mScore.setTextSize(12);
        addView(mRootView);
        mAverageDistance = (int) mContext.getResources().getDimension(R.dimen.ktv_karaoke_activity_score_bar_item);
        marginBottom = (int) mContext.getResources().getDimension(R.dimen.ktv_karaoke_activity_score_bar_bottom);
        // Draws the empty starting state; before initScoreRank is called the thresholds are null,
        // so the bar shows marginBottom and level C is enlarged.
        refreshScore(0, 1);
    }
}
