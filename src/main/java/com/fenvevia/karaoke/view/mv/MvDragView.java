/*
 * Positions a lyric container vertically by setting its bottom margin from a show-type code, and
 * in type 1 lets the user drag it up and down inside its parent. XML attributes or data binding
 * set the type, the score flag and the landscape flag, and each binding call reruns
 * updatePosition. During a drag, onTouchEvent moves the view with layout() and applies the same
 * shift to its margins. It then saves the bounds and margins in the last* fields, which a later
 * type-1 updatePosition restores instead of the default.
 */
package com.fenvevia.karaoke.view.mv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.fenvevia.karaoke.R;

import zenvivik.compat.DensityUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.UiStyleHelper;

/**
 * 拖拽歌词自定义ConstraintLayout
 */

public class MvDragView extends ConstraintLayout {

    private static final String TAG = "MvDragView";

    /**
     * Bounds and margins saved after each drag step; updatePosition for type 1 reads both margins
     * being 0 as "never dragged".
     */
    public int lastBottom;
    public int lastTop;
    public int lastBottomMargin;
    public int lastTopMargin;
    /**
     * Show-type code 0 to 3 read by updatePosition; only 1 enables dragging.
     */
    public int showLyricType;
    //按下时触摸点的Y坐标值
    public float lastY;
    //是否是拖动歌词方式
    public boolean isSupportDrag;
    public boolean isOpenScore; //开启评分
    public boolean mv23LandRight; //2.3横屏下歌词位置显示
    /**
     * Set by any move after a press, even one of 0px, so the release is not treated as a click.
     */
    private boolean isDragging;
    private Context context;

    public MvDragView(Context context) {
        this(context, null);
        this.context = context;
    }

