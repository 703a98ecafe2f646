/*
 * List row that embeds a BydSwitch from its own layout and forwards checked state, enabled state
 * and the change listener to it. The constructor reads the initial checked and enabled values from
 * attributes, finds the switch, applies those values, and then arranges the layout direction of
 * the row's content views. The switch and content views are looked up once and cached, so the
 * setters do nothing when the layout has no switch.
 */
package com.fenvevia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.widget.utils.ViewUtil;

/**
 * @description: 带开关的列表项
 */
public class BydSwitchListItem extends BydListItem {
    /**
     * Driving side read once at construction; used only when the row is not laid out
     * right-to-left.
     */
    private final boolean mIsRightRudder;

    /**
     * Initial enabled value from attributes; it is applied once in initValue and never updated
     * afterwards.
     */
    private boolean mIsEnabled;
    private boolean mIsChecked;

    private View mRootView;
    private BydSwitch mBydSwitch;
    private View mDefaultTextContentView;
    private View mDefaultTContentView;

    public BydSwitchListItem(@NonNull Context context) {
        this(context, null);
    }

    public BydSwitchListItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.sysBydSwitchListItemSt);
    }

    public BydSwitchListItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.Sys_BydListItem_Switch);
    }

    public BydSwitchListItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The attributes are read before initValue because initValue applies mIsChecked and
        // mIsEnabled to the switch.
        readFromAttr(context, attrs, defStyleAttr);
        mIsRightRudder = ViewUtil.isRightRudder();
        initValue();
        // Runs after the content views and the driving side are cached, because it only works on
        // those values.
        refreshViewLayoutDirection();
    }

    private void initValue() {
        // Must be assigned before getBydSwitch, which searches under mRootView and returns null
        // while it is unset.
        mRootView = getRootView();
        mDefaultTextContentView = getDefaultTextContenView();
        mDefaultTContentView = getDefaultContenView();
        mBydSwitch = getBydSwitch();
        setChecked(mIsChecked);
        // Calls this class's override, so both the row and the switch take the attribute value,
        // which defaults to enabled.
        setEnabled(mIsEnabled);
    }

    private void readFromAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BydListItem, defStyleAttr, R.style.Sys_BydListItem);
        mIsChecked = a.getBoolean(R.styleable.BydListItem_android_checked, false);
        mIsEnabled = a.getBoolean(R.styleable.BydListItem_android_enabled, true);
        a.recycle();
    }

    @Override
    public int getBydListViewLayout() {
        return R.layout.byd_switch_list_item_layout;
    }

    public BydSwitch getBydSwitch() {
        // Searches the view tree on each call rather than returning the cached mBydSwitch.
        return mRootView != null  ? mRootView.findViewById(R.id.byd_switch) : null;
    }

    public boolean getChecked() {
        // Returns false when the layout had no switch, the same as an unchecked switch.
        return mBydSwitch != null ? mBydSwitch.isChecked() : false;
    }

    @Override
    public void refreshViewLayoutDirection() {
        super.refreshViewLayoutDirection();
        if (ViewUtil.isLayoutRtl(this)) {
            // rtl
            if (mDefaultTextContentView != null) {
                // In RTL the text content runs right-to-left while the other content is kept LTR.
                mDefaultTextContentView.setLayoutDirection(LAYOUT_DIRECTION_RTL);
            }

            if (mDefaultTContentView != null) {
                mDefaultTContentView.setLayoutDirection(LAYOUT_DIRECTION_LTR);
            }
        } else {
            // ltr
            if (mIsRightRudder) {
                // right
                if (mDefaultTextContentView != null) {
                    mDefaultTextContentView.setLayoutDirection(LAYOUT_DIRECTION_LTR);
                }

                if (mDefaultTContentView != null) {
                    // On a right-hand-drive setup with an LTR layout the two content views swap
                    // directions compared with the RTL case.
                    mDefaultTContentView.setLayoutDirection(LAYOUT_DIRECTION_RTL);
                }
            } else  {
                // left
                setLayoutDirection(LAYOUT_DIRECTION_LTR);
            }

        }
    }

    public void setChecked(boolean checked) {
        if (mBydSwitch != null) {
            // Uses BydSwitch.setChecked(boolean), which animates the track only when the value
            // actually changes.
            mBydSwitch.setChecked(checked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mBydSwitch != null) {
            mBydSwitch.setEnabled(enabled);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (mBydSwitch != null) {
            mBydSwitch.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * Enables or disables only the switch and leaves the row's own enabled state as it is.
     */
    public void setSingleSwitchEnabled(boolean enabled) {
        if (mBydSwitch != null) {
            mBydSwitch.setEnabled(enabled);
        }
    }
}
