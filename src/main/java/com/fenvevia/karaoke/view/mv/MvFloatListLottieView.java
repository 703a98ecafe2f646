/*
 * Shows the player's queue-count badge and, when the count grows, flies a small icon from where a
 * song was picked to the list icon before updating the number. Each count update from binding
 * becomes a Runnable in a static queue, stored with the new size and a copy of the start and end
 * points from MvPlayConsole. The queue, both lists and the busy flag are static, so all instances
 * share one sequence and run one animation at a time. Each item runs the flight, then the list
 * icon animation and the count slide-out, then the text change and slide-in, then hands over to
 * the next item.
 */
package com.fenvevia.karaoke.view.mv;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.view.KaraokeImageView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import zenvivik.compat.DensityUtils;
import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.SongActions;
import zenvivik.compat.UiStyleHelper;

/**
 * mv点歌列表动画
 */

public class MvFloatListLottieView extends ConstraintLayout {

    private static final String TAG = "MvFloatListLottieView";

    /**
     * These three grow by one entry per startAddSongAnimation call, and each Runnable removes the
     * head of sizeOri and locationList, so the n-th Runnable reads the n-th size and location.
     */
    private static final Queue<Runnable> animationQueue = new ArrayDeque<>();
    private static final List<List<Integer>> locationList = new ArrayList<>();
    private static final List<Integer> sizeOri = new ArrayList<>();
    /**
     * True from the moment a Runnable starts until its chain releases it; processNextAnimation
     * does nothing while it is set.
     */
    private static boolean isAnimating = false;

    private KaraokeImageView listIcon;
    private ImageView addLottieIcon;
    private TextView listSizeView;
    private boolean is23LandRight = false; //是不是23原有位置显示
    private Context context;
    /**
     * Count currently shown; a new size animates only when it is greater than this.
     */
    private int textContent;// 设置文字
    /**
     * Last list read from the selected levels: start X, start Y, end X, end Y.
     */
    private List<Integer> location = null;// 设置起始位置

