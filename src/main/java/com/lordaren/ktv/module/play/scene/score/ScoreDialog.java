/*
 * Shows the end-of-song result in a dialog: the song name, a rank image, and either a calorie line
 * or a score line. The constructor copies values from a ScoreDialogInfo, and the chained setters
 * may replace them. init, run from onCreate, reads those values once to fill the views. When the
 * next-song button is shown, checkTimeRunnable ticks once a second on tvLeftBtn's queue, tells the
 * listener at zero and dismisses. Clicks, the back key and cancel are all reported through
 * OnClickListener.
 */
package com.lordaren.ktv.module.play.scene.score;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.log.KLog;

public class ScoreDialog extends Dialog implements DialogInterface.OnCancelListener {

    private static final String TAG = "ScoreDialog";
    /**
     * Rank images from lowest to highest. init indexes this array directly by mScoreLevel, so the
     * level must lie in 0 to 5 or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] RANK_LEVEL_BIG = {
            R.drawable.big_c,
            R.drawable.big_b,
            R.drawable.big_a,
            R.drawable.big_s,
            R.drawable.big_ss,
            R.drawable.big_sss
    };
    /**
     * Length of the next-song countdown in seconds; CHECK_TIME_INTERNAL below is the tick period
     * in milliseconds.
     */
    private static final int SCORE_COUNT_DOWN_TIME = 8;
    private static final int CHECK_TIME_INTERNAL = 1000;

    private TextView tvSongName;
    private ImageView ivScoreLevel;
    private TextView tvScore;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;

    /**
     * Seconds left on the countdown: starts at 8, is lowered only by checkTimeRunnable and is
     * shown in the left button label.
     */
    public int nextSongTime = SCORE_COUNT_DOWN_TIME;

    private String mSongName;
    private int mScoreLevel;
    private int mScoreValue;
    private int mScoreCalorie;
    private boolean mShouldShowSaveEntrance;
    private boolean mShouldShowNextButton;

    private OnClickListener mOnClickListener;

    private Activity context;

