/*
 * Turns vertical drags into screen brightness changes on the left half and music volume changes on
 * the right half, shown on an overlay with a progress bar and a value. onTouchEvent feeds each
 * event to a GestureDetectorCompat whose GestureListener does the work. Its onDown calls initData,
 * which reads the current level for the touched half and sets the bar's range. Its onScroll calls
 * adjustBrightness or adjustVolume with the drag's share of the view height. screenBrightness and
 * currentVolume hold the running level between these calls, and brightness is written to the
 * window of the Activity that the context is cast to.
 */
package com.fenvevia.karaoke.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.fenvevia.karaoke.R;
import com.fenvevia.widget.BydProgressBar;

import zenvivik.compat.Logger3;

public class GestureControlView extends ConstraintLayout {

    private static final String TAG = "GestureControlView";
    private GestureDetectorCompat gestureDetector;
    private LinearLayout gestureLayout;
    private BydProgressBar progressBar;
    private TextView currentSize;
    private ImageView currentSizeImage;
    /**
     * Brightness on a 0-100 scale, reloaded by initData on each left-half touch and divided by 100
     * when written to the window.
     */
    private float screenBrightness = 0;
    /**
     * Volume in STREAM_MUSIC steps, reloaded by initData on each right-half touch.
     */
    private int currentVolume = 0;

    public GestureControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 屏幕亮度调整范围0-100
     *
     * @param screenPercent 滑动距离占控件高度的比例
     * @param isGoDown      为true时调高亮度，否则调低
     */
    private void adjustBrightness(float screenPercent, boolean isGoDown) {
        try {
            if (isGoDown) {
                // percent is the drag's total share of the view height since the touch began, and
                // each scroll callback adds ten times that share again. For a 1000 px view with
                // the finger 200 px above its start, each callback adds 2 points, so the change
                // speeds up as the drag goes on.
                screenBrightness += screenPercent * 10;
            } else {
                screenBrightness -= screenPercent * 10;
            }
            if (screenBrightness < 0) {
                screenBrightness = 0;
            } else if (screenBrightness > 100) {
                screenBrightness = 100;
            }
            // A context that is not an Activity makes this cast throw; the catch below logs it and
            // the window is left unchanged.
            Activity activity = (Activity) getContext();
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = (screenBrightness / 100f);  // 将亮度转换为[0-1]范围内的值
            window.setAttributes(lp);
            progressBar.setProgress((int) screenBrightness);
            Logger3.info(TAG, "adjustBrightness screenBrightness" + screenBrightness);
            currentSize.setText(String.valueOf((int) screenBrightness));
        } catch (Exception exception) {
            Logger3.info(TAG, "adjustBrightness exception" + exception);
        }
    }

    private void adjustVolume(float screenPercent, boolean isGoDown) {
        if (isGoDown) {
            // Compound assignment onto an int truncates: from volume 5, adding 0.5 gives 5.5 and
            // stays 5, while subtracting 0.5 gives 4.5 and becomes 4.
            currentVolume += screenPercent * 10;
        } else {
            currentVolume -= screenPercent * 10;
        }
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Capped at the stream maximum.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume >= maxVolume) {
            currentVolume = maxVolume;
        }
        if (currentVolume <= 0) {
            currentVolume = 0;
        }
        // Flag 0 sets the volume without the system volume UI, and the overlay shows the level
        // instead.
        int flag = 0;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, flag);
        progressBar.setProgress(currentVolume);
        currentSize.setText(String.valueOf(currentVolume));
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.view_gesture_control, this);
        gestureLayout = findViewById(R.id.ll_gesture_layout);
        progressBar = findViewById(R.id.sb_progress);
        currentSize = findViewById(R.id.tv_size_gesture);
        currentSizeImage = findViewById(R.id.iv_size_gesture);
        gestureDetector = new GestureDetectorCompat(context, new GestureListener());
    }

    private void initData(MotionEvent e) {
        try {
            // The half is chosen from the touch-down point, the same split onScroll makes with e1,
            // so the range set here fits the adjustment that follows.
            if (e.getX() > getWidth() / 2f) {
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                // The bar's range follows the stream's own minimum and maximum.
                progressBar.setMax(maxVolume);
                progressBar.setMin(minVolume);
                currentSize.setText(String.valueOf(currentVolume));
                currentSizeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_volume));
                Logger3.info(TAG, "initData currentVolume: " + currentVolume);
            } else {
                Activity activity = (Activity) getContext();
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // A window that follows the system brightness reports -1, so the system setting
                // (0-255) is read instead.
                screenBrightness = lp.screenBrightness * 100;
                if (screenBrightness < 0) {
                    screenBrightness = Settings.System.getInt(getContext().getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS) / 255f * 100;
                }
                // Brightness uses a fixed 0-100 bar, matching the scale of screenBrightness.
                progressBar.setMax(100);
                progressBar.setMin(0);
                currentSize.setText(String.valueOf((int) screenBrightness));
                currentSizeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_brightness));
                Logger3.info(TAG, "initData: screenBrightness" + screenBrightness);
            }
        } catch (Exception exception) {
            Logger3.info(TAG, "initData exception" + exception);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 分发触摸事件到手势识别器
        Logger3.info(TAG, "onTouchEvent " + gestureDetector.onTouchEvent(event) + " action: " + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The overlay is hidden 300 ms after the finger lifts.
            gestureLayout.postDelayed(() -> gestureLayout.setVisibility(GONE), 300L);
        }
        // Consuming every event, including the down, keeps the rest of the gesture coming to this
        // view.
        return true;

    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Logger3.info(TAG, "onDown ");
            initData(e);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 处理滑动手势的逻辑
            // 左侧显示屏幕亮度调整，右侧显示媒体音量调整
            try {
                // Positive when the finger is above its start point; only the absolute value is
                // passed on, and the direction is taken from distanceY.
                float percent = (e1.getY() - e2.getY()) / GestureControlView.this.getHeight();
                // Mostly horizontal scrolls return false and leave the overlay as it is.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    gestureLayout.setVisibility(VISIBLE);
                    if (e1.getX() < (GestureControlView.this.getWidth() / 2f)) {
                        // distanceY is the previous y minus the current y, so a value of 1 or more
                        // raises the level and anything less lowers it.
                        adjustBrightness(Math.abs(percent), distanceY >= 1);
                    } else {
                        adjustVolume(Math.abs(percent), distanceY >= 1);
                    }
                    return true;
                }

            } catch (Exception e) {
                // Any exception from the adjustment hides the overlay and reports the scroll as
                // unhandled.
                gestureLayout.setVisibility(GONE);
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 处理单击手势的逻辑
            Logger3.info(TAG, "onSingleTapUp: Click detected");
            // 在单击事件中调用 performClick()
            GestureControlView.this.performClick();
            return true;
        }

    }


}