    public MvFloatListLottieView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MvFloatListLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        setAttributes(attrs);
    }

    public MvFloatListLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        setAttributes(attrs);
    }

    /**
     * Vertical offset in units of the total vertical span: 0 at t=0 and -1 at t=1, peaking near
     * t=0.42 at about 0.1. With y = fromY + f·(fromY − toY), the icon first moves about a tenth of
     * the span away from the target, then lands exactly on toY. Example t=0.5: -0.3375 + 0.425 =
     * 0.0875.
     */
    private static float calculatePathY(float t) {
        return -2.7f * t * t * t + 1.7f * t * t;
    }

    /**
     * Uses the tablet-style layout when UiStyleHelper.isSupportedDeviceType is true; the code
     * needs the three child views below in whichever layout it inflates.
     */
    private void init() {
        int layoutResourceId = R.layout.mv_float_list_lottie_view;
        if (UiStyleHelper.isSupportedDeviceType()) {
            layoutResourceId = R.layout.mv_float_list_lottie_view_pad;
        }
        inflate(context, layoutResourceId, this);

        listIcon = findViewById(R.id.mv_list_lottie_icon);
        addLottieIcon = findViewById(R.id.iv_add_song_to_list);
        listSizeView = findViewById(R.id.mv_float_list_size);

        // Each click plays the list icon and adds a listener that, when the animation ends, sets
        // the queue index to 0 and removes itself, so one click causes one update.
        listIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listIcon.playAnimation();
                listIcon.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        MvPlayConsole.getInstance().getQueueIndex().setValue(0);
                        listIcon.removeAnimatorListener(this);
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
            }
        });
        // One-shot: once listIcon has been laid out, it is passed to
        // SongActions.setSongLottieLocation, then the listener removes itself.
        listIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SongActions.setSongLottieLocation(listIcon, false);

                listIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Binding entry: changes the landscape flag and reapplies the margins.
     */
    @BindingAdapter("mvFloat23LandRight")
    public static void setMvFloat23LandRight(MvFloatListLottieView view, boolean mvFloat23LandRight) {
        view.is23LandRight = mvFloat23LandRight;
        view.setMargin();
    }

    /**
     * Binding entry for the queue size; it goes through the animation queue rather than setting
     * the text directly.
     */
    @BindingAdapter("mvFloatListSize")
    public static void setMvFloatListSize(MvFloatListLottieView view, int content) {
        view.setTextContent(content);
    }

    /**
     * 0 gives empty text, more than 99 gives "99+", and anything else gives the number, e.g. 7 →
     * "7", 120 → "99+".
     */
    private String listSize(int size) {
        if (size == 0) {
            return "";
        } else if (size > 99) {
            return "99+";
        } else {
            return Integer.toString(size);
        }
    }

    /**
     * Starts the head Runnable only when none is running, on the calling thread. The flag is set
     * before run(), so while an animation is in flight, further calls only queue.
     */
    private static void processNextAnimation() {
        if (!isAnimating && !animationQueue.isEmpty()) {
            Runnable nextAnimation = animationQueue.poll();
            if (nextAnimation != null) {
                isAnimating = true;
                nextAnimation.run();
            }
        }
    }

    /**
     * Index 1 is the initial count and index 0 the landscape flag; the text and margins are
     * applied only when attributes are present.
     */
    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MvFloatListLottieView);
            if (a.hasValue(1)) {
                textContent = a.getInteger(1, 0);
            }
            if (a.hasValue(0)) {
                is23LandRight = a.getBoolean(0, false);
            }
            a.recycle();

            listSizeView.setText(listSize(textContent));
            setMargin();
        }
    }

    /**
     * Records the new size and a copy of the selected levels before queuing, or an empty list when
     * there are none, so later changes to that LiveData do not alter what the queued Runnable
     * sees. listIcon is handed to SongActions first, and resetSongLottieLocation runs after the
     * levels are read.
     */
    private synchronized void startAddSongAnimation(int size) {
        SongActions.setSongLottieLocation(listIcon, false);
        location = MvPlayConsole.getInstance().getSelectedLevels().getValue();
        sizeOri.add(size);
        List<Integer> lottieLocation = new ArrayList<>();
        if (!CollectionUtils.isEmpty(location)) {
            lottieLocation.addAll(location);
        }
        locationList.add(lottieLocation);
        Logger3.debug(TAG, "size list: " + sizeOri);
        Logger3.debug(TAG, "locationList: " + locationList);
        SongActions.resetSongLottieLocation();
        // Pops the head size and location before deciding, so the queue and both lists stay
        // aligned whichever branch runs.
        Runnable listAnimationRun = () -> {
            int currentSize = sizeOri.get(0);
            List<Integer> currentLottieLocation = locationList.get(0);
            Logger3.debug(TAG, "currentSize : " + currentSize);
            Logger3.debug(TAG, "currentLottieLocation: " + currentLottieLocation);
            sizeOri.remove(0);
            if (!CollectionUtils.isEmpty(locationList)) {
                locationList.remove(0);
            }
            // Animates only when the size grew past the shown count and the location has four
            // values with a start point other than (0, 0). Example: shown 3 and new 4 with [500,
            // 300, 900, 80] animates; new 3, or an empty list, only updates the text.
            if (currentSize > textContent && !CollectionUtils.isEmpty(currentLottieLocation) && currentLottieLocation.size() == 4 && !(currentLottieLocation.get(0) == 0 && currentLottieLocation.get(1) == 0)) {
                // Updated before the animation so the fadeOut listener shows the new count.
                textContent = currentSize;
                float startX = currentLottieLocation.get(0);
                float startY = currentLottieLocation.get(1);
                float endX = currentLottieLocation.get(2);
                float endY = currentLottieLocation.get(3);

                Logger3.debug(TAG, "startAddSongAnimation startX: " + startX + " ;startY " + startY + " ;endX " + endX + " ;endY " + endY);

                // 获取父布局的位置
                View parent = (View) addLottieIcon.getParent();
                // The location values are treated as screen coordinates. Subtracting the parent's
                // on-screen origin gives parent-relative values for setX/setY. Example: start
                // (500, 300) with the parent at (100, 50) gives (400, 250).
                int[] parentLocation = new int[2];
                parent.getLocationOnScreen(parentLocation);
                int parentX = parentLocation[0];
                int parentY = parentLocation[1];

                // 减去父布局的偏移值
                float fromX = startX - parentX;
                float fromY = startY - parentY;
                float toX = endX - parentX;
                float toY = endY - parentY;
                // 设置addLottieIcon的位置
                addLottieIcon.setX(fromX);
                addLottieIcon.setY(fromY);
                addLottieIcon.setVisibility(VISIBLE);

                Logger3.debug(TAG, "startAddSongAnimation startX: " + fromX + " ;startY " + fromY + " ;endX " + toX + " ;endY " + toY);
                // Drives the flight from 0 to 1 over 800ms; the update listener turns each
                // fraction into a position.
                ValueAnimator pathAnimator = ValueAnimator.ofFloat(0f, 1f);
                pathAnimator.setDuration(800);   //设置曲线运动时间
                // Count slide-out: fades to 0 and rises by the text height over 200ms; fadeIn and
                // down later bring it back from one height below.
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(listSizeView, "alpha", 1f, 0f);
                fadeOut.setDuration(200);

                ObjectAnimator up = ObjectAnimator.ofFloat(listSizeView, "translationY", 0f, -listSizeView.getHeight());
                up.setDuration(200);

                ObjectAnimator heightAnimation = ObjectAnimator.ofInt(listSizeView, "height", listSizeView.getHeight(), listSizeView.getHeight());
                heightAnimation.setDuration(200);

                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(listSizeView, "alpha", 0f, 1f);
                fadeIn.setDuration(200);

                ObjectAnimator down = ObjectAnimator.ofFloat(listSizeView, "translationY", listSizeView.getHeight(), 0f);
                down.setDuration(200);

                ObjectAnimator heightAnimation1 = ObjectAnimator.ofInt(listSizeView, "height", listSizeView.getHeight(), listSizeView.getHeight());
                heightAnimation1.setDuration(300);


                // 创建放大动画
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(addLottieIcon, "scaleX", 0f, 1f);
                scaleXAnimator.setDuration(300);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(addLottieIcon, "scaleY", 0f, 1f);
                scaleYAnimator.setDuration(300);

                // 创建缩小动画
                ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(addLottieIcon, "scaleX", 1f, 0f);
                scaleXAnimator2.setDuration(100);

                ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(addLottieIcon, "scaleY", 1f, 0f);
                scaleYAnimator2.setDuration(100);

                // 设置插值器，使动画更加流畅
                scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                scaleXAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
                scaleYAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());

                // 创建放大和缩小动画的AnimatorSet，放大动画先启动，缩小动画后启动
                AnimatorSet scaleAnimatorSet = new AnimatorSet();
                scaleAnimatorSet.play(scaleXAnimator).with(scaleYAnimator).before(scaleXAnimator2).with(scaleYAnimator2).after(200);
                scaleAnimatorSet.setDuration(600);
                // Only pathAnimator is played in this set; its listener shows the icon at the
                // start and, at the end, hides it and resets its scale to 1.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(pathAnimator);
                animatorSet.setDuration(800);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Logger3.debug(TAG, "startAddSongAnimation22 end");
                        addLottieIcon.setVisibility(GONE);
                        addLottieIcon.setScaleX(1.0f);
                        addLottieIcon.setScaleY(1.0f);
                    }


                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        addLottieIcon.setVisibility(VISIBLE);
                        Logger3.debug(TAG, "startAddSongAnimation22 start");
                    }
                });
                pathAnimator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    float startXTemp = fromX;
                    float startYTemp = fromY;
                    float endXTemp = toX;
                    float endYTemp = toY;

                    float x = startXTemp + value * (endXTemp - startXTemp); //需要沿x轴实时移动
                    float finalY = calculatePathY(value);  //根据曲线原理，沿途需要根据值改变Y轴
                    // At value 1 the curve gives -1, so y equals toY; between the ends the offset
                    // scales with the start-to-end span.
                    float y = startYTemp + finalY * (startYTemp - endYTemp);  //需要Y轴实时移动
                    addLottieIcon.setX(x);
                    addLottieIcon.setY(y);
                });
                pathAnimator.addListener(new Animator.AnimatorListener() {    //动画监听
                    @Override
                    public void onAnimationStart(Animator animation) {
                        addLottieIcon.setVisibility(VISIBLE);
                        Logger3.debug(TAG, "startAddSongAnimation start");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Flight done: hide the icon, play the list icon and start the count
                        // slide-out; the queue is released only when fadeOut ends.
                        addLottieIcon.setVisibility(GONE);
                        Logger3.debug(TAG, "startAddSongAnimation end");
                        listIcon.playAnimation();
                        fadeOut.start();
                        up.start();
                        heightAnimation.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // A cancelled flight skips the count update and releases the queue at
                        // once.
                        addLottieIcon.setVisibility(GONE);
                        isAnimating = false;
                        processNextAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                fadeOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The text changes while hidden, the translation resets, then the new
                        // count slides in. isAnimating is cleared as fadeIn starts, so the next
                        // queued item can begin while the slide-in is still running.
                        listSizeView.setText(listSize(textContent));
                        listSizeView.setTranslationY(0);
                        fadeIn.start();
                        down.start();
                        heightAnimation1.start();
                        isAnimating = false;
                        processNextAnimation();
                    }
                });
                animatorSet.start();
            } else {
                // 当前的size减少或者不变，或者没有坐标，不执行动效
                Logger3.debug(TAG, "当前的size减少或者不变，或者没有坐标，不执行动效");
                // No flight: the text jumps to the new size, even a smaller one, and the queue
                // moves on synchronously.
                textContent = currentSize;
                listSizeView.setText(listSize(currentSize));
                isAnimating = false;
                processNextAnimation();
            }
        };
        // Queued after the data it reads, then tried at once; if another animation is running, it
        // waits for that one's release.
        animationQueue.add(listAnimationRun);
        processNextAnimation();
    }

    /**
     * Reloads the list icon animation and the count color so they follow the resources of the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        listIcon.setLottieAnimIcon(R.raw.ic_media_list);
        listSizeView.setTextColor(getResources().getColor(R.color.mv_list_count_text));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * setting_root must carry ConstraintLayout params. Only when not in the landscape-right
     * position and not a standalone or DiPad device are the margins changed: left 330dp, and
     * bottom 156dp on special devices or 48dp on others. Otherwise the current params are set back
     * unchanged. listIcon is then passed to SongActions again.
     */
    public void setMargin() {
        ViewGroup msRoot = (ConstraintLayout) findViewById(R.id.setting_root);
        ConstraintLayout.LayoutParams msLayoutParams = (ConstraintLayout.LayoutParams) msRoot.getLayoutParams();
        if (!is23LandRight && //不等于23 AB面原有位置
            !UiStyleHelper.isStandaloneDeviceType() && //车机一体化
            !DeviceInfoUtils.isDiPad() //车机2.3 是独立一行
        ) {
            msLayoutParams.leftMargin = DensityUtils.dpToPx(context, 330);
            int bottomMargin = DensityUtils.dpToPx(context, UiStyleHelper.isSpecialDeviceType() ? 156 : 48);
            msLayoutParams.bottomMargin = bottomMargin;
        }
        msRoot.setLayoutParams(msLayoutParams);
        SongActions.setSongLottieLocation(listIcon, false);
    }

    /**
     * Does not set the text directly: it queues the size through startAddSongAnimation, which
     * decides between the animation and a plain update.
     */
    public void setTextContent(int size) {
        Logger3.info(TAG, "startAddSongAnimation: " + size + " " + textContent);
        startAddSongAnimation(size);
    }
}