    public MvDragView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        setAttributes(attrs);
    }

    public MvDragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAttributes(attrs);
    }

    /**
     * As this code reads them, index 0 is the show type, 1 the landscape-right flag and 2 the
     * score flag; absent attributes leave the fields at 0 and false.
     */
    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MvDragView);
            if (a.hasValue(0)) {
                showLyricType = a.getInt(0, 0);
                isSupportDrag = showLyricType == 1;
            }
            if (a.hasValue(2)) {
                isOpenScore = a.getBoolean(2, true);
            }
            if (a.hasValue(1)) {
                mv23LandRight = a.getBoolean(1, false);
            }
            a.recycle();
        }
    }

    /**
     * Binding entry for the show type: updates the type and the drag flag together, then
     * recomputes the margins.
     */
    @BindingAdapter("isSupportDrag")
    public static void updateDragPosition(MvDragView view, int lyricViewShowType) {
        view.showLyricType = lyricViewShowType;
        view.isSupportDrag = lyricViewShowType == 1;
        updatePosition(view, lyricViewShowType);
    }

    /**
     * With requireAll false, an unbound attribute arrives as false; the stored show type is reused
     * for the margin pass.
     */
    @BindingAdapter(requireAll = false, value = {"setLyricMargin", "mv23LandRight"})
    public static void updateDragPosition(MvDragView view, boolean isOpenScore, boolean mv23LandRight) {
        view.isOpenScore = isOpenScore;
        view.mv23LandRight = mv23LandRight;
        updatePosition(view, view.showLyricType);
    }

    /**
     * The layout params must be margin params, or the cast fails. The top margin is cleared and
     * the bottom margin starts at 16dp, which the default branch keeps for unknown types. Example:
     * type 2 gives 186dp with scoring on and 42dp with it off.
     */
    private static void updatePosition(MvDragView view, int lyricViewShowType) {
        ConstraintLayout.MarginLayoutParams mLayoutParams = (ConstraintLayout.MarginLayoutParams) view.getLayoutParams();
        mLayoutParams.topMargin = 0;
        int bottomMargin = DensityUtils.dpToPx(view.context, 16);
        switch (lyricViewShowType) {
            case 0:
                bottomMargin = DensityUtils.dpToPx(view.context, 16);
                break;
            case 1:
                //卡拉OK模式跟随拖拽
                if (view.lastTopMargin == 0 && view.lastBottomMargin == 0) {
                    bottomMargin = DensityUtils.dpToPx(view.context, 0);
                } else {
                    // A drag was saved: put the view back at its last bounds at once and restore
                    // both margins so the next layout pass agrees.
                    view.layout(view.getLeft(), view.lastTop, view.getRight(), view.lastBottom);
                    mLayoutParams.topMargin = view.lastTopMargin;
                    bottomMargin = view.lastBottomMargin;
                    Logger3.debug(TAG, lyricViewShowType + " " + view.isOpenScore + " " + bottomMargin);
                }
                break;
            case 2:
                //mv带提示词&视频播放时默认都在最下面显示
                //判断是否有分数条
                if (view.isOpenScore) {
                    bottomMargin = DensityUtils.dpToPx(view.context, 186);
                } else {
                    bottomMargin = DensityUtils.dpToPx(view.context, 42);
                }
                break;
            case 3: //23 横屏下歌词显示位置
                //判断车机单独一行适配
                if (UiStyleHelper.isStandaloneDeviceType() || DeviceInfoUtils.isDiPad()) {
                    // Standalone or DiPad devices get 316dp, or 230dp when the landscape-right
                    // flag is set; other devices get 184dp.
                    bottomMargin = DensityUtils.dpToPx(view.context, 316);
                    if (view.mv23LandRight) bottomMargin = DensityUtils.dpToPx(view.context, 230);
                } else {
                    bottomMargin = DensityUtils.dpToPx(view.context, 184);
                }
                break;
            default:
                Logger3.info(TAG, "error lyricViewShowType " + lyricViewShowType);
                break;
        }
        Logger3.debug(TAG, lyricViewShowType + " " + view.isOpenScore + " " + bottomMargin);
        mLayoutParams.bottomMargin = bottomMargin;
        view.setLayoutParams(mLayoutParams);
    }


    /**
     * Consumes every event while dragging is enabled and passes all of them on otherwise.
     * getAction is not masked, so pointer-down and pointer-up actions that carry an index match no
     * case and are only consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSupportDrag) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Position within this view, kept as the anchor for the whole gesture.
                lastY = event.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //每次移动的距离
                int distanceY = (int) (event.getY() - lastY);
                // Each step moves the view under the finger, so the finger's local Y drifts back
                // to lastY and distanceY is the move since the last event. Example: lastY 50 and
                // an event at 60 move the view 10px down; the next event with the finger held
                // still reads 50, giving 0.
                int top = getTop() + distanceY;
                int bottom = getBottom() + distanceY;
                ViewGroup parent = (ViewGroup) getParent();
                ConstraintLayout.MarginLayoutParams mLayoutParams = (ConstraintLayout.MarginLayoutParams) getLayoutParams();
                // Clamp to the parent. Above the top edge the view sits at 0 with top margin 0,
                // and past the bottom it sits flush with bottom margin 0. In between, the top and
                // bottom margins shift by the same step in opposite directions.
                if (top < 0) {
                    //移到父布局上方边缘
                    top = 0;
                    mLayoutParams.topMargin = 0;
                    bottom = top + getHeight();
                } else if (bottom > parent.getHeight()) {
                    //移到底部
                    mLayoutParams.bottomMargin = 0;
                    bottom = parent.getHeight();
                    top = bottom - getHeight();
                } else {
                    mLayoutParams.topMargin += distanceY;
                    mLayoutParams.bottomMargin -= distanceY;
                }

                // layout() moves the view at once; the layout params carry the same shift so a
                // later layout pass keeps it there.
                this.layout(this.getLeft(), top, this.getRight(), bottom);
                this.setLayoutParams(mLayoutParams);
                // Saved so that type 1 in updatePosition can restore this position.
                lastTop = top;
                lastBottom = bottom;
                lastTopMargin = mLayoutParams.topMargin;
                lastBottomMargin = mLayoutParams.bottomMargin;
                isDragging = true;
                break;
        }

        return true;
    }

    /**
     * Returns true whatever the superclass returns.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }


}
