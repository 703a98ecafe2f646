/*
 * A PopupWindow subclass that places its content beside an anchor view, on the left or right side.
 * The popup either has its top aligned to the anchor's top and opens downward, or has its bottom
 * aligned to the anchor's bottom and opens upward. The positioning entry points measure the
 * content view and test which sides fit within the display. They turn the chosen side into window
 * coordinates plus a matching animation style, then finish through the overridden showAtLocation.
 * The four show overrides do nothing when mIsCustomPw is set and mIsShowPw is cleared; otherwise
 * they first request focus on the attached menu's initial item.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class BydPopUpWindow extends PopupWindow {
    private static final String TAG = "BydPopUpWindow";
    /**
     * Context for resource and display lookups; it is set by constructors that take a context or a
     * non-null content view, stays null with the no-argument and size-only constructors, and is
     * then filled lazily from the anchor by the fit checks.
     */
    private Context mContext;

    public BydPopUpWindow() {
        super();
    }

    public BydPopUpWindow(Context context) {
        this(context, null);
    }

    public BydPopUpWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BydPopUpWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BydPopUpWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    /**
     * Takes the context from the content view so dimension lookups work without a separate
     * context; a null view leaves mContext null.
     */
    public BydPopUpWindow(View contentView) {
        super(contentView);
        if (contentView != null) {
            this.mContext = contentView.getContext();
        }
    }

    public BydPopUpWindow(View contentView, int width, int height) {
        this(contentView, width, height, false);
    }

    public BydPopUpWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        if (contentView != null) {
            this.mContext = contentView.getContext();
        }
    }

    public BydPopUpWindow(int width, int height) {
        super(width, height);
    }

    /**
     * When true, enables the mIsShowPw gate in the show overrides, listener registration and
     * forwarding by the one-argument onConfigurationChanged.
     */
    public boolean mIsCustomPw;
    /**
     * Assigned by setOnItemClickListener only in custom mode, and only with a non-null listener.
     */
    public OnPopupWindowItemChangeListener mListener;
    /**
     * Defaults to true; clearing it while mIsCustomPw is true makes all four show overrides return
     * without showing, including calls reached from the positioning helpers.
     */
    public boolean mIsShowPw = true;
    public BydPopupMenu mBydPopupMenu = null;
    /**
     * With showAtLocation, START|TOP makes x and y offsets from the window's top-left corner,
     * which matches the getLocationInWindow coordinates computed below.
     */
    private static final int DEFAULT_ANCHORED_GRAVITY = Gravity.START | Gravity.TOP;
    /**
     * Codes 1 to 4 name the four placements in the order calculatePopupWindowGravity tries them:
     * left opening down, right opening down, left opening up, right opening up; 0 means none fits.
     */
    private static final int ANCHORED_GRAVITY_FIRST_PRIORITY =  1;
    private static final int ANCHORED_GRAVITY_SECOND_PRIORITY = 2;
    private static final int ANCHORED_GRAVITY_THIRD_PRIORITY = 3;
    private static final int ANCHORED_GRAVITY_FORTH_PRIORITY = 4;

    /**
     * Requests focus on the item view of the menu's initial focus holder when both exist; the show
     * overrides call this before the window is shown.
     */
    private void setInitFocusItem() {
        if (this.mBydPopupMenu != null && this.mBydPopupMenu.getInitFocusHolder() != null) {
           this.mBydPopupMenu.getInitFocusHolder().itemView.requestFocus();
        }
    }

    /**
     * Forwards a configuration change to the attached menu only in custom mode and only with a
     * menu present; otherwise the change is ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        if (configuration != null && this.mIsCustomPw && this.mBydPopupMenu != null) {
            this.mBydPopupMenu.onConfigurationChanged(configuration);
        }
    }

    /**
     * Requires mBydPopupMenu to be set; unlike the one-argument overload, it forwards the change
     * and the caller's screen width regardless of mIsCustomPw.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onConfigurationChanged(Configuration configuration, int screenWidth) {
        this.mBydPopupMenu.onConfigurationChanged(configuration, screenWidth);
    }

    /**
     * Has effect only in custom mode, and a null listener leaves the previous one in place rather
     * than clearing it.
     */
    public void setOnItemClickListener(OnPopupWindowItemChangeListener listener) {
        if (!this.mIsCustomPw) {
            return;
        }
        if (listener != null) {
            this.mListener = listener;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Returns without showing and without moving focus when custom mode has suppressed
        // display.
        if (this.mIsCustomPw && !this.mIsShowPw) {
            return;
        }
        // Focus is requested before super shows the window.
        setInitFocusItem();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int offsetX, int offsetY) {
        if (this.mIsCustomPw && !this.mIsShowPw) {
            return;
        }
        setInitFocusItem();
        super.showAsDropDown(anchor, offsetX, offsetY);
    }

    @Override
    public void showAsDropDown(View anchor, int offsetX, int offsetY, int gravity) {
        if (this.mIsCustomPw && !this.mIsShowPw) {
            return;
        }
        setInitFocusItem();
        super.showAsDropDown(anchor, offsetX, offsetY, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (this.mIsCustomPw && !this.mIsShowPw) {
            return;
        }
        setInitFocusItem();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 测量contentView后，根据锚点View的位置计算PopupWindow的显示坐标，并设置对应的动画样式
     */
    private int[] adjustPopupWindowPositionAndAnim(View anchorView, View contentView, int anchoredGravity) {
        // Returns {0, 0} with no animation change when an argument or mContext is null, so the
        // direct showAtAnchorView methods then place the popup at the window's top-left plus the
        // caller's offsets.
        if (anchorView == null || contentView == null || mContext == null) {
            Log.d(TAG, "adjustPopupWindowPositionAndAnim but parameter is null , return ");
            return new int[2];
        }
        int[] popupLocation = new int[2];
        int[] anchorLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        int anchorViewHeight = anchorView.getHeight();
        int anchorViewWidth = anchorView.getWidth();
        // A measure spec of 0 is UNSPECIFIED, so the content reports its natural size without
        // constraint; that size drives every placement below.
        contentView.measure(0, 0);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();
        // Horizontal gap in pixels between the anchor and the popup.
        int xOffset = mContext.getResources().getDimensionPixelSize(R.dimen.sys_popup_menu_x_offset);
        int anim;
        /*PopupWindow位于锚点View左侧，顶部与锚点View顶部对齐*/
        if (anchoredGravity == ANCHORED_GRAVITY_FIRST_PRIORITY) {
            popupLocation[0] = anchorLocation[0] - contentViewWidth - xOffset;
            popupLocation[1] = anchorLocation[1];
            anim = R.style.Sys_PopupMenu_AnimationDownLeft;
            // The style set here applies to the next showing, so each caller sets it before
            // calling showAtLocation.
            setAnimationStyle(anim);
            /*PopupWindow位于锚点View右侧，顶部与锚点View顶部对齐*/
        } else if (anchoredGravity == ANCHORED_GRAVITY_SECOND_PRIORITY) {
            popupLocation[0] = anchorLocation[0] + anchorViewWidth + xOffset;
            popupLocation[1] = anchorLocation[1];
            anim = R.style.Sys_PopupMenu_AnimationDownRight;
            setAnimationStyle(anim);
            /*PopupWindow位于锚点View左侧，底部与锚点View底部对齐*/
        } else if (anchoredGravity == ANCHORED_GRAVITY_THIRD_PRIORITY) {
            popupLocation[0] = anchorLocation[0] - contentViewWidth - xOffset;
            popupLocation[1] = anchorLocation[1] + anchorViewHeight - contentViewHeight;
            anim = R.style.Sys_PopupMenu_AnimationUpLeft;
            setAnimationStyle(anim);
            /*PopupWindow位于锚点View右侧，底部与锚点View底部对齐*/
        } else if (anchoredGravity == ANCHORED_GRAVITY_FORTH_PRIORITY) {
            popupLocation[0] = anchorLocation[0] + anchorViewWidth + xOffset;
            popupLocation[1] = anchorLocation[1] + anchorViewHeight - contentViewHeight;
            anim = R.style.Sys_PopupMenu_AnimationUpRight;
            setAnimationStyle(anim);
        }
        // Any other gravity code leaves the location at {0, 0} and the animation style unchanged.
        return popupLocation;
    }

    /**
     * Returns the first placement code that fits, in the order left-down, right-down, left-up,
     * right-up, or 0 when none fits; the fit tests are the same as in checkPossibleGravity.
     */
    private int calculatePopupWindowGravity(View anchorView, View contentView) {
        int popupWindowGravity = 0;
        int[] anchorLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        int anchorViewHeight = anchorView.getHeight();
        int anchorViewWidth = anchorView.getWidth();
        // Adopts the anchor's context so that mContext is also available afterwards to
        // adjustPopupWindowPositionAndAnim.
        if (mContext == null) {
            mContext = anchorView.getContext();
        }
        int screenHeight = getScreenHeight(mContext);
        int screenWidth = getScreenWidth(mContext);
        contentView.measure(0, 0);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();
        int xOffset = mContext.getResources().getDimensionPixelSize(R.dimen.sys_popup_menu_x_offset);
        // Left fits when the space left of the anchor, minus the gap, exceeds the content width;
        // right fits when the popup's right edge stays inside the display width. With the numbers
        // above, 500 - 8 = 492 > 300 fits left, and 608 + 300 = 908 fits right on a 1080-wide
        // display.
        boolean leftLayoutPossible =
                anchorLocation[0] - xOffset > contentViewWidth;
        boolean rightLayoutPossible =
                anchorLocation[0] + anchorViewWidth + xOffset + contentViewWidth < screenWidth;
        // Up fits when the anchor's bottom lies lower than the content height, so a bottom-aligned
        // popup stays below y = 0. Down fits when a top-aligned popup's bottom stays above the
        // display height: 1080 > 400 fits up, and 1000 + 400 = 1400 < 1920 fits down.
        boolean upLayoutPossible =
                anchorLocation[1] + anchorViewHeight > contentViewHeight;
        boolean downLayoutPossible =
                anchorLocation[1] + contentViewHeight < screenHeight;
        if (leftLayoutPossible && downLayoutPossible) {
            popupWindowGravity = ANCHORED_GRAVITY_FIRST_PRIORITY;
        } else  if (rightLayoutPossible && downLayoutPossible) {
            popupWindowGravity = ANCHORED_GRAVITY_SECOND_PRIORITY;
        } else if (leftLayoutPossible && upLayoutPossible) {
            popupWindowGravity = ANCHORED_GRAVITY_THIRD_PRIORITY;
        } else if (rightLayoutPossible && upLayoutPossible) {
            popupWindowGravity = ANCHORED_GRAVITY_FORTH_PRIORITY;
        }
        return popupWindowGravity;
    }

    /**
     * 检查所有锚点是否有足够位置显示PopupWindow
     * @return boolean[4]
      *            0 表示向上
      *            1 表示向下
      *            2 表示向左
      *            3 表示向右
     */
    private boolean[] checkPossibleGravity(View anchorView, View contentView) {
        // Applies the same fit tests as calculatePopupWindowGravity but returns all four results,
        // so callers can choose a side or a direction themselves.
        boolean[] possibleGravity = new boolean[4];
        int[] anchorLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        int anchorViewHeight = anchorView.getHeight();
        int anchorViewWidth = anchorView.getWidth();
        if (mContext == null) {
            mContext = anchorView.getContext();
        }
        int screenHeight = getScreenHeight(mContext);
        int screenWidth = getScreenWidth(mContext);
        contentView.measure(0, 0);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();
        int xOffset = mContext.getResources().getDimensionPixelSize(R.dimen.sys_popup_menu_x_offset);
        boolean leftLayoutPossible =
                anchorLocation[0] - xOffset > contentViewWidth;
        boolean rightLayoutPossible =
                anchorLocation[0] + anchorViewWidth + xOffset + contentViewWidth < screenWidth;
        boolean upLayoutPossible =
                anchorLocation[1] + anchorViewHeight > contentViewHeight;
        boolean downLayoutPossible =
                anchorLocation[1] + contentViewHeight  < screenHeight;
        possibleGravity[0] = upLayoutPossible;
        possibleGravity[1] = downLayoutPossible;
        possibleGravity[2] = leftLayoutPossible;
        possibleGravity[3] = rightLayoutPossible;
        return possibleGravity;
    }

    /**
     * 在锚点View一侧向下显示，优先显示在左侧，
     * 左侧空间不足则显示在右侧
     */
    public void showBottomAndHorizontalAutomatic(
            View anchorView, int offsetX, int offsetY) {
        // Only index 2 (left) is consulted; when left does not fit, the right side is used whether
        // or not it fits, and the downward direction is fixed.
        int finalOffsetX;
        int finalOffsetY;
        boolean[] possibleGravity = checkPossibleGravity(anchorView, getContentView());
        boolean leftLayoutPossible = possibleGravity[2];
        if (leftLayoutPossible) {
            int[] popupLocation = adjustPopupWindowPositionAndAnim(
                    anchorView, getContentView(), ANCHORED_GRAVITY_FIRST_PRIORITY);
            // Caller offsets are added after placement, so they shift the popup relative to the
            // computed corner.
            finalOffsetX = popupLocation[0] + offsetX;
            finalOffsetY = popupLocation[1] + offsetY;
        } else {
            int[] popupLocation = adjustPopupWindowPositionAndAnim(
                    anchorView, getContentView(), ANCHORED_GRAVITY_SECOND_PRIORITY);
            finalOffsetX = popupLocation[0] + offsetX;
            finalOffsetY = popupLocation[1] + offsetY;
        }
        // Goes through the overridden showAtLocation, so the mIsShowPw gate and the initial focus
        // apply here too.
        showAtLocation(anchorView, DEFAULT_ANCHORED_GRAVITY, finalOffsetX, finalOffsetY);
    }

    /**
     * 在锚点View一侧向上显示，优先显示在左侧，
     * 左侧空间不足则显示在右侧
     */
    public void showTopAndHorizontalAutomatic(
            View anchorView, int offsetX, int offsetY) {
        // Mirrors the downward variant, using the bottom-aligned codes 3 and 4 so the popup opens
        // upward.
        int finalOffsetX;
        int finalOffsetY;
        boolean[] possibleGravity = checkPossibleGravity(anchorView, getContentView());
        boolean leftLayoutPossible = possibleGravity[2];
        if (leftLayoutPossible) {
            int[] popupLocation = adjustPopupWindowPositionAndAnim(
                    anchorView, getContentView(), ANCHORED_GRAVITY_THIRD_PRIORITY);
            finalOffsetX = popupLocation[0] + offsetX;
            finalOffsetY = popupLocation[1] + offsetY;
        } else {
            int[] popupLocation = adjustPopupWindowPositionAndAnim(
                    anchorView, getContentView(), ANCHORED_GRAVITY_FORTH_PRIORITY);
            finalOffsetX = popupLocation[0] + offsetX;
            finalOffsetY = popupLocation[1] + offsetY;
        }
        showAtLocation(anchorView, DEFAULT_ANCHORED_GRAVITY, finalOffsetX, finalOffsetY);
    }

    /**
     * 在锚点View左侧向下显示
     */
    public void showAtAnchorViewLeftBottom(View anchorView, int offsetX, int offsetY) {
        // 锚定位置
        int[] popupLocation = adjustPopupWindowPositionAndAnim(
                anchorView, getContentView(), ANCHORED_GRAVITY_FIRST_PRIORITY);
        // No fit test is made; this placement is used even if the content would extend past the
        // display.
        int finalOffsetX = popupLocation[0] + offsetX;
        int finalOffsetY = popupLocation[1] + offsetY;
        showAtLocation(anchorView, DEFAULT_ANCHORED_GRAVITY, finalOffsetX, finalOffsetY);
    }

    /**
     * 在锚点View左侧向上显示
     */
    public void showAtAnchorViewLeftTop(View anchorView, int offsetX, int offsetY) {
        // 锚定位置
        int[] popupLocation = adjustPopupWindowPositionAndAnim(
                anchorView, getContentView(), ANCHORED_GRAVITY_THIRD_PRIORITY);
        int finalOffsetX = popupLocation[0] + offsetX;
        int finalOffsetY = popupLocation[1] + offsetY;
        showAtLocation(anchorView, DEFAULT_ANCHORED_GRAVITY, finalOffsetX, finalOffsetY);
    }

    /**
     * Places the popup right of the anchor, top-aligned and opening downward, with no fit test.
     */
    public void showAtAnchorViewRightBottom(View anchorView, int offsetX, int offsetY) {
        // 锚定位置
        int[] popupLocation = adjustPopupWindowPositionAndAnim(
                anchorView, getContentView(), ANCHORED_GRAVITY_SECOND_PRIORITY);
        int finalOffsetX = popupLocation[0] + offsetX;
        int finalOffsetY = popupLocation[1] + offsetY;
        showAtLocation(anchorView, DEFAULT_ANCHORED_GRAVITY, finalOffsetX, finalOffsetY);
    }

    /**
     * Places the popup right of the anchor, bottom-aligned and opening upward, with no fit test.
     */
    public void showAtAnchorViewRightTop(View anchorView, int offsetX, int offsetY) {
        // 锚定位置，
        int[] popupLocation = adjustPopupWindowPositionAndAnim(
                anchorView, getContentView(), ANCHORED_GRAVITY_FORTH_PRIORITY);
        int finalOffsetX = popupLocation[0] + offsetX;
        int finalOffsetY = popupLocation[1] + offsetY;
        showAtLocation(anchorView, DEFAULT_ANCHORED_GRAVITY, finalOffsetX, finalOffsetY);
    }

    /**
     * 在锚点View左侧显示，下方空间足够时向下显示，
     * 否则向上显示
     */
    public void showLeftAndVerticalAutomatic(
            View anchorView, int offsetX, int offsetY) {
        // The side is fixed to the left; only index 1 (down) chooses between top-aligned code 1
        // and bottom-aligned code 3, and up is used even if it does not fit.
        int finalOffsetX;
        int finalOffsetY;
        boolean[] possibleGravity = checkPossibleGravity(anchorView, getContentView());
        boolean downLayoutPossible = possibleGravity[1];
        if (downLayoutPossible) {
            int[] popupLocation = adjustPopupWindowPositionAndAnim(
                    anchorView, getContentView(), ANCHORED_GRAVITY_FIRST_PRIORITY);
            finalOffsetX = popupLocation[0] + offsetX;
            finalOffsetY = popupLocation[1] + offsetY;
        } else {
            int[] popupLocation = adjustPopupWindowPositionAndAnim(
                    anchorView, getContentView(), ANCHORED_GRAVITY_THIRD_PRIORITY);
            finalOffsetX = popupLocation[0] + offsetX;
            finalOffsetY = popupLocation[1] + offsetY;
        }
        showAtLocation(anchorView, DEFAULT_ANCHORED_GRAVITY, finalOffsetX, finalOffsetY);
    }

    /**
     * Right-side counterpart of showLeftAndVerticalAutomatic, choosing between codes 2 and 4 by
     * the down test.
     */
    public void showRightAndVerticalAutomatic(
            View anchorView, int offsetX, int offsetY) {
        int finalOffsetX;
        int finalOffsetY;
        boolean[] possibleGravity = checkPossibleGravity(anchorView, getContentView());
        boolean downLayoutPossible = possibleGravity[1];
        if (downLayoutPossible) {
            int[] popupLocation = adjustPopupWindowPositionAndAnim(
                    anchorView, getContentView(), ANCHORED_GRAVITY_SECOND_PRIORITY);
            finalOffsetX = popupLocation[0] + offsetX;
            finalOffsetY = popupLocation[1] + offsetY;
        } else {
            int[] popupLocation = adjustPopupWindowPositionAndAnim(
                    anchorView, getContentView(), ANCHORED_GRAVITY_FORTH_PRIORITY);
            finalOffsetX = popupLocation[0] + offsetX;
            finalOffsetY = popupLocation[1] + offsetY;
        }
        showAtLocation(anchorView, DEFAULT_ANCHORED_GRAVITY, finalOffsetX, finalOffsetY);
    }

    /**
     * 将PopupWindow显示在合适的位置
     */
    public void showPopupViewDirectionAutomatic(
            View anchorView, int offsetX, int offsetY) {
        // 计算合适gravity
        int popupWindowGravity = calculatePopupWindowGravity(anchorView, getContentView());
        int finalOffsetX;
        int finalOffsetY;
        // Each matched code becomes coordinates for that placement; popupLocation is declared in
        // the first case and reused by later ones, which Java allows because a switch body is one
        // scope.
        switch (popupWindowGravity) {
            case ANCHORED_GRAVITY_FIRST_PRIORITY:
                int[] popupLocation = adjustPopupWindowPositionAndAnim(
                        anchorView, getContentView(), ANCHORED_GRAVITY_FIRST_PRIORITY);
                finalOffsetX = popupLocation[0] + offsetX;
                finalOffsetY = popupLocation[1] + offsetY;
                break;
            case ANCHORED_GRAVITY_SECOND_PRIORITY:
                popupLocation = adjustPopupWindowPositionAndAnim(
                        anchorView, getContentView(), ANCHORED_GRAVITY_SECOND_PRIORITY);
                finalOffsetX = popupLocation[0] + offsetX;
                finalOffsetY = popupLocation[1] + offsetY;
                break;
            case ANCHORED_GRAVITY_THIRD_PRIORITY:
                popupLocation = adjustPopupWindowPositionAndAnim(
                        anchorView, getContentView(), ANCHORED_GRAVITY_THIRD_PRIORITY);
                finalOffsetX = popupLocation[0] + offsetX;
                finalOffsetY = popupLocation[1] + offsetY;
                break;
            case  ANCHORED_GRAVITY_FORTH_PRIORITY:
                popupLocation = adjustPopupWindowPositionAndAnim(
                        anchorView, getContentView(), ANCHORED_GRAVITY_FORTH_PRIORITY);
                finalOffsetX = popupLocation[0] + offsetX;
                finalOffsetY = popupLocation[1] + offsetY;
                break;
            // When no placement fits, the popup is shown at the caller's offsets alone with
            // NO_GRAVITY, and no placement animation is set.
            default:
                showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY);
                return;
        }
        showAtLocation(anchorView, DEFAULT_ANCHORED_GRAVITY, finalOffsetX, finalOffsetY);
    }

    /**
     * Reads the default display's size in pixels through the WindowManager service;
     * getScreenHeight does the same and returns the y component.
     */
    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        return outSize.x;
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        return outSize.y;
    }
}
