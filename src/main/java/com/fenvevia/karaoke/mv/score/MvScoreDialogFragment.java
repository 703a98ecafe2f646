/*
 * Shows a song's score as a full-screen dialog and closes it by itself after a countdown. initData
 * fills the view model from the ScoreBean and starts a ten-second timer. initListener routes
 * clickEvent codes to handleClickEvent and catches the back key. When the bean has a score,
 * showScore plays a grade-specific PAG animation with the score values and a generated chart
 * image. Ending the timer, pressing back or clicking all end up calling the listener and dismiss,
 * and onDismiss stops the timer and blocks the delayed animation start.
 */
package com.fenvevia.karaoke.mv.score;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseDialogFragment;
import com.fenvevia.karaoke.beans.ScoreBean;
import com.fenvevia.karaoke.databinding.DialogMvScoreBinding;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGScaleMode;

import zenvivik.compat.Logger3;
import zenvivik.compat.SettlementUtil;
import zenvivik.compat.ToastHelper;

/**
 * Full-screen dialog that shows the score of a finished song and closes by itself after a
 * countdown. Arguments are also stored in a Bundle and read back into the fields on create.
 */
public class MvScoreDialogFragment extends BaseDialogFragment<DialogMvScoreBinding,MvScoreDialogViewModel> {
    public ScoreActionListener listener;