    /**
     * Copies every display value out of dialogInfo at once, so later changes to dialogInfo do not
     * reach the dialog.
     */
    public ScoreDialog(Activity context, ScoreDialogInfo dialogInfo) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        mSongName = dialogInfo.getSongName();
        mScoreLevel = dialogInfo.getLevel();
        mScoreValue = dialogInfo.getTotalScore();
        mScoreCalorie = dialogInfo.getScoreCalorie();
        mShouldShowSaveEntrance = dialogInfo.getShouldShowSaveEntrance();
        mShouldShowNextButton = dialogInfo.getShowNextButton();
    }

    private void applyCompat() {
    }

    /**
     * Countdown length in milliseconds, 8 × 1000 = 8000, which is passed to onCountDownFinish.
     */
    public static int countDownTime() {
        return SCORE_COUNT_DOWN_TIME * 1000;
    }

    /**
     * Does nothing once the host activity is destroyed. tvLeftBtn is assigned in init, so this
     * relies on onCreate having run. Removing the tick first keeps the countdown from firing after
     * dismissal.
     */
    @Override
    public void dismiss() {
        if (context == null || context.isDestroyed()) {
            return;
        }
        tvLeftBtn.removeCallbacks(checkTimeRunnable);
        super.dismiss();
    }

    public void init() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
        //设置居中
        window.setGravity(Gravity.CENTER);
        // 状态栏适配
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_score_dialog, null);
        setContentView(view);
        tvSongName = view.findViewById(R.id.tvSongName);
        ivScoreLevel = view.findViewById(R.id.ivScoreLevel);
        tvScore = view.findViewById(R.id.tvScore);
        tvLeftBtn = view.findViewById(R.id.tvLeftBtn);
        tvRightBtn = view.findViewById(R.id.tvRightBtn);

        // Without the save entrance the right button is removed from the layout, leaving only the
        // left button.
        if (mShouldShowSaveEntrance) {
            tvRightBtn.setOnHoverListener(onHoverListener);
            tvRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvLeftBtn.removeCallbacks(checkTimeRunnable);
                    dismiss();
                    if (mOnClickListener != null) {
                        mOnClickListener.onClickSaveAndPush();
                    }
                }
            });
        } else {
            tvRightBtn.setVisibility(View.GONE);
        }

        if (mShouldShowNextButton) {
            // The label starts at the full 8 seconds; the first decrement comes 1000 ms later in
            // checkTimeRunnable.
            tvLeftBtn.setText(KtvSdkManager.getApplication().getResources().getString(R.string.ktv_karaoke_activity_score_tip, nextSongTime));
            tvLeftBtn.postDelayed(checkTimeRunnable, CHECK_TIME_INTERNAL);
            tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvLeftBtn.removeCallbacks(checkTimeRunnable);
                    dismiss();
                    if (mOnClickListener != null) {
                        mOnClickListener.onClickNextSong();
                    }
                }
            });
        } else {
            // Without the next button no countdown is posted; this button closes the dialog and
            // finishes the host activity without calling the listener.
            tvLeftBtn.setText("关闭弹窗");
            tvLeftBtn.setOnClickListener((view1) -> {
                this.dismiss();
                context.finish();
            });
        }
        tvSongName.setText(mSongName);

        // A positive calorie value takes precedence over the score: 120 shows "消耗120卡路里", while 0
        // with a score of 95 shows "95分".
        if (mScoreCalorie > 0) {
            tvScore.setText("消耗" + mScoreCalorie + "卡路里");
        } else {
            tvScore.setText(mScoreValue + "分");
        }
        ivScoreLevel.setImageResource(RANK_LEVEL_BIG[mScoreLevel]);
        // Routes cancellation to onCancel below, which reports it as onKeyBackEvent.
        setOnCancelListener(this);
        // The left button gets the hover handler in both branches; the right button gets it only
        // when the save entrance is shown.
        tvLeftBtn.setOnHoverListener(onHoverListener);
    }

    /**
     * Moves focus to the view under a hovering pointer, so pointer and key navigation highlight
     * the same button. Returning true consumes every hover event, including exits.
     */
    private View.OnHoverListener onHoverListener = new View.OnHoverListener() {
        @Override
        public boolean onHover(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_HOVER_MOVE:
                case MotionEvent.ACTION_HOVER_ENTER:
                    v.requestFocus();
                    break;
            }
            return true;
        }
    };

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mOnClickListener != null) {
            mOnClickListener.onKeyBackEvent(this);
        }
    }

    /**
     * applyCompat runs before the dialog's own setup and init runs after it, so the views exist
     * once onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyCompat();
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener is told first, and the default key handling still runs afterwards, so the
        // dialog may then be cancelled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mOnClickListener != null) {
                mOnClickListener.onKeyBackEvent(this);
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        KLog.debug(TAG, "onTouchEvent: " + event);


        return super.onTouchEvent(event);
    }

    /**
     * Chained setters such as this one only take effect if called before the first show, since
     * init reads the fields once from onCreate.
     */
    public ScoreDialog scoreCalorie(int scoreCalorie) {
        this.mScoreCalorie = scoreCalorie;
        return this;
    }

    public ScoreDialog scoreLevel(int scoreLevel) {
        this.mScoreLevel = scoreLevel;
        return this;
    }

    public ScoreDialog scoreValue(int scoreValue) {
        this.mScoreValue = scoreValue;
        return this;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    public ScoreDialog shouldShowSaveEntrance(boolean shouldShowSaveEntrance) {
        this.mShouldShowSaveEntrance = shouldShowSaveEntrance;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    public ScoreDialog songName(String songName) {
        this.mSongName = songName;
        return this;
    }

    /**
     * Each run lowers nextSongTime by one and reposts itself while time remains: 8 becomes 7 after
     * the first second, and the eighth run reaches 0, reports 8000 ms through onCountDownFinish
     * and dismisses. A run does nothing if the count is already zero or the dialog is no longer
     * showing.
     */
    private Runnable checkTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (nextSongTime <= 0 || !isShowing()) {
                tvLeftBtn.removeCallbacks(checkTimeRunnable);
                return;
            }
            nextSongTime = nextSongTime - 1;
            tvLeftBtn.setText(KtvSdkManager.getApplication().getResources().getString(R.string.ktv_karaoke_activity_score_tip, nextSongTime));
            if (nextSongTime > 0) {
                tvLeftBtn.postDelayed(checkTimeRunnable, CHECK_TIME_INTERNAL);
            } else if (nextSongTime == 0) {
                tvLeftBtn.removeCallbacks(checkTimeRunnable);
                if (isShowing()) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onCountDownFinish(ScoreDialog.countDownTime());
                    }
                    dismiss();
                }
            }
        }
    };

    public interface OnClickListener {
        void onClickNextSong();

        void onClickSaveAndPush();

        /**
         * Receives countDownTime(), 8000 ms, not the time that was left.
         */
        void onCountDownFinish(int playNextSongNow);

        void onKeyBackEvent(DialogInterface dialog);
    }
}
