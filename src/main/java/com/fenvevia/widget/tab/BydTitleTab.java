/*
 * Builds a title bar that pairs a scrollable sub-tab view with up to three clickable icons,
 * showing as many icons as the configured style calls for. The constructor reads the style and
 * centering mode from XML attributes, then inflates the layout, sets the layout direction and
 * registers itself as the click handler for each icon, in that order. A click on an icon, or a
 * checkIcon call that simulates one, records the checked index, plays that icon's animation and
 * notifies the single listener. The icon and Lottie setters only change icons that the current
 * style makes visible, and a locale change re-runs the direction logic.
 */
package com.fenvevia.widget.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.fenvevia.widget.BydImageView;
import com.fenvevia.widget.R;
import com.fenvevia.widget.utils.UiKitLogUtil;
import com.fenvevia.widget.utils.ViewUtil;

import java.util.Locale;

/**
 * Implements OnClickListener so that one handler serves all three icons and can tell them apart by
 * view id.
 */
public class BydTitleTab extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "BydTitleTab";
    /**
     * Each style constant equals the number of icons refreshIconState makes visible, counting up
     * from icon 0. For example, STYLE_TWO_ICON shows icons 0 and 1.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_ONE_ICON = 1;
    public static final int STYLE_TWO_ICON = 2;
    public static final int STYLE_THREE_ICON = 3;

    /**
     * mCheckedPosition holds this value until the first icon click. Until then, isIconChecked
     * returns false for every valid position.
     */
    private static final int INVALID_POSITION = -1;

    /**
     * Each icon stores its index (0, 1 or 2) as a tag keyed by its own view id, and checkIcon
     * reads that tag back to find the icon for a position.
     */
    public BydImageView mImageIcon_0;
    public BydImageView mImageIcon_1;
    public BydImageView mImageIcon_2;

    private int mStyle = STYLE_DEFAULT;
    private int mCheckedPosition = INVALID_POSITION;
    /**
     * Read once in the constructor and never changed. It decides whether
     * refreshViewLayoutDirection forces LTR or flips the bar to RTL.
     */
    private final boolean mIsRightRudder;
    /**
     * Holds the primary locale of the last configuration, so onConfigurationChanged re-runs the
     * direction logic only when that locale actually changes.
     */
    private Locale mLocale;
    private LinearLayout mIconContainer;
    /**
     * Passed to the sub-tab view only on screens that ViewUtil does not report as expanded.
     */
    private int mCenterType;
    private BydTitleSubTabView mTitleScrollView;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private int mScreenType;
    private Context mContext;

    public BydTitleTab(Context context) {
        this(context, null);
    }

    public BydTitleTab(Context context, @Nullable AttributeSet attrs) {
        // Falls back to the theme attribute sysBydTitleTabSt as the default style, so themed
        // defaults apply when XML gives no explicit style.
        this(context, attrs, R.attr.sysBydTitleTabSt);
    }

    @SuppressLint("RestrictedApi")
    public BydTitleTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Only the first entry of the locale list is kept, and later changes are compared against
        // it.
        mLocale = getResources().getConfiguration().getLocales().get(0);
        mIsRightRudder = ViewUtil.isRightRudder();

        // Both values come from the same styled attributes, with defStyleAttr supplying defaults.
        // The array is recycled right after the two reads because it is not used again.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BydTitleTab,
                defStyleAttr, 0);
        mStyle = typedArray.getInt(R.styleable.BydTitleTab_bydTitleTabSt, STYLE_DEFAULT);
        mCenterType = typedArray.getInt(R.styleable.BydTitleTab_bydTitleTabCenterSt, 0);
        typedArray.recycle();

        // Must be set before initBydTitleTab runs, because inflateBydTitleTabLayout branches on
        // the screen type.
        mScreenType = ViewUtil.getScreenType(context);

        initBydTitleTab();
    }

    @NonNull
    private FrameLayout createRootContainer() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);
        return frameLayout;
    }

    /**
     * Inflating with this view as root attaches the layout's children directly to this
     * LinearLayout. The returned view is this one, so the findViewById calls search its own
     * children.
     */
    private void inflateBydTitleTabLayout() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.byd_title_tab_layout, this);
        mTitleScrollView = contentView.findViewById(R.id.bydTitleScrollView);
        mIconContainer = contentView.findViewById(R.id.iconContainer);

        mImageIcon_0 = contentView.findViewById(R.id.imageIcon_0);
        // The tag key is the icon's own id, which lets checkIcon fetch the index with
        // getTag(child.getId()) without knowing which icon it is looking at.
        mImageIcon_0.setTag(R.id.imageIcon_0, 0);
        mImageIcon_1 = contentView.findViewById(R.id.imageIcon_1);
        mImageIcon_1.setTag(R.id.imageIcon_1, 1);
        mImageIcon_2 = contentView.findViewById(R.id.imageIcon_2);
        mImageIcon_2.setTag(R.id.imageIcon_2, 2);

        // On expanded screens every icon can take focus, including in touch mode, and the
        // centering type is not applied. On other screens only the centering type is set.
        if (ViewUtil.isExpandedScreen(mScreenType)) {
            mImageIcon_0.setFocusable(true);
            mImageIcon_0.setFocusableInTouchMode(true);

            mImageIcon_1.setFocusable(true);
            mImageIcon_1.setFocusableInTouchMode(true);

            mImageIcon_2.setFocusable(true);
            mImageIcon_2.setFocusableInTouchMode(true);
        } else {
            mTitleScrollView.setTabCenterType(mCenterType);
        }
        // Runs only after the three icon fields are assigned, because refreshIconState
        // dereferences all of them without null checks.
        refreshIconState();
    }

    /**
     * Order matters here: inflation must come first, because the direction logic uses
     * mTitleScrollView and the listener setup uses the icon fields.
     */
    private void initBydTitleTab() {
        inflateBydTitleTabLayout();
        refreshViewLayoutDirection();

        setImageViewClickListener();
    }

    /**
     * Accepts only 0, 1 and 2, matching the three icons. For example, -1 and 3 both return false.
     */
    private boolean postionIsValid(int postion) {
        return (postion < 0 || postion > 2) ? false : true;
    }

    /**
     * Turns off the sub-tab view's horizontal scrollbar on every refresh, then sets the visibility
     * of all three icons according to mStyle.
     */
    private void refreshIconState() {
        if (mTitleScrollView != null) {
            mTitleScrollView.setHorizontalScrollBarEnabled(false);
        }
        UiKitLogUtil.d(TAG, "refreshIconState: " + " mStyle = " + mStyle);
        switch (mStyle) {
            case STYLE_ONE_ICON: {
                mImageIcon_0.setVisibility(View.VISIBLE);
                mImageIcon_1.setVisibility(View.GONE);
                mImageIcon_2.setVisibility(View.GONE);
                break;
            }
            case STYLE_TWO_ICON: {
                mImageIcon_0.setVisibility(View.VISIBLE);
                mImageIcon_1.setVisibility(View.VISIBLE);
                mImageIcon_2.setVisibility(View.GONE);
                break;
            }
            case STYLE_THREE_ICON: {
                mImageIcon_0.setVisibility(View.VISIBLE);
                mImageIcon_1.setVisibility(View.VISIBLE);
                mImageIcon_2.setVisibility(View.VISIBLE);
                break;
            }
            // Any style value outside 1 to 3 reaches this branch, including an unexpected integer
            // from XML, so all icons are hidden.
            case STYLE_DEFAULT:
            default: {
                mImageIcon_0.setVisibility(View.GONE);
                mImageIcon_1.setVisibility(View.GONE);
                mImageIcon_2.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * If the rudder flag is off, the bar is always forced to LTR whatever the locale. If it is on
     * and the bar currently reads as LTR, the whole bar flips to RTL, which mirrors the order of
     * its children. The sub-tab content is kept LTR and left-aligned unless its gravity is already
     * centered. If it is on and the bar already reads as RTL, nothing is changed.
     */
    private void refreshViewLayoutDirection() {

        UiKitLogUtil.d(TAG, "refreshViewLayoutDirection: " + " mIsRightRudder = " +
                mIsRightRudder + ", " + " isLayoutRtl = " + ViewUtil.isLayoutRtl(this));
        if (!mIsRightRudder) {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        } else {
            if (!ViewUtil.isLayoutRtl(this)) {
                setLayoutDirection(LAYOUT_DIRECTION_RTL);
                mTitleScrollView.setLayoutDirection(LAYOUT_DIRECTION_LTR);
                if (mTitleScrollView.getTabGravity() != Gravity.CENTER_HORIZONTAL) {
                    mTitleScrollView.setTabGravity(Gravity.LEFT);
                }
            }
        }
    }

    /**
     * The null checks are defensive only: by this point inflation has already dereferenced every
     * icon.
     */
    private void setImageViewClickListener() {
        if (mImageIcon_0 != null) {
            mImageIcon_0.setOnClickListener(this);
        }
        if (mImageIcon_1 != null) {
            mImageIcon_1.setOnClickListener(this);
        }
        if (mImageIcon_2 != null) {
            mImageIcon_2.setOnClickListener(this);
        }
    }

    /**
     * Simulates a user tap on the icon at this position. It scans the icon container's children
     * for the one whose index tag matches and calls performClick, so the result goes through
     * onClick: checked index, animation and listener. It assumes every container child carries an
     * Integer tag under its own id, as set during inflation. With STYLE_DEFAULT nothing happens.
     */
    public void checkIcon(int position) {

        UiKitLogUtil.d(TAG, "checkIcon(" + position + ")");

        if (!postionIsValid(position)) {
            UiKitLogUtil.e(TAG, "Invalid value of position: " + position);
            return;
        }
        if (mStyle != STYLE_DEFAULT && mIconContainer != null) {
            int childCount = mIconContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                int id = mIconContainer.getChildAt(i).getId();
                // The cast unboxes the tag, so a child without a tag under its id would throw here
                // rather than be skipped.
                if (((int) mIconContainer.getChildAt(i).getTag(id)) == position) {
                    mIconContainer.getChildAt(i).performClick();
                }
            }
        }
    }

    public BydTitleSubTabView getTitleScrollView() {
        return mTitleScrollView;
    }

    /**
     * Returns true only when the most recent icon click, real or through checkIcon, was at this
     * position. Invalid positions log an error and return false.
     */
    public boolean isIconChecked(int position) {

        if (!postionIsValid(position)) {
            UiKitLogUtil.e(TAG, "Invalid value of position: " + position);
            return false;
        }
        return mCheckedPosition == position ? true : false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.imageIcon_0) {
            mCheckedPosition = 0;
            mImageIcon_0.playAnimation();
        } else if (id == R.id.imageIcon_1) {
            mCheckedPosition = 1;
            mImageIcon_1.playAnimation();
        } else if (id == R.id.imageIcon_2) {
            mCheckedPosition = 2;
            mImageIcon_2.playAnimation();
        }

        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(mCheckedPosition);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale locale = newConfig.getLocales().get(0);
        UiKitLogUtil.d(TAG, "onConfigurationChanged: " + " locale = " + locale);
        if (!locale.equals(mLocale)) {
            mLocale = locale;
            refreshViewLayoutDirection();
        }
    }

    /**
     * Sets the static icon at one position, identified by a resource id. The position must fall
     * within the icon count of the current style; otherwise the call is logged and ignored. For
     * example, under STYLE_TWO_ICON, position 2 is ignored. With an unrecognized style value
     * nothing is set and nothing is logged.
     */
    public void setIcon(@IdRes int res, int position) {
        if (!postionIsValid(position)) {
            UiKitLogUtil.e(TAG, "Invalid value of position: " + position);
            return;
        }
        if (position == 0) {
            if (mStyle == STYLE_DEFAULT) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT");
            } else if (mStyle == STYLE_ONE_ICON || mStyle == STYLE_TWO_ICON
                    || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setNormalIcon(res);
            }
        }
        if (position == 1) {
            if (mStyle == STYLE_DEFAULT || mStyle == STYLE_ONE_ICON) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT"
                        + " or STYLE_ONE_ICON");
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_1.setNormalIcon(res);
            }
        }
        if (position == 2) {
            if (mStyle == STYLE_DEFAULT || mStyle == STYLE_ONE_ICON
                    || mStyle == STYLE_TWO_ICON) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT"
                        + " or STYLE_ONE_ICON" + " or STYLE_TWO_ICON");
            } else if (mStyle == STYLE_THREE_ICON) {
                mImageIcon_2.setNormalIcon(res);
            }
        }
    }

    /**
     * Same position and style gating as the resource-id overload, but hands the drawable to the
     * icon's setNormalIcon.
     */
    public void setIcon(@NonNull Drawable drawable, int position) {
        if (!postionIsValid(position)) {
            UiKitLogUtil.e(TAG, "Invalid value of position: " + position);
            return;
        }
        if (position == 0) {
            if (mStyle == STYLE_DEFAULT) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT");
            } else if (mStyle == STYLE_ONE_ICON || mStyle == STYLE_TWO_ICON
                    || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setNormalIcon(drawable);
            }
        }
        if (position == 1) {
            if (mStyle == STYLE_DEFAULT || mStyle == STYLE_ONE_ICON) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT"
                        + " or STYLE_ONE_ICON");
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_1.setNormalIcon(drawable);
            }
        }
        if (position == 2) {
            if (mStyle == STYLE_DEFAULT || mStyle == STYLE_ONE_ICON
                    || mStyle == STYLE_TWO_ICON) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT"
                        + " or STYLE_ONE_ICON" + " or STYLE_TWO_ICON");
            } else if (mStyle == STYLE_THREE_ICON) {
                mImageIcon_2.setNormalIcon(drawable);
            }
        }
    }

    /**
     * Assigns ids in array order starting at icon 0, stopping at whichever is smaller: the array
     * length or the style's icon count. Extra entries are ignored, and STYLE_DEFAULT ignores the
     * whole call. For example, STYLE_THREE_ICON with two ids sets icons 0 and 1 and leaves icon 2
     * as it was. STYLE_ONE_ICON with three ids sets only icon 0.
     */
    public void setIcon(@IdRes int... resIdArray) {
        int length = resIdArray.length;
        if (length == 0) {
            return;
        }
        if (length == 1) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setNormalIcon(resIdArray[0]);
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setNormalIcon(resIdArray[0]);
            }
        }
        if (length == 2) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setNormalIcon(resIdArray[0]);
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setNormalIcon(resIdArray[0]);
                mImageIcon_1.setNormalIcon(resIdArray[1]);
            }
        }
        if (length >= 3) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setNormalIcon(resIdArray[0]);
            } else if (mStyle == STYLE_TWO_ICON) {
                mImageIcon_0.setNormalIcon(resIdArray[0]);
                mImageIcon_1.setNormalIcon(resIdArray[1]);
            } else if (mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setNormalIcon(resIdArray[0]);
                mImageIcon_1.setNormalIcon(resIdArray[1]);
                mImageIcon_2.setNormalIcon(resIdArray[2]);
            }
        }
    }

    /**
     * Same ordering and capping rules as the id varargs overload. Unlike the single-position
     * drawable overload, it applies each drawable with setImageDrawable instead of setNormalIcon.
     */
    public void setIcon(@NonNull Drawable... drawableArray) {
        int length = drawableArray.length;
        if (length == 0) {
            return;
        }
        if (length == 1) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setImageDrawable(drawableArray[0]);
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setImageDrawable(drawableArray[0]);
            }
        }
        if (length == 2) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setImageDrawable(drawableArray[0]);
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setImageDrawable(drawableArray[0]);
                mImageIcon_1.setImageDrawable(drawableArray[1]);
            }
        }
        if (length >= 3) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setImageDrawable(drawableArray[0]);
            } else if (mStyle == STYLE_TWO_ICON) {
                mImageIcon_0.setImageDrawable(drawableArray[0]);
                mImageIcon_1.setImageDrawable(drawableArray[1]);
            } else if (mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setImageDrawable(drawableArray[0]);
                mImageIcon_1.setImageDrawable(drawableArray[1]);
                mImageIcon_2.setImageDrawable(drawableArray[2]);
            }
        }
    }

    /**
     * Sets a Lottie animation from a raw resource at one position, with the same style gating as
     * setIcon. The animation is what onClick plays when that icon is clicked.
     */
    public void setLottieAnimIcon(@RawRes int res, int position) {
        if (!postionIsValid(position)) {
            UiKitLogUtil.e(TAG, "Invalid value of position: " + position);
            return;
        }
        if (position == 0) {
            if (mStyle == STYLE_DEFAULT) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT");
            } else if (mStyle == STYLE_ONE_ICON || mStyle == STYLE_TWO_ICON
                    || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setLottieAnimIcon(res);
            }
        }
        if (position == 1) {
            if (mStyle == STYLE_DEFAULT || mStyle == STYLE_ONE_ICON) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT"
                        + " or STYLE_ONE_ICON");
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_1.setLottieAnimIcon(res);
            }
        }
        if (position == 2) {
            if (mStyle == STYLE_DEFAULT || mStyle == STYLE_ONE_ICON
                    || mStyle == STYLE_TWO_ICON) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT"
                        + " or STYLE_ONE_ICON" + " or STYLE_TWO_ICON");
            } else if (mStyle == STYLE_THREE_ICON) {
                mImageIcon_2.setLottieAnimIcon(res);
            }
        }
    }

    /**
     * String variant of the per-position Lottie setter. The string is passed to the icon
     * unchanged, under the same position and style checks.
     */
    public void setLottieAnimIcon(String res, int position) {
        if (!postionIsValid(position)) {
            UiKitLogUtil.e(TAG, "Invalid value of position: " + position);
            return;
        }
        if (position == 0) {
            if (mStyle == STYLE_DEFAULT) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT");
            } else if (mStyle == STYLE_ONE_ICON || mStyle == STYLE_TWO_ICON
                    || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setLottieAnimIcon(res);
            }
        }
        if (position == 1) {
            if (mStyle == STYLE_DEFAULT || mStyle == STYLE_ONE_ICON) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT"
                        + " or STYLE_ONE_ICON");
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_1.setLottieAnimIcon(res);
            }
        }
        if (position == 2) {
            if (mStyle == STYLE_DEFAULT || mStyle == STYLE_ONE_ICON
                    || mStyle == STYLE_TWO_ICON) {
                UiKitLogUtil.d(TAG, "no position of " + position + " for STYLE_DEFAULT"
                        + " or STYLE_ONE_ICON" + " or STYLE_TWO_ICON");
            } else if (mStyle == STYLE_THREE_ICON) {
                mImageIcon_2.setLottieAnimIcon(res);
            }
        }
    }

    /**
     * Applies raw Lottie resources in array order, capped by the style's icon count, exactly like
     * the id varargs setIcon.
     */
    public void setLottieAnimIcon(@RawRes int... resIdArray) {
        int length = resIdArray.length;
        if (length == 0) {
            return;
        }
        if (length == 1) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
            }
        }
        if (length == 2) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
                mImageIcon_1.setLottieAnimIcon(resIdArray[1]);
            }
        }
        if (length >= 3) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
            } else if (mStyle == STYLE_TWO_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
                mImageIcon_1.setLottieAnimIcon(resIdArray[1]);
            } else if (mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
                mImageIcon_1.setLottieAnimIcon(resIdArray[1]);
                mImageIcon_2.setLottieAnimIcon(resIdArray[2]);
            }
        }
    }

    /**
     * String varargs form of the Lottie setter, following the same ordering and capping rules as
     * the raw-resource version.
     */
    public void setLottieAnimIcon(String... resIdArray) {
        int length = resIdArray.length;
        if (length == 0) {
            return;
        }
        if (length == 1) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
            }
        }
        if (length == 2) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
            } else if (mStyle == STYLE_TWO_ICON || mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
                mImageIcon_1.setLottieAnimIcon(resIdArray[1]);
            }
        }
        if (length >= 3) {
            if (mStyle == STYLE_ONE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
            } else if (mStyle == STYLE_TWO_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
                mImageIcon_1.setLottieAnimIcon(resIdArray[1]);
            } else if (mStyle == STYLE_THREE_ICON) {
                mImageIcon_0.setLottieAnimIcon(resIdArray[0]);
                mImageIcon_1.setLottieAnimIcon(resIdArray[1]);
                mImageIcon_2.setLottieAnimIcon(resIdArray[2]);
            }
        }
    }

    /**
     * Only one listener is kept, so a new call replaces the previous one. Passing null stops the
     * callbacks from onClick.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * Rejects values outside the four constants and skips the work when the style is unchanged.
     * Otherwise it stores the style and refreshes icon visibility. mCheckedPosition is left as it
     * was, and icons set earlier keep their content.
     */
    public void setStyle(int style) {

        UiKitLogUtil.d(TAG, "setStyle(" + style + ")");
        if (style != STYLE_DEFAULT && style != STYLE_ONE_ICON && style != STYLE_TWO_ICON
                && style != STYLE_THREE_ICON) {
            Log.d(TAG, "style is invalid,return!");
            return;
        }
        if (mStyle == style) {
            return;
        }
        mStyle = style;
        refreshIconState();
    }

    /**
     * Receives the index (0 to 2) of the icon that was just clicked.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(int position);
    }

    /**
     * The ordinals 0 to 3 line up with the integer STYLE constants, in the same order.
     */
    public enum Style {
        STYLE_DEFAULT,
        STYLE_ONE_ICON,
        STYLE_TWO_ICON,
        STYLE_THREE_ICON
    }
}