    /**
     * currentCountDown holds 10 as a reset marker and is turned into 10000 ms here. A new timer is
     * built only when none exists or the marker is set, so calling this while a timer runs does
     * nothing. After stopCountdown the remaining time resumes: stopping at 6000 ms left starts a
     * new 6000 ms timer.
     */
    public void startCountdown() {
        Logger3.log("MvScoreDialogFragment","startCountdown:  currentCountDown: " + currentCountDown);
        if (countDownTimer == null || currentCountDown == 10) {
            if (currentCountDown == 10) {
                currentCountDown = 10 * 1000;
            }
            countDownTimer = new CountDownTimer(currentCountDown, tickInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 更新剩余时间
                    currentCountDown = millisUntilFinished;
                    // Shows whole seconds rounded down, so 9400 ms left shows 9.
                    viewModel.countdownText.set(String.format(getString(R.string.mv_score_count_down),currentCountDown / 1000));
                }

                @Override
                public void onFinish() {
                    // 倒计时结束，自动关闭弹窗
                    currentCountDown = 10;
                    // Sends the same code as a close click, so timing out calls onClose and
                    // dismisses.
                    viewModel.clickEvent.setValue(1);
                }
            }.start();
        }
    }

    public void stopCountdown() {
        Logger3.log("MvScoreDialogFragment","stopCountdown");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void loadData() {

    }
    public ScoreBean scoreBean;
    public boolean replay;

    public MvScoreDialogFragment() {
    }

    /**
     * The score and replay flag also go into the arguments so onCreate can restore them after the
     * fragment is recreated. The listener is not in the bundle and stays null after recreation.
     */
    public MvScoreDialogFragment(ScoreBean score, boolean replay, ScoreActionListener listener) {
        this.scoreBean = score;
        this.replay = replay;
        this.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putSerializable("scoreBean", score);
        bundle.putSerializable("isReplay", replay);
        setArguments(bundle); // ✅ 放 arguments
    }


    /**
     * Tick length in milliseconds; the on-screen text changes once per tick.
     */
    public final int tickInterval = 1000; // 每秒更新一次
    /**
     * Either the reset marker 10 or the milliseconds left on the current timer; see
     * startCountdown.
     */
    public long currentCountDown = 10; // 剩余时间

    public CountDownTimer countDownTimer;
    /**
     * Set to true when either click code is handled.
     */
    public boolean clicked = false;
    /**
     * Set on dismiss so the delayed adjustBackgroundScale stops before it touches the view.
     */
    public boolean isFinished = false;
    @Override
    public void initData() {
        // With no bean, an empty one is used so the lines below can read it, and no score is
        // shown. A bean with a total score of 0 also counts as having no score.
        if(scoreBean == null){
            scoreBean = new ScoreBean();
            viewModel.hasScore.set(false);
        }else {
            viewModel.hasScore.set(scoreBean.getTotalScore() != 0);
        }
        viewModel.scoreField.set(scoreBean);
        viewModel.songTitle.set(String.format(getString(R.string.mv_score_title),scoreBean.getSongName()));
        viewModel.hasMicFile.set(scoreBean.isHasMicFile());
        startCountdown();
    }
    @Override
    public boolean isTransparentBackground() {
        return false;
    }

    @Override
    public void initListener() {
        viewModel.clickEvent.observe(this, code->{
            handleClickEvent(code);
        });
        // showScore runs only if hasScore is already true, so this depends on initData having set
        // the flag.
        if (Boolean.TRUE.equals(viewModel.hasScore.get())) {
            showScore();
        }
        // 注册返回键监听
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this::handleKeyEvent);
        }
    }

    @Override
    public void handleBack() {
        Logger3.log("MvScoreDialogFragment","handleOnBackPressed");
        // Dismisses only when a listener is set; with none, the back key is still consumed and the
        // dialog stays open.
        if (listener != null) {
            listener.onClose();
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mv_score;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fields are read back from the arguments before super.onCreate, so they are ready for
        // later setup even when the no-argument constructor was used.
        Bundle args = getArguments();
        if (args != null) {
            scoreBean = (ScoreBean) args.getSerializable("scoreBean");
            replay = args.getBoolean("isReplay");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Fills the whole screen with a transparent window and hides the status and navigation
        // bars, so only the layout's own content is visible.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // 设置窗口背景为透明
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            // 隐藏状态栏
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            // 隐藏导航栏（底部三大金刚键）
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // 隐藏底部导航栏
                            android.view.View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
            );
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Set before stopCountdown so a pending adjustBackgroundScale sees the dialog as finished.
        // Clearing scoreBean drops the bean for this instance.
        isFinished = true;
        scoreBean = null;
        stopCountdown();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timer so it stops ticking against a view that has been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Code 0 is the mic-file path and code 1 is close; any other code is ignored. Code 0 stops
     * with a toast if there is no mic file, and a listener whose onConfirm returns false keeps the
     * dialog open. Every other handled path ends in dismiss.
     */
    private void handleClickEvent(Integer code) {
        Logger3.log("MvScoreDialogFragment","clickEvent： " + code);
        switch (code) {
            case 0:
                if(!scoreBean.isHasMicFile()){
                    ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.mic_file_valid),1);
                    return;
                }
                clicked = true;
                if(listener != null && !listener.onConfirm()){
                    return;
                }
                break;
            case 1:
                clicked = true;
                if (listener != null) {
                    listener.onClose();
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    private boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only on ACTION_UP, so one press of back runs handleBack once. Returning true
        // consumes that event, and all other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // 处理返回键
            handleBack();
            return true;
        }
        return false;
    }

    /**
     * A missing bean is replaced by an empty one, so the default grade branch is used.
     */
    public final void showScore() {
       
        if (this.scoreBean == null){
            this.scoreBean = new ScoreBean();
        }

        AssetManager assets = activity.getAssets();
        PAGFile pagFile;
        int bgColor;
        int strokeColor;

        // Each grade string picks an animation asset and two colour resources. Any unlisted grade
        // uses the C set.
        switch (this.scoreBean.getLevel()) {
            case "SSS":{
                pagFile = PAGFile.Load(assets, "sss_pag.pag");
                bgColor = R.color.background_sss_color;
                strokeColor = R.color.text_sss_color;
            }break;
            case "SS": {
                pagFile = PAGFile.Load(assets, "ss_pag.pag");
                bgColor = R.color.background_ss_color;
                strokeColor = R.color.text_ss_color;
            } break;
            case "S": {
                pagFile = PAGFile.Load(assets, "s_pag.pag");
                bgColor = R.color.background_s_color;
                strokeColor = R.color.text_s_color;
            } break;
            case "A": {
                pagFile = PAGFile.Load(assets, "a_pag.pag");
                bgColor = R.color.background_a_color;
                strokeColor = R.color.text_a_color;
            } break;
            case "B": {
                pagFile = PAGFile.Load(assets, "b_pag.pag");
                bgColor = R.color.background_b_color;
                strokeColor = R.color.text_b_color;
            }break;
            case "C":
            default:  {
                pagFile = PAGFile.Load(assets, "c_pag.pag");
                bgColor = R.color.background_c_color;
                strokeColor = R.color.text_c_color;
            } break;

        }

        binding.effectView.setComposition(pagFile);
        binding.effectView.setRepeatCount(1);

        // 设置分数文本
        int segmentScore = (int) (this.scoreBean.getAverageScore());
        int scoreLongTone = this.scoreBean.getFinalLongToneScore();
        int scoreSkill = this.scoreBean.getFinalSkillScore();
        int scoreRhythm = this.scoreBean.getFinalRhythmScore();
        int scoreStability = this.scoreBean.getFinalStableScore();
        int scoreDynamics = this.scoreBean.getFinalDynamicScore();

      
        // Text layers 0 to 5 get the average and the five sub-scores, layer 12 a fixed label, and
        // layer 11 the total score.
        SettlementUtil.replaceText(pagFile, 0, String.valueOf(segmentScore));
        SettlementUtil.replaceText(pagFile, 1, String.valueOf(scoreLongTone));
        SettlementUtil.replaceText(pagFile, 2, String.valueOf(scoreSkill));
        SettlementUtil.replaceText(pagFile, 3, String.valueOf(scoreRhythm));
        SettlementUtil.replaceText(pagFile, 4, String.valueOf(scoreStability));
        SettlementUtil.replaceText(pagFile, 5, String.valueOf(scoreDynamics));
        SettlementUtil.replaceText(pagFile, 12, "获取分数");
        SettlementUtil.replaceText(pagFile, 11, String.valueOf(this.scoreBean.getTotalScore()));


        //绘制动态背景
        int width = activity.getResources().getDimensionPixelSize(R.dimen.dp_335);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.dp_335);
        // The chart takes its values in the order rhythm, skill, long tone, dynamics, stability,
        // which differs from the text-layer order above.
        int[] values = new int[]{
                scoreRhythm,
                scoreSkill,
                scoreLongTone,
                scoreDynamics,
                scoreStability
        };

        int bgIndex = 0;
        // A 335 dp square chart bitmap is drawn with the grade colours and replaces image layer 0
        // of the animation.
        PAGImage image2 = PAGImage.FromBitmap(SettlementUtil.createSettlementBitmap(activity,width,height,values,bgColor,strokeColor));
        SettlementUtil.replaceImage(pagFile, bgIndex,image2);


        // The view's size is read after a 200 ms delay instead of right away, and playback starts
        // there.
        binding.effectView.postDelayed(()->{
            adjustBackgroundScale();
        },200);


    }
    private void adjustBackgroundScale() {
        if (isFinished) {
            Logger3.log("MvScoreDialogFragment","isFinished");
            return;
        }
        int bgWidth = binding.effectView.getWidth();
        int bgHeight = binding.effectView.getHeight();
        // Each ratio compares the view with the 2560 by 2440 reference as larger over smaller, so
        // it is never below 1. For example, width 2400 gives 2560/2400 ≈ 1.067 and height 2300
        // gives 2440/2300 ≈ 1.061. A width or height of 0 gives Infinity through float division.
        float scaleX = (float)Math.max(2560,bgWidth) / Math.min(2560,bgWidth);
        float scaleY = (float)Math.max(2440,bgHeight) / Math.min(2440,bgHeight);
        Logger3.log("MvScoreDialogFragment","bgWidth:" + bgWidth + " bgHeight:" + bgHeight);
        Logger3.log("MvScoreDialogFragment","scaleX:" + scaleX + " scaleY:" + scaleY);
        // If both ratios are under 1.12, the view is scaled evenly by the larger ratio; in the
        // example both axes get 1.067. An exact 1:1 match gets 1.01. A larger mismatch, such as a
        // width of 1920 giving a ratio of 1.333, switches to Zoom scale mode instead.
        if (Math.max(scaleX,scaleY) < 1.12){
            if (scaleX < scaleY){
                binding.effectView.setScaleX(scaleY);
                binding.effectView.setScaleY(scaleY);
            }else if (scaleX == scaleY && scaleY ==1){
                binding.effectView.setScaleX(1.01f);
                binding.effectView.setScaleY(1.01f);
            }else {
                binding.effectView.setScaleX(scaleX);
                binding.effectView.setScaleY(scaleX);
            }
        }else {
            binding.effectView.setScaleMode(PAGScaleMode.Zoom);
        }
        binding.effectView.play();
    }
    // 监听器接口
    public interface ScoreActionListener {
        void onClose();
        /**
         * Returning false keeps the dialog open after the mic-file click; true, or having no
         * listener, lets it dismiss.
         */
        boolean onConfirm();
    }
}
