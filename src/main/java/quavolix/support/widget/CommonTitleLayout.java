/*
 * Builds a title bar from two children it creates itself. The first is a background View at child
 * index 0, sized by the bg_layout attributes and faded by bg_alpha. The second is a nested
 * RelativeLayout at index 1 that holds the title content. The constructor resolves that
 * container's size and margins from styled attributes, and onMeasure moves every child beyond
 * those two into the container. The high and low top margins and the anim flag can be read or set
 * later, but changing them after construction does not move the container.
 */
package quavolix.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

public class CommonTitleLayout extends RelativeLayout
{
    private View backgroundView;
    private RelativeLayout titleLayout;
    private int highMargin;
    private int lowMargin;
    private boolean animEnabled = true;
    private int bgHeight;
    private int bgWidth;
    private int titleHeight;
    private int titleWidth;
    private int marginTop;
    private int marginLeft;
    private int marginBottom;
    private int marginRight;

    public CommonTitleLayout(@NonNull Context context)
    {
        this(context, null);
    }

    public CommonTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);

    }

    public CommonTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleStyleAttr);
        animEnabled = a.getBoolean(R.styleable.CommonTitleStyleAttr_title_iaAnim, true);
        this.backgroundView = new View(context);
        Drawable background = a.getDrawable(R.styleable.CommonTitleStyleAttr_title_back_ground);
        if(background != null)
            this.backgroundView.setBackgroundDrawable(background);
        // Alpha defaults to 0, so the background stays fully transparent unless bg_alpha is given.
        this.backgroundView.setAlpha(a.getFloat(R.styleable.CommonTitleStyleAttr_bg_alpha, 0.0f));
        // getLayoutDimension accepts either a size or match_parent/wrap_content; the background
        // fills the layout unless told otherwise.
        bgHeight = a.getLayoutDimension(R.styleable.CommonTitleStyleAttr_bg_layout_height, LayoutParams.MATCH_PARENT);
        bgWidth = a.getLayoutDimension(R.styleable.CommonTitleStyleAttr_bg_layout_width, LayoutParams.MATCH_PARENT);
        LayoutParams layoutParams = new LayoutParams(bgWidth, bgHeight);
        this.addView(backgroundView, 0, layoutParams);
        titleHeight = a.getLayoutDimension(R.styleable.CommonTitleStyleAttr_title_layout_height, LayoutParams.WRAP_CONTENT);
        titleWidth = a.getLayoutDimension(R.styleable.CommonTitleStyleAttr_title_layout_width, LayoutParams.WRAP_CONTENT);
        // -1 marks the shared margin as absent, so the per-side values below are then used alone.
        int margins = a.getDimensionPixelOffset(R.styleable.CommonTitleStyleAttr_title_layout_margins, -1);
        marginTop = a.getDimensionPixelOffset(R.styleable.CommonTitleStyleAttr_title_layout_marginTop, 0);
        marginLeft = a.getDimensionPixelOffset(R.styleable.CommonTitleStyleAttr_title_layout_marginLeft, 0);
        marginBottom = a.getDimensionPixelOffset(R.styleable.CommonTitleStyleAttr_title_layout_marginBottom, 0);
        marginRight = a.getDimensionPixelOffset(R.styleable.CommonTitleStyleAttr_title_layout_marginRight, 0);
        highMargin = a.getDimensionPixelOffset(R.styleable.CommonTitleStyleAttr_title_layout_max_marginTop, 0);
        lowMargin = a.getDimensionPixelOffset(R.styleable.CommonTitleStyleAttr_title_layout_mini_marginTop, 0);
        a.recycle();
        // A per-side margin of 0 counts as unset and takes the shared value, so an explicit 0
        // cannot override it: margins 8 with marginLeft 4 gives top 8, left 4, bottom 8 and right
        // 8.
        if (margins != -1)
        {
            marginTop = marginTop == 0 ? margins : marginTop;
            marginLeft = marginLeft == 0 ? margins : marginLeft;
            marginBottom = marginBottom == 0 ? margins : marginBottom;
            marginRight = marginRight == 0 ? margins : marginRight;
        }
        // A nonzero maximum top margin replaces the top margin resolved above, so the example
        // above with max_marginTop 20 ends with top 20; a zero maximum leaves the top margin
        // unchanged.
        if (highMargin != marginTop && highMargin != 0)
            marginTop = highMargin;
        titleLayout = new RelativeLayout(context);
        // A newly created view has no layout params yet, so the fallback normally builds them;
        // every size and margin field is then set explicitly either way.
        LayoutParams titleLayoutParams = (LayoutParams) titleLayout.getLayoutParams();
        if(titleLayoutParams == null)
            titleLayoutParams = new LayoutParams(titleWidth, titleHeight);
        titleLayoutParams.height = titleHeight;
        titleLayoutParams.width = titleWidth;
        titleLayoutParams.leftMargin = marginLeft;
        titleLayoutParams.topMargin = marginTop;
        titleLayoutParams.rightMargin = marginRight;
        titleLayoutParams.bottomMargin = marginBottom;
        // Index 1 keeps the title container drawn above the background view added at index 0.
        this.addView(titleLayout, 1, titleLayoutParams);

    }

    public View getmBackGroundView()
    {
        return backgroundView;
    }

    public int getmHighMargin()
    {
        return highMargin;
    }

    public int getmLowMargin()
    {
        return lowMargin;
    }

    public RelativeLayout getmTitleLayout()
    {
        return titleLayout;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Any child past the first two was added after the constructor, such as children inflated
        // from XML, and is moved into the title container before measuring. Taking the last child
        // and inserting it at index 0 keeps the original order: extra children A, B, C end up as
        // A, B, C inside the container.
        while(getChildCount() > 2)
        {
            View view = getChildAt(getChildCount() - 1);
            // The child's own params are reused, so RelativeLayout rules given to it still apply
            // inside the container.
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            this.removeView(view);
            titleLayout.addView(view, 0, params);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAnim(boolean animEnabled)
    {
        this.animEnabled = animEnabled;
    }

    /**
     * These setters change only the background, not the bg_alpha applied in the constructor, so a
     * color set here stays invisible while alpha is 0.
     */
    public void setBackGroundViewBGColor(@ColorInt int colorInt)
    {
        if(backgroundView != null)
            backgroundView.setBackgroundColor(colorInt);
    }

    public void setBackGroundViewBGDrawble(Drawable drawable)
    {
        if(backgroundView != null)
            backgroundView.setBackgroundDrawable(drawable);
    }

    public void setBackGroundViewBGResource(@DrawableRes int resid)
    {
        if(backgroundView != null)
            backgroundView.setBackgroundResource(resid);
    }

    public void setmHighMargin(int highMargin)
    {
        this.highMargin = highMargin;
    }

    public void setmLowMargin(int lowMargin)
    {
        this.lowMargin = lowMargin;
    }
}
