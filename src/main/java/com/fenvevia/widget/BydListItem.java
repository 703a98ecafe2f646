/*
 * A RelativeLayout list row that inflates a layout into itself, selectable by attribute and
 * defaulting to byd_list_item_layout. It binds the title, summary, info icon, sub-index icon and
 * content containers by id. It then applies the title, summary, icon visibility and enabled state
 * read from styled attributes. Order matters: attributes are read first, then the animator map is
 * created, then initValue inflates and calls setters that dereference the inflated views. Touches
 * on the inflated root view show a press mask as its foreground, with per-view animators kept in a
 * softly referenced map. Press feedback appears only while the sub-index icon is shown.
 */
package com.fenvevia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvevia.widget.utils.BydWidgetAnimatorUtil;
import com.fenvevia.widget.utils.ViewUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BydListItem extends RelativeLayout implements View.OnTouchListener {
    private View mRootView;
    private TextView mTitleTextView;
    private TextView mSummaryTextView;

    /**
     * A replacement layout must provide list_item_view, title, summary, info_icon and sub_icon,
     * because initValue dereferences them without null checks.
     */
    private int mBydListViewLayout;
    private String mTitle;
    private String mSummary;
    private Drawable mPressMask;
    private Drawable mInfoIconPressMask;

    /**
     * Boxed values read from attributes and unboxed when passed to the boolean setters.
     */
    private Boolean mShowSubIndexIcon;
    private Boolean mShowTitleInfoIcon;
    private ImageView mSubIcon;
    /**
     * The info_icon view in the layout must be a BydImageView.
     */
    private BydImageView mTitleInfo;
    private View mDefaultTextContentView;
    private View mDefaultContentView;
    private final boolean mIsRightRudder;
    /**
     * Animators keyed by target.hashCode(). The map is held only through a SoftReference, so the
     * garbage collector may clear it. After that, addValueAnimator stores nothing and onTouch
     * finds no animator.
     */
    private final SoftReference<HashMap<Integer, ValueAnimator>> mAnimatorHashMap;

    private Context mContext;

    /**
     * Initial enabled state from attributes, applied once in initValue.
     */
    private boolean mIsEnabled;

    public BydListItem(Context context) {
        this(context, null);
    }

    public BydListItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.sysBydListItemSt);
    }

    public BydListItem(Context context, AttributeSet attributeSet, int defStyle) {
        this(context, attributeSet, defStyle, R.style.Sys_BydListItem);
    }

    public BydListItem(
            Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        mContext = context;
        // Must run before initValue, which reads the layout id, mask and texts set here.
        readFromAttr(context, attributeSet, defStyle);

        HashMap<Integer, ValueAnimator> map = new HashMap<Integer, ValueAnimator>();
        mAnimatorHashMap = new SoftReference<HashMap<Integer, ValueAnimator>>(map);
        mIsRightRudder = ViewUtil.isRightRudder();

        initValue();
        refreshViewLayoutDirection();
    }

    private void initValue() {
        // attachToRoot is true, so the inflated views become children of this layout.
        LayoutInflater.from(getContext()).inflate(getBydListViewLayout(), this, true);

        mRootView = findViewById(R.id.list_item_view);
        mTitleTextView = findViewById(R.id.title);
        mSummaryTextView = findViewById(R.id.summary);
        mTitleInfo = findViewById(R.id.info_icon);
        mSubIcon = findViewById(R.id.sub_icon);
        mDefaultTextContentView = findViewById(R.id.default_text_content);
        mDefaultContentView = findViewById(R.id.default_content);

        // The listener is on the inflated root, not on this layout.
        mRootView.setOnTouchListener(this);

        // Keyed by mRootView's hash code, which matches the lookup onTouch makes with the touched
        // view.
        addValueAnimator(mRootView, mPressMask);

        setTitle(mTitle);
        setSummary(mSummary);
        setShowTitleInfoIcon(mShowTitleInfoIcon);
        setShowSubIndexIcon(mShowSubIndexIcon);
        setEnabled(mIsEnabled);
    }

    private void readFromAttr(Context context, AttributeSet attributeSet, int defStyle) {
        TypedArray typedArray =
                context.obtainStyledAttributes(
                        attributeSet, R.styleable.BydListItem, defStyle, R.style.Sys_BydListItem);
        mBydListViewLayout =
                typedArray.getResourceId(
                        R.styleable.BydListItem_layout, R.layout.byd_list_item_layout);
        mShowSubIndexIcon =
                typedArray.getBoolean(R.styleable.BydListItem_bydShowSubIcon, false);
        mShowTitleInfoIcon =
                typedArray.getBoolean(R.styleable.BydListItem_bydShowTitleInfoIcon, false);
        mPressMask = typedArray.getDrawable(R.styleable.BydListItem_bydPressMask);

        mTitle = typedArray.getString(R.styleable.BydListItem_android_title);
        mSummary = typedArray.getString(R.styleable.BydListItem_android_summary);
        mIsEnabled = typedArray.getBoolean(R.styleable.BydListItem_android_enabled, true);

        typedArray.recycle();
    }

    /**
     * Registering the same view again replaces its earlier animator. Nothing is stored once the
     * soft reference has been cleared.
     */
    public void addValueAnimator(View target, Drawable pressMask) {
        if (mAnimatorHashMap.get() != null) {
            ValueAnimator animator = BydWidgetAnimatorUtil.getPressAlphaAnimator(target, pressMask);
            mAnimatorHashMap.get().put(target.hashCode(), animator);
        }
    }

    public int getBydListViewLayout() {
        return mBydListViewLayout;
    }

    public View getDefaultContenView() {
        return mDefaultContentView;
    }

    public View getDefaultTextContenView() {
        return mDefaultTextContentView;
    }

    /**
     * Returns the inflated row root instead of the hierarchy's topmost view that View.getRootView
     * normally gives.
     */
    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // A strong local reference keeps the map alive for the rest of this event.
        HashMap<Integer, ValueAnimator> map = mAnimatorHashMap.get();

        ValueAnimator valueAnimator = null;
        // The animator is looked up only while the sub-index icon is shown; otherwise it stays
        // null.
        if (map != null && mShowSubIndexIcon) {
            valueAnimator = map.get(view.hashCode());
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On press every registered animator is ended, or the touched view's foreground is
                // cleared when that animator is not ready, so no old fade overlaps the new press.
                if (map != null) {
                    mAnimatorHashMap
                            .get()
                            .forEach(
                                    (k, v) -> {
                                        if (!BydWidgetAnimatorUtil.isAnimatorReady(v)) {
                                            view.setForeground(null);
                                        } else {
                                            BydWidgetAnimatorUtil.endAnimator(v);
                                        }
                                    });
                }
                if (mPressMask != null && view.getForeground() == null && mShowSubIndexIcon) {
                    view.setForeground(mPressMask);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Without an animator (sub icon hidden or map cleared), the mask is removed at
                // once instead of fading.
                if (null == valueAnimator) {
                    view.setForeground(null);
                } else {
                    BydWidgetAnimatorUtil.startAnimator(valueAnimator);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!BydWidgetAnimatorUtil.isAnimatorReady(valueAnimator)) {
                    view.setForeground(null);
                } else {
                    BydWidgetAnimatorUtil.endAnimator(valueAnimator);
                }
                break;
            default:
                break;
        }
        // Returns this layout's onTouchEvent result. If that is true, mRootView's own onTouchEvent
        // is skipped, as the OnTouchListener contract specifies.
        return super.onTouchEvent(event);
    }

    public void refreshViewLayoutDirection() {
        // The direction comes from ViewUtil.isLayoutRtl and is fixed when this method runs.
        setLayoutDirection(
                ViewUtil.isLayoutRtl(BydListItem.this)
                        ? View.LAYOUT_DIRECTION_RTL
                        : View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The state is pushed to the inner root and its children; this layout's own enabled flag
        // is not changed.
        mRootView.setEnabled(enabled);
        // set sub view enabled
        if (mTitleInfo != null) {
            // BydImageView.setEnabled also dims the icon to 35% alpha.
            mTitleInfo.setEnabled(enabled);
        }
        if (mSubIcon != null) {
            mSubIcon.setEnabled(enabled);
        }
        if (mTitleTextView != null) {
            mTitleTextView.setEnabled(enabled);
        }
        if (mSummaryTextView != null) {
            mSummaryTextView.setEnabled(enabled);
        }
    }

    public void setShowSubIndexIcon(boolean showSubIndexIcon) {
        // Also gates press feedback in onTouch.
        mShowSubIndexIcon = showSubIndexIcon;
        mSubIcon.setVisibility(mShowSubIndexIcon ? View.VISIBLE : View.GONE);
    }

    public void setShowTitleInfoIcon(boolean showTitleInfoIcon) {
        mShowTitleInfoIcon = showTitleInfoIcon;
        mTitleInfo.setVisibility(mShowTitleInfoIcon ? View.VISIBLE : View.GONE);
    }

    public void setSummary(String summary) {
        mSummary = summary;
        mSummaryTextView.setText(summary);
        // Only null hides the summary; an empty string keeps the view visible.
        mSummaryTextView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String title) {
        mTitle = title;
        mTitleTextView.setText(title);
        // Only null hides the title; an empty string keeps it visible.
        mTitleTextView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void setTitleInfoOnClickListener(OnClickListener listener) {
        if (mTitleInfo != null) {
            mTitleInfo.setOnClickListener(listener);
        }
    }
}
