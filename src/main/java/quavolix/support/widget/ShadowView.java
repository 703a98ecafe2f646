/*
 * Draws a copy of a FocusLayout target inside a stub child and moves itself so that the stub sits
 * over the target on screen. setShadowTarget and each invalidate copy the target's width and
 * height onto the stub, then shrink this view to the stub's measured size. onLayout puts the pivot
 * at the stub's center and translates this view until the stub's center meets the target's center.
 * The stub draws by calling the target's drawContent, and the focus callbacks hide or show the
 * target's foreground.
 */
package quavolix.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import quavolix.common.utils.TaggedLogger;

import zenvivik.compat.ViewLocationUtils;

public class ShadowView extends FrameLayout {
    private static final TaggedLogger logger = new TaggedLogger(ShadowView.class)
            .addTag("shadowdev").setEnabled(false);

    // Stub 尺寸、位置由 ShadowView 托管
    private FocusLayout shadowTarget;
    /**
     * Starts at 0×0 so the stub takes no space until a target is set; syncStubSize changes this
     * same instance and applies it again.
     */
    private FrameLayout.LayoutParams stubLayoutParams = new FrameLayout.LayoutParams(0, 0);
    /**
     * Scratch point filled twice per alignment, first with the target's location and then with the
     * stub's, so the target values must be read out before the second fill.
     */
    private Point location = new Point();
    private StubView stub;

    public ShadowView(Context context) {
        super(context);
        stub = new StubView(context);
        addView(stub, stubLayoutParams);
    }

    /**
     * Tolerance of 0.01 pixels; alignStubToTarget passes integer differences, so there only an
     * exact zero is skipped.
     */
    private boolean isNearZero(float f) {
        return Math.abs(f) <= 0.01;
    }

    private boolean hasSize(View view) {
        if (view == null) {
            return false;
        }
        return view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * Returns true only when a target exists and its size differs from the stub's params. For
     * example, a 200×120 target with 0×0 params sets 200×120 and returns true, and a second call
     * then returns false.
     */
    private boolean syncStubSize() {
        if (shadowTarget != null &&
                (stubLayoutParams.width != shadowTarget.getWidth()
                        || stubLayoutParams.height != shadowTarget.getHeight())) {
            stubLayoutParams.width = shadowTarget.getWidth();
            stubLayoutParams.height = shadowTarget.getHeight();
            stub.setLayoutParams(stubLayoutParams);
            return true;
        } else {
            return false;
        }
    }

    public void wrapContent() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        // Zero specs are UNSPECIFIED, so FrameLayout measures to fit its child, here the stub at
        // its fixed params size, and that size becomes this view's layout size.
        measure(0, 0);
        layoutParams.width = getMeasuredWidth();
        layoutParams.height = getMeasuredHeight();
        setLayoutParams(layoutParams);
    }

    /**
     * Adds to the current translation instead of replacing it, because each alignment measures
     * only the distance still left.
     */
    public void translateBy(float dx, float dy) {
        if (isNearZero(dx) && isNearZero(dy)) {
            return;
        }

        setTranslationX(getTranslationX() + dx);
        setTranslationY(getTranslationY() + dy);
    }

    public void onFocusGained() {
        if (shadowTarget != null) {
            shadowTarget.hideForeground();
        }
    }

    public void onFocusLost() {
        if (shadowTarget != null) {
            shadowTarget.showForeground();
        }
    }

    public void alignStubToTarget() {
        // shadowTarget 为空、尺寸为 0 或已不在屏幕上时隐藏阴影
        if (shadowTarget == null || !hasSize(shadowTarget) || !shadowTarget.isInRootView()) {
            setVisibility(INVISIBLE);
            return;
        }

        ViewLocationUtils.getGlobalVisibleLocation(shadowTarget, location);
        // Target center is its on-screen location plus half its size; >> 1 halves, so a width of
        // 101 gives 50.
        int black_center_x = location.x + (shadowTarget.getWidth() >> 1);
        int black_center_y = location.y + (shadowTarget.getHeight() >> 1);
        ViewLocationUtils.getGlobalVisibleLocation(stub, location);
        int stub_center_x = location.x + (stub.getWidth() >> 1);
        int stub_center_y = location.y + (stub.getHeight() >> 1);

        // Example: a target center of (300, 200) and a stub center of (100, 50) move this view by
        // (200, 150); the stub's location already includes the current translation.
        float dx = black_center_x - stub_center_x;
        float dy = black_center_y - stub_center_y;
        translateBy(dx, dy);
    }

    @Override
    public void invalidate() {
        // Checks the size before each redraw; when the stub was resized, this view shrinks to fit
        // it and asks for layout, and the resulting onLayout realigns it.
        if (syncStubSize()) {
            wrapContent();
            requestLayout();
        }
        super.invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if ((stub.getWidth() > 0) || (stub.getHeight() > 0)) {
            // Addition binds before the shift, so this is the midpoint of the stub's left and
            // right edges; 10 and 110 give 60, and scaling or rotation then turns around the
            // stub's center.
            int pivotX = stub.getLeft() + stub.getRight() >> 1;
            int pivotY = stub.getTop() + stub.getBottom() >> 1;
            setPivotX(pivotX);
            setPivotY(pivotY);
        }

        alignStubToTarget();
    }

    public void setShadowTarget(FocusLayout focusLayout) {
        if (shadowTarget != focusLayout) {
            shadowTarget = focusLayout;
            // Runs only when the target actually changes; wrapContent applies the new size through
            // setLayoutParams.
            if (syncStubSize()) {
                wrapContent();
            }
        }
    }

    public View getStubView() {
        return stub;
    }

    public class StubView extends View {
        public StubView(Context context) {
            super(context);
        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            // Paints the target's content onto the stub's canvas, so the shadow mirrors the
            // target; with no target set the stub stays blank.
            if (shadowTarget != null) {
                shadowTarget.drawContent(canvas);
            }
        }
    }
}
