/*
 * Makes a focusable frame that holds focus in place of its children and tells QuavoLixManager when
 * it gains focus or becomes selected while attached. It also reports an exit when it loses either,
 * is detached, or gains either while detached. The attached flag follows the window callbacks and
 * gates those enter calls as well as isInRootView. A foregroundVisible flag lets callers suppress
 * the foreground layer, and drawContent renders the view into another canvas with the foreground
 * forced on. FocusParams reads the focus styling once, in the constructor.
 */
package quavolix.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lordaren.ktv.buildaar.R;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.TaggedLogger;
import quavolix.support.utils.QuavoLixManager;

/**
 * Focusable wrapper that keeps focus off its children and reports focus and selection changes to
 * QuavoLixManager.
 */
public class FocusLayout extends FrameLayout
{
    private static final TaggedLogger logger = new TaggedLogger(FocusLayout.class).setEnabled(false);
    private FocusParams focusParams = null;
    private boolean attached = false;
    private boolean foregroundVisible = true;

    public FocusLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        focusParams = new FocusParams(context, attrs);
        setFocusable(true);
        // Focus in touch mode is allowed only when touch mode is not disabled (a touch device).
        setFocusableInTouchMode(!ActivityStateTracker.getInstance().isTouchMode() ? false : true);
        // Blocking descendants keeps focus on this frame rather than on any wrapped child.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public static TaggedLogger getLogger()
    {
        return logger;
    }

    public void hideForeground()
    {
        if (!foregroundVisible)
        {
            return;
        }
        // No invalidate here, unlike showForeground, so the foreground disappears only on the next
        // redraw.
        foregroundVisible = false;
    }

    public void drawContent(Canvas canvas)
    {
        // Forces the foreground on for this one draw call and then restores the previous flag, so
        // the copy includes it whatever the on-screen state is.
        boolean temp = foregroundVisible;
        foregroundVisible = true;
        draw(canvas);
        foregroundVisible = temp;
    }

    public void showForeground()
    {
        if (foregroundVisible)
        {
            return;
        }
        foregroundVisible = true;
        invalidate();
    }

    public boolean isInRootView()
    {
        if (attached == false)
        {
            return false;
        }
        // Walks up through the parents that are Views until it meets the root view; a parent that
        // is not a View ends the walk with false.
        View rootView = getRootView();
        if (rootView == null)
        {
            return false;
        }
        View lastView = FocusLayout.this;
        while (lastView != null)
        {
            if (lastView == rootView)
            {
                return true;
            }
            ViewParent parent = lastView.getParent();
            if (parent == null || !(parent instanceof View))
            {
                lastView = null;
            }
            else
            {
                lastView = (View) parent;
            }
        }
        return false;
    }

    public final FocusParams getFocusParams()
    {
        return focusParams;
    }

    public View getWarpperedView()
    {
        if (getChildCount() == 0)
        {
            return null;
        }
        // Only the first child counts as the wrapped view.
        return getChildAt(0);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Reports the exit before the superclass detaches and before attached is cleared.
        QuavoLixManager.getInstance().exitFocus(FocusLayout.this);
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onDrawForeground(Canvas canvas)
    {
        // Skipping the superclass call leaves out the foreground drawable and scroll bars; drawing
        // a transparent color adds nothing visible.
        if (foregroundVisible)
            super.onDrawForeground(canvas);
        if (!foregroundVisible)
            canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // A focus gain while detached is reported as an exit, the same as a loss.
        if (gainFocus && attached == true)
        {
            QuavoLixManager.getInstance().enterFocus(FocusLayout.this);
        }
        else
        {
            QuavoLixManager.getInstance().exitFocus(FocusLayout.this);
        }
    }

    @Override
    public void setSelected(boolean selected)
    {
        // Returning early on an unchanged state keeps repeated calls from reporting enter or exit
        // again.
        if (isSelected() == selected)
            return;
        super.setSelected(selected);
        if (selected == true && attached == true)
            QuavoLixManager.getInstance().enterFocus(FocusLayout.this);
        else
            QuavoLixManager.getInstance().exitFocus(FocusLayout.this);
    }

    public static final class FocusParams
    {
        public int focusDrawableId;
        public int vibrateId;
        public int animationType = 0x0000;
        public int animationTime = 200;
        public int focusContainerId;
        public float scaleValue;

        public FocusParams(Context context, AttributeSet attrs)
        {
            // The theme attribute FocusLayoutStyleAttr names a default style; when present it is
            // passed as defStyleRes, so values given in the XML attributes override it.
            TypedArray a = context.getTheme().obtainStyledAttributes(R.styleable.FocusThemeStyle);
            int defStyle = a.getResourceId(R.styleable.FocusThemeStyle_FocusLayoutStyleAttr, -1);
            a.recycle();
            if (defStyle != -1)
            {
                a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FocusLayoutStyle, 0, defStyle);
            }
            else
            {
                a = context.obtainStyledAttributes(attrs, R.styleable.FocusLayoutStyle);
            }

            // Missing resource ids read as -1, and a missing animationType reads as 0.
            focusDrawableId = a.getResourceId(R.styleable.FocusLayoutStyle_FocusLayout_focusDrawable, -1);
            vibrateId = a.getResourceId(R.styleable.FocusLayoutStyle_FocusLayout_vibrateId, -1);
            animationType = a.getInt(R.styleable.FocusLayoutStyle_FocusLayout_animationType, 0);
            animationTime = a.getInt(R.styleable.FocusLayoutStyle_FocusLayout_animationTime, 200);
            focusContainerId = a.getResourceId(R.styleable.FocusLayoutStyle_FocusLayout_focusContainerId, -1);
            scaleValue = a.getFloat(R.styleable.FocusLayoutStyle_FocusLayout_scaleValue,
                    1.1f);
            // Zero or negative scale and time fall back to the defaults: scaleValue 0 becomes 1.1
            // and animationTime -5 becomes 200.
            if (scaleValue <= 0)
            {
                scaleValue = 1.1f;
            }
            if (animationTime <= 0)
            {
                animationTime = 200;
            }
            a.recycle();
        }

        @Override
        public String toString()
        {
            // Sends the fields to the class logger and returns Object's default string rather than
            // the field values.
            logger.log("animationType = " + animationType);
            logger.log("scaleValue = " + scaleValue);
            logger.log("focusDrawableId = " + focusDrawableId);
            logger.log("focusContainerId = " + focusContainerId);
            logger.log("scaleValue = " + scaleValue);
            logger.log("animationTime = " + animationTime);
            return super.toString();
        }
    }
}
