/*
 * Shows the full-screen multi-part score result: song name, total score, a rank icon with flower
 * particles, a radar chart and a combined score. The constructor makes the window title-less,
 * fullscreen, transparent and undimmed. The first show then triggers onCreate, whose initView
 * binds views and starts a 600 ms fade-and-slide entrance, and show follows with fillData to apply
 * the stored name, score and level. The radar part is driven separately: callers pass setData and
 * setTotalMultiScore, then call refreshMultiScoreUI, which animates the radar and, when that
 * finishes, pops in the combined score. dismiss cancels the animations kept in fields.
 */
package com.lordaren.ktv.module.play.scene.score;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.plattysoft.leonids.ParticleSystem;
import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.intonation.view.IntonationViewConfig;
import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;

import quavolix.common.app.ActivityStateTracker;
import privinix.support.video.MediaProperties;

public class MultiScoreDialog extends BaseScoreDialog {
    private static final String TAG = "MultiScoreDialog";
    /**
     * Indexed by ScoreRank value, C at 0 through SSS at 5; setMultiScoreLevelIcon clamps levels
     * into this range.
     */
    public static final int[] MULTI_SCORE_RANK_LEVEL_BIG = {R.drawable.ktv_multi_score_level_c, R.drawable.ktv_multi_score_level_b, R.drawable.ktv_multi_score_level_a, R.drawable.ktv_multi_score_level_s, R.drawable.ktv_multi_score_level_ss, R.drawable.ktv_multi_score_level_sss};

    private TextView tvTotalMultiScore;
    private AnimatorSet mTotalMultiScoreAnimationSet = null;
    /**
     * Shown as text by refreshMultiScoreUI; stays 0 unless setTotalMultiScore is called first.
     */
    private int mTotalMultiScore = 0;
    private RadarView mRadarView;
    private ArrayList<RadarScore> mRadarScoresList = new ArrayList<>(); // 用于存储雷达图评分数据列表
    private ConstraintLayout multiScoreWrap;
    private ConstraintLayout radarViewWrap;
    private TextView tvCalMultiScore;
    private TextView tvHistoryHighestScore;
    private ImageView multiScoreLevelIcon;
    /**
     * Kept so dismiss can cancel the highest-score pop-in while it is still running.
     */
    private Animator mHistoryHighestScoreAnimation;

    /**
     * android.R.style.Theme replaces the base dialog theme; requestWindowFeature must happen here,
     * before init calls setContentView during onCreate, or the platform throws.
     */
    public MultiScoreDialog(Activity context) {
        super(context, android.R.style.Theme);
        setOwnerActivity(context);
        Window window = getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A transparent background with alpha 1 and dimAmount 0 leaves whatever is behind
        // undarkened, so only the layout's own backgrounds are seen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }

    @Override
    public int getContentLayout() {
        return R.layout.ktv_layout_multi_score_dialog;
    }

    @Override
    public void initView(View view) {
        // tvSongName, tvTotalScore and the button fields belong to the base class, so once they
        // are bound the base setters start returning true.
        tvSongName = view.findViewById(R.id.tvSongName);
        multiScoreLevelIcon = view.findViewById(R.id.multiScoreLevelIcon);
        tvTotalScore = view.findViewById(R.id.tvTotalScore);
        tvLeftBtn = view.findViewById(R.id.tvLeftBtn);
        tvRightBtn = view.findViewById(R.id.tvRightBtn);
        // Some lookups use the dialog's findViewById instead of view's; both search the same tree
        // because init has already called setContentView(view).
        tvTotalMultiScore = findViewById(R.id.totalMultiScore);
        mRadarView = view.findViewById(R.id.radarView);
        multiScoreWrap = findViewById(R.id.multiScoreWrap);
        radarViewWrap = findViewById(R.id.radarViewWrap);
        tvCalMultiScore = findViewById(R.id.tvCalMultiScore);
        tvHistoryHighestScore = findViewById(R.id.tvHistoryHighestScore);
        View dialogWrapper = view.findViewById(R.id.dialogWrapper);

        // Applies names stored earlier by setLeftBtnName and setRightBtnName.
        tvLeftBtn.setText(leftBtnName);
        tvLeftBtn.setOnHoverListener(onHoverListener);
        setOnLeftBtnClickLis(tvLeftBtn);

        tvRightBtn.setText(rightBtnName);
        tvRightBtn.setOnHoverListener(onHoverListener);
        setOnRightBtnClickLis(tvRightBtn);

        // Both stay hidden until refreshMultiScoreUI and startTotalScoreAnimation reveal them.
        radarViewWrap.setVisibility(View.INVISIBLE);
        tvTotalMultiScore.setVisibility(View.INVISIBLE);

        // Only the animated fraction (0 to 1) is read below, so the 1 to 100 int range has no
        // effect on the result.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);

        //如果不保留pcm， 就隐藏tvLeftBtn左边按钮
        if (!MediaProperties.getInstance().savePcmOption.getValue()) {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            tvLeftBtn.setVisibility(View.GONE);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Top padding shrinks from dp_110 to 0 while alpha grows from 0 to 1; at fraction
                // 0.5 the wrapper is half transparent with half the padding, so the content slides
                // up into place.
                final int paddingDistance = (int)ActivityStateTracker.getDimension(R.dimen.dp_110);
                float animatedFraction = valueAnimator.getAnimatedFraction();
                dialogWrapper.setAlpha(animatedFraction);

                dialogWrapper.setPadding(dialogWrapper.getPaddingLeft(), (int) ((1 - animatedFraction) * paddingDistance), dialogWrapper.getPaddingRight(), dialogWrapper.getPaddingBottom());
                // Updates whose fraction exceeds 0.8 call scatterFlowerAnimView.
                if (animatedFraction > 0.8) {
                    scatterFlowerAnimView();
                }
            }

        });
        valueAnimator.setDuration(600);
        valueAnimator.start();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, so the views are bound before fillData
        // writes to them.
        super.show();
        fillData();
    }

    /**
     * Returns early before initView has bound the icon, or when
     * IntonationViewConfig.forbidSprinkleFlowers is set.
     */
    private void scatterFlowerAnimView() {
        if (multiScoreLevelIcon == null) {
            return;
        }
        if (IntonationViewConfig.forbidSprinkleFlowers) {
            KLog.info(TAG, "forbidSprinkleFlowers");
            return;
        }
        ArrayList<ParticleSystem> particleSystems = new ArrayList<>();
        // Posted on the icon with a 300 ms delay; each of the five flower drawables gets its own
        // emitter holding up to 100 particles that live 5000 ms.
        multiScoreLevelIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int resId : getScatterFlowerResource()) {
                    ParticleSystem emitter = new ParticleSystem(context, 100, resId, 5000);
                    // Speeds from 0.02 to 0.24 over angles 0 to 360 spread particles in every
                    // direction.
                    emitter.setSpeedModuleAndAngleRange(0.02f, 0.24f, 0, 360);
                    emitter.v(30f);
                    //重力设置
                    emitter.setAcceleration(1.4e-4f, 90);

                    emitter.w(0.5f, 1.5f);

                    // Particles draw into the window's decor root, so they can cover the whole
                    // fullscreen dialog rather than one container.
                    emitter.setParentViewGroup((ViewGroup) getWindow().getDecorView().getRootView());
                    emitter.o(multiScoreLevelIcon, 15);
                    particleSystems.add(emitter);
                }
            }
        }, 300);
    }

    private int[] getScatterFlowerResource() {
        return new int[]{R.drawable.ktv_flower01, R.drawable.ktv_flower02,
                R.drawable.ktv_flower03, R.drawable.ktv_flower04,
                R.drawable.ktv_flower05
        };
    }

    /**
     * Three background tiers: level 3 and up, 1 to 2, and below 1, which also covers INVALID (-1).
     */
    private void setBgByScoreLevel(int scoreLevel) {
        if (multiScoreWrap != null && radarViewWrap != null) {
            //背景
            if (scoreLevel >= 3) {
                multiScoreWrap.setBackgroundResource(R.drawable.ktv_multi_score_level_1_bg);
                radarViewWrap.setBackgroundResource(R.drawable.ktv_multi_score_level_1_radar_bg);
            } else if (scoreLevel >= 1) {
                multiScoreWrap.setBackgroundResource(R.drawable.ktv_multi_score_level_2_bg);
                radarViewWrap.setBackgroundResource(R.drawable.ktv_multi_score_level_2_radar_bg);
            } else {
                multiScoreWrap.setBackgroundResource(R.drawable.ktv_multi_score_level_3_bg);
                radarViewWrap.setBackgroundResource(R.drawable.ktv_multi_score_level_3_radar_bg);
            }
        }
    }


    /**
     * Clamps the level into the array: 7 shows index 5 (SSS), 2 shows index 2 (A), and -1 shows
     * index 0 (C).
     */
    private void setMultiScoreLevelIcon(int mScoreLevel) {
        if (multiScoreLevelIcon == null) {
            return;
        }
        //使用大图
        int[] LevelArray = MULTI_SCORE_RANK_LEVEL_BIG;
        if (mScoreLevel >= LevelArray.length - 1) {
            multiScoreLevelIcon.setImageResource(LevelArray[LevelArray.length - 1]);
        } else if (mScoreLevel >= 0) {
            multiScoreLevelIcon.setImageResource(LevelArray[mScoreLevel]);
        } else {
            multiScoreLevelIcon.setImageResource(LevelArray[0]);
        }
    }


    /**
     * Uses the same three tiers as setBgByScoreLevel, mapped onto ranks S, A and C for the radar
     * style.
     */
    private void setStyleResByLevel(int mScoreLevel) {
        if (mRadarView == null) {
            return;
        }
        if (mScoreLevel >= 3) {
            mRadarView.setStyleResourceFromRank(MultiScoreConst.ScoreRank.SCORE_RANK_S);
        } else if (mScoreLevel >= 1) {
            mRadarView.setStyleResourceFromRank(MultiScoreConst.ScoreRank.SCORE_RANK_A);
        } else {
            mRadarView.setStyleResourceFromRank(MultiScoreConst.ScoreRank.SCORE_RANK_C);
        }
    }

    /**
     * Writes the stored builder values and is called only from show, so values changed after show
     * need the base setters instead; a score of 85 shows as "85分".
     */
    private void fillData() {
        if (tvSongName != null) {
            tvSongName.setText(mSongName);
        }

        if (tvTotalScore != null) {
            tvTotalScore.setText(mTotalScore + "分");
        }

        setBgByScoreLevel(mScoreLevel);
        setStyleResByLevel(mScoreLevel);
        //使用大图
        setMultiScoreLevelIcon(mScoreLevel);
    }

    @Override
    public void dismiss() {
        // The null checks cover a dismiss before onCreate or before any animation was built.
        super.dismiss();
        if (mRadarView != null) {
            mRadarView.cancelAnimation();
        }
        if (mTotalMultiScoreAnimationSet != null) {
            mTotalMultiScoreAnimationSet.cancel();
        }
        if (mHistoryHighestScoreAnimation != null) {
            mHistoryHighestScoreAnimation.cancel();
        }
    }

    /**
     * Clears, then copies, so repeated calls replace the data instead of appending, and later
     * changes to the caller's list do not reach this one.
     */
    public void setData(ArrayList<RadarScore> radarScoresList) {
        mRadarScoresList.clear();
        mRadarScoresList.addAll(radarScoresList);
    }

    public void setTotalMultiScore(int totalMultiScore) {
        this.mTotalMultiScore = totalMultiScore;
    }

    /**
     * Does nothing until setData has supplied scores. It sets the combined score text, reveals the
     * radar area, loads and animates the radar, then hides tvCalMultiScore.
     */
    public void refreshMultiScoreUI() {
        if (mRadarScoresList.isEmpty()) {
            return;
        }

        if (tvTotalMultiScore != null) {
            tvTotalMultiScore.setText(String.valueOf(mTotalMultiScore));
        }
        if (radarViewWrap != null) {
            radarViewWrap.setVisibility(View.VISIBLE);
        }
        if (mRadarView == null) {
            return;
        }
        // The radar's finish callback chains into startTotalScoreAnimation, so the combined score
        // appears only after the radar animation ends.
        mRadarView.setScoreData(mRadarScoresList, null, null, true);
        mRadarView.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationProgress(float progress) {

            }

            @Override
            public void onAnimationFinish() {
                startTotalScoreAnimation();
            }
        });
        mRadarView.startAnimation();
        if (tvCalMultiScore != null) {
            tvCalMultiScore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * true waits 150 ms, resets the scale, then scales the view up from 0 to 1 over 500 ms; false
     * hides the view instead.
     */
    private void showHighestScore(boolean isHighestScore) {
        if (tvHistoryHighestScore == null) {
            return;
        }
        if (isHighestScore) {
            tvHistoryHighestScore.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvHistoryHighestScore.setVisibility(View.VISIBLE);
                    tvHistoryHighestScore.setScaleX(1.0f);
                    tvHistoryHighestScore.setScaleY(1.0f);
                    mHistoryHighestScoreAnimation = scale(tvHistoryHighestScore, 0.0f, 1.0f);
                    mHistoryHighestScoreAnimation.setDuration(500).start();
                }
            }, 150);
        } else {
            tvHistoryHighestScore.setVisibility(View.INVISIBLE);
        }
    }

    private void startTotalScoreAnimation() {
        if (tvTotalMultiScore == null) {
            return;
        }

        // The set is built once and reused, and cancel before start restarts it from the beginning
        // if it is already running. Keyframes 0, 0.8, 1.2 and 1.0 over 800 ms with linear timing
        // give about 267 ms per segment, an overshoot-and-settle pop.
        if (mTotalMultiScoreAnimationSet == null) {
            Animator doubleScoreAnimationSet = scale(tvTotalMultiScore, 0.0f, 0.8f, 1.2f, 1.0f);
            doubleScoreAnimationSet.setDuration(800);
            doubleScoreAnimationSet.setInterpolator(new LinearInterpolator());
            mTotalMultiScoreAnimationSet = new AnimatorSet();
            mTotalMultiScoreAnimationSet.play(doubleScoreAnimationSet);
        }
        mTotalMultiScoreAnimationSet.cancel();
        tvTotalMultiScore.setVisibility(View.VISIBLE);
        mTotalMultiScoreAnimationSet.start();
    }

    /**
     * Animates scaleX and scaleY through the same values so the view grows uniformly; the set is
     * returned unstarted for the caller to time and start.
     */
    public Animator scale(View view, float... values) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", values);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", values);
        set.playTogether(animatorX, animatorY);
        return set;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

}
