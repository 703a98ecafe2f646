/*
 * Builds and runs a popup list menu. The item-list constructors resolve a style and a device-type
 * attribute from the theme, inflate the content layout, wrap it in a BydPopUpWindow and bind a
 * RecyclerView to the nested adapter. The adapter shows each BydPopupItem's image, text, check
 * icon and divider, keeps one checked item, passes clicks to the window's listener and fades a
 * press colour over 400 ms. onConfigurationChanged reapplies themed colours and rebinds the list
 * while keeping scroll position and focus. Several fields are static, so the style id,
 * expanded-screen flag, line limit and focus position are shared by every menu and its adapter.
 */
package com.fenvevia.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.widget.animation.BydLinearInterpolatorInternal;
import com.fenvevia.widget.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for display {@link BydPopupItem} items through {@link BydPopUpWindow}.
 */

public class BydPopupMenu {
    /**
     * Line limit used when the two-argument item-list constructor delegates to the three-argument
     * one.
     */
    private static final int DEFAULT_TEXT_LINE = 3;

    /**
     * Style resource resolved from sysBydPopupMenuSt, where zero means the default menu and item
     * layouts are inflated. Because it is static, the most recent item-list construction decides
     * the style for every menu and adapter.
     */
    private static int mExplicitStyleId = 0;
    /**
     * Written only when bydDeviceType resolves, so otherwise it keeps whatever value an earlier
     * menu left. It turns on window focus, key feedback and focus restoring.
     */
    private static boolean mIsExpandedScreen;
    private BydPopUpWindow mPopupWindow;
    private ArrayList<BydPopupItem> mItemList;
    private Context mContext;
    private BydPopupMenuAdapter mPwAdapter;
    /**
     * Adapter position of the focused row, saved before the adapter is reset; bindView refocuses
     * the row at this position once.
     */
    private static int mFocusItemViewPosition;
    /**
     * Applied by onCreateViewHolder to every item text view; static, so the last item-list
     * construction sets it for all menus.
     */
    private static int mMaxTextMaxLine;
    /**
     * Item count taken at construction; zero makes getPopupWindow clear mIsShowPw.
     */
    private int mListItemCount;
    private Drawable mThumbVertical;
    private RecyclerView mRecyclerView;
    private ColorStateList mBackgroundColor;
    private ViewGroup mContentLayout;
    /**
     * Theme waiting to be applied on the next configuration change; it is consumed and reset to
     * zero there.
     */
    private int mThemeId;
    /**
     * uiMode of the last applied configuration; only its night bits are compared.
     */
    private int mLastUiMode;
    private int mShadowColor;
    /**
     * Layout manager state kept across the adapter reset so the scroll position survives.
     */
    private Parcelable mRecyclerViewState;
    private View mPwContentView;

    /**
     * creates an empty popup menu instance
     */
    public BydPopupMenu() {
        mItemList = new ArrayList<>();
        mPopupWindow = new BydPopUpWindow();
    }

    public BydPopupMenu(int width, int height) {
        mItemList = new ArrayList<>();
        mPopupWindow = new BydPopUpWindow(width, height);
    }

    public BydPopupMenu(Context context) {
        this(context, (AttributeSet) null);
    }

    public BydPopupMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BydPopupMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BydPopupMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        mItemList = new ArrayList<>();
        mPopupWindow = new BydPopUpWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    public BydPopupMenu(Context context, ArrayList<BydPopupItem> itemList) {
        this(context, itemList, DEFAULT_TEXT_LINE);
    }

    /**
     * creates a popup menu instance showing the given items
     *
     * @param context a reference to a context which using PopupMenu.
     * @param itemList a reference to a list which contains BydPopupItem .
     * @param textMaxLine the maximum number of text lines shown for each item.
     */
    public BydPopupMenu(Context context, ArrayList<BydPopupItem> itemList, int textMaxLine) {
        mItemList = new ArrayList<>();
        mContext = context;
        // The list is held by reference and shared with the adapter, but mListItemCount keeps the
        // size it had at construction.
        mItemList = itemList;

        TypedValue value = new TypedValue();
        // The style id must be known before initPopupWindow, because getAttrsValue picks the
        // layout from it.
        if (mContext.getTheme().resolveAttribute(R.attr.sysBydPopupMenuSt, value, true)) {
            mExplicitStyleId = value.resourceId;
        }

        TypedValue typedValue = new TypedValue();
        if (mContext.getTheme().resolveAttribute(R.attr.bydDeviceType, typedValue, true)) {
            mIsExpandedScreen = ViewUtil.isExpandedScreen(typedValue.data);
        }

        mLastUiMode = context.getResources().getConfiguration().uiMode;
        mMaxTextMaxLine = textMaxLine;
        // initPopupWindow inflates mPwContentView and initContentView then looks up the recycler
        // view inside it, so this order is required.
        initPopupWindow();
        initContentView();
    }

    public BydPopupMenu(View contentView) {
        this(contentView, 0, 0);
    }

    public BydPopupMenu(View contentView, int width, int height) {
        this(contentView, width, height, false);
    }

    public BydPopupMenu(View contentView, int width, int height, boolean focusable) {
        mItemList = new ArrayList<>();
        mPopupWindow = new BydPopUpWindow(contentView, width, height, focusable);
    }

    /**
     * Only called from onConfigurationChanged, after the theme may have changed. With an explicit
     * style, the background and thumb are overwritten even when the style lacks them (null), while
     * the shadow colour changes only when its attribute resolves to a resource.
     */
    private void getAttrsRes() {
        if (mExplicitStyleId != 0) {
            TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydPopupMenu);
            mBackgroundColor = typedArray.getColorStateList(R.styleable.BydPopupMenu_cardBackgroundColor);
            mThumbVertical = typedArray.getDrawable(R.styleable.BydPopupMenu_android_scrollbarThumbVertical);
            typedArray.recycle();
        }

        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.bydPvtPopupMenuShadowColor, typedValue, true);
        // resourceId is zero when the attribute does not resolve to a resource reference, and then
        // mShadowColor keeps its earlier value.
        int shadowColorRes = typedValue.resourceId;
        if (shadowColorRes != 0) {
            mShadowColor = mContext.getColor(shadowColorRes);
        }
    }

    private void getAttrsValue() {
        if (mExplicitStyleId != 0) {
            TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydPopupMenu);
            // An explicit style chooses the inflated layout, and initContentView reads the view
            // afterwards.
            mPwContentView = LayoutInflater.from(mContext).inflate(typedArray.getResourceId(R.styleable.BydPopupMenu_layout, R.layout.byd_popup_menu_layout), null);
            // Clips the content to the view's outline.
            mPwContentView.setClipToOutline(true);
            // onConfigurationChanged casts this view to CardView, so any layout must provide a
            // CardView with id content_layout.
            mContentLayout = (ViewGroup) mPwContentView.findViewById(R.id.content_layout);
            typedArray.recycle();
        } else {
            mPwContentView = LayoutInflater.from(mContext).inflate(R.layout.byd_popup_menu_layout, null);
            mPwContentView.setClipToOutline(true);
            mContentLayout = (ViewGroup) mPwContentView.findViewById(R.id.content_layout);
        }
    }

    private void initContentView() {
        mRecyclerView = mPwContentView.findViewById(R.id.pw_recycler_view);
        // The adapter gets the same list and window, so clicks reach the window's listener and
        // checks change the shared items.
        mPwAdapter = new BydPopupMenuAdapter(mContext, mItemList, mPopupWindow);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mPwAdapter);
    }

    private void initPopupWindow() {
        getAttrsValue();

        if (null != mItemList) {
            mListItemCount = mItemList.size();
        }
        // Replaces the window the field held before, wrapping the inflated content at its natural
        // size.
        mPopupWindow = new BydPopUpWindow(mPwContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mIsExpandedScreen) {
            // Makes the window focusable on expanded screens so key events reach the item key
            // listeners.
            mPopupWindow.setFocusable(true);
        }
        mPopupWindow.mIsCustomPw = true;
        mPopupWindow.mBydPopupMenu = this;
    }

    /**
     * returns the holder of the first item to receive focus on expanded screens.
     *
     * @return null if the screen is not expanded
     */
    public ViewHolder getInitFocusHolder() {
        if (mIsExpandedScreen) {
            // The holder at position 0 is null until the list has been laid out.
            return (ViewHolder) mRecyclerView.findViewHolderForLayoutPosition(0);
        } else {
            return null;
        }
    }

    /**
     * return BydPopUpWindow
     */
    public BydPopUpWindow getPopupWindow() {
        // An empty list at construction marks the window as not to be shown.
        if (mListItemCount == 0) {
            mPopupWindow.mIsShowPw = false;
        }

        return mPopupWindow;
    }

    /**
     * <p>
     * invoke onConfigurationChanged(Configuration newConfig) method to apply Configuration update.
     * Themed attributes are reapplied when the night mode changes or a theme id was supplied.
     *
     * @param newConfig new Configuration instance.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Reads the context's current configuration rather than newConfig.
        int uiMode = mContext.getResources().getConfiguration().uiMode;
        // For example, night bits changing from UI_MODE_NIGHT_NO to UI_MODE_NIGHT_YES trigger a
        // refresh, while unchanged night bits with no pending theme do nothing.
        if ((mLastUiMode & Configuration.UI_MODE_NIGHT_MASK) != (uiMode & Configuration.UI_MODE_NIGHT_MASK) || mThemeId != 0) {
            mLastUiMode = uiMode;
            if (mThemeId != 0) {
                // The theme is set before getAttrsRes so the attributes come from it; clearing the
                // id means later calls react only to night-mode changes.
                mContext.setTheme(mThemeId);
                mThemeId = 0;
            }
            getAttrsRes();
            if (mBackgroundColor != null) {
                ((CardView) mContentLayout).setCardBackgroundColor(mBackgroundColor);
            }
            if (mThumbVertical != null) {
                mRecyclerView.setVerticalScrollbarThumbDrawable(mThumbVertical);
            }
            // Saved before setAdapter, which drops the layout state; it is restored after the
            // rebind.
            mRecyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();
            if (mIsExpandedScreen) {
                mFocusItemViewPosition = mRecyclerView.getChildAdapterPosition(mRecyclerView.getFocusedChild());
            }

            if (mPwAdapter != null) {
                // onChange flags the adapter so the rebind triggered by setAdapter refocuses the
                // saved row; setting the adapter again makes every row be rebuilt with the new
                // theme.
                mPwAdapter.onChange();
                mRecyclerView.setAdapter(mPwAdapter);
            }

            if (mRecyclerViewState != null) {
                mRecyclerView.getLayoutManager().onRestoreInstanceState(mRecyclerViewState);
            }
            if (mShadowColor != 0) {
                ((CardView) mContentLayout).setOutlineSpotShadowColor(mShadowColor);
            }
        }
    }

    /**
     * invoke onConfigurationChanged(Configuration newConfig) method to apply Configuration update.
     *
     * @param newConfig new Configuration instance.
     * @param themeId   theme's id.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onConfigurationChanged(Configuration newConfig, int themeId) {
        // Stores the theme and delegates; the delegate applies it once and clears it.
        mThemeId = themeId;
        onConfigurationChanged(newConfig);
    }

    /**
     * marks the item at the given index as checked.
     *
     * @param index which index item is checked.
     */
    public BydPopupMenu setChecked(int index) {
        // The adapter is null for menus built without an item list, so the call then does nothing.
        if (mPwAdapter != null) {
            mPwAdapter.setChecked(index);
        }
        return this;
    }

    public BydPopupMenu setChoiceIconVisible(boolean visibility) {
        if (mPwAdapter != null) {
            mPwAdapter.setChoiceIconVisible(visibility);
        }
        return this;
    }

    /**
     * Custom item layouts must supply these ids; choiceIcon may be absent, which updateImageView
     * allows for.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;
        public ImageView choiceIcon;
        public ImageView divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.pw_item_image);
            textView = itemView.findViewById(R.id.pw_item_text_view);
            choiceIcon = itemView.findViewById(R.id.pw_item_choice_icon);
            divider = itemView.findViewById(R.id.pw_item_divider);
        }
    }

    public static class BydPopupMenuAdapter extends RecyclerView.Adapter<ViewHolder> {
        private ArrayList<BydPopupItem> mAdapterItemList = new ArrayList<>();
        private final BydPopUpWindow mBydPopupWindow;
        private final Context mContext;
        private ValueAnimator mItemPressAnimator;
        /**
         * Payload for partial rebinds that refresh only the check icon.
         */
        private final String PAY_LOADS_IMAGE = "image";
        /**
         * Set by onChange and cleared once the saved focus row has been bound.
         */
        private boolean mOnConfigChangeFlag;
        private boolean mChoiceIconVisible = true;

        public BydPopupMenuAdapter(Context context, ArrayList<BydPopupItem> adapterItemList, BydPopUpWindow bydPopupWindow) {
            mContext = context;
            mAdapterItemList = adapterItemList;
            mBydPopupWindow = bydPopupWindow;
        }

        /**
         * Called on every full bind, so each holder's listeners are replaced rather than stacked.
         */
        private void addItemViewOnClicKListener(ViewHolder holder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: every item is unchecked before the clicked one is checked.
                    for (BydPopupItem item : mAdapterItemList) {
                        item.setChecked(false);
                    }
                    // Read at click time, so the position is current even after the holder was
                    // rebound elsewhere.
                    int position = holder.getAdapterPosition();
                    if (mAdapterItemList.get(position) != null) {
                        mAdapterItemList.get(position).setChecked(true);
                    }

                    if (mBydPopupWindow != null && mBydPopupWindow.mListener != null) {
                        mBydPopupWindow.mListener.onItemClickable(position);
                    }
                    // Payload rebinds refresh only the check icons of all rows.
                    notifyItemImageChanged();
                }
            });

            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A new drawable is made for each event and set as the foreground to show the
                    // press.
                    ColorDrawable pressDrawable = getItemForegroundDrawable();
                    v.setForeground(pressDrawable);
                    int action = event.getActionMasked();
                    switch (action) {
                        case MotionEvent.ACTION_UP:
                            if (mIsExpandedScreen) {
                                v.requestFocus();
                            }
                            startAnimation(v, pressDrawable);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            // A cancelled touch removes the overlay at once without fading.
                            v.setForeground(null);
                            break;
                        default:
                            break;
                    }

                    // Returning false lets the click listener still receive the touch.
                    return false;
                }
            });

            holder.itemView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter on expanded screens gives the same feedback as touch: any action sets
                    // the overlay, and key-up starts the fade. Returning false leaves the key to
                    // default handling.
                    if (mIsExpandedScreen && keyCode == KeyEvent.KEYCODE_ENTER) {
                        ColorDrawable pressDrawable = getItemForegroundDrawable();
                        v.setForeground(pressDrawable);
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            startAnimation(v, pressDrawable);
                        }
                    }
                    return false;
                }
            });
        }

        private void bindHolder(ViewHolder holder, int position) {
            addItemViewOnClicKListener(holder);
            bindView(holder, position);
        }

        private void bindView(ViewHolder holder, int position) {
            Drawable itemImg = mAdapterItemList.get(position).getItemImg();
            if (itemImg == null) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageDrawable(itemImg);
            }
            holder.textView.setText(mAdapterItemList.get(position).getItemContent());
            updateImageView(holder, position);

            // Reset to visible first because recycled holders may have been the last row before;
            // INVISIBLE on the last row keeps its space.
            holder.divider.setVisibility(View.VISIBLE);
            if (mAdapterItemList.size() - 1 == position) {
                holder.divider.setVisibility(View.INVISIBLE);
            }

            // After a configuration change, focus returns to the row saved in
            // mFocusItemViewPosition, once.
            if (mIsExpandedScreen && mOnConfigChangeFlag && mFocusItemViewPosition == position) {
                holder.itemView.requestFocus();
                mOnConfigChangeFlag = false;
            }
        }

        private ColorDrawable getItemForegroundDrawable() {
            ColorDrawable colorDrawable = new ColorDrawable(resolveColor(R.attr.bydPvtPopupMenuItemForegroundPressColor));
            return colorDrawable;
        }

        private void notifyItemImageChanged() {
            if (!mAdapterItemList.isEmpty()) {
                for (int i = 0; i < mAdapterItemList.size(); i++) {
                    notifyItemChanged(i, PAY_LOADS_IMAGE);
                }
            }
        }

        private int resolveColor(@AttrRes int colorAttrRes) {
            TypedValue typedValue = new TypedValue();
            mContext.getTheme().resolveAttribute(colorAttrRes, typedValue, true);
            // data holds a colour only when the attribute resolves to one.
            return typedValue.data;
        }

        private void startAnimation(View itemView, ColorDrawable colorDrawable) {
            // Only one fade runs at a time: a running animator is ended, which moves its drawable
            // to the end state, before a new one starts.
            if (mItemPressAnimator != null && mItemPressAnimator.isRunning()) {
                mItemPressAnimator.removeAllListeners();
                mItemPressAnimator.end();
                mItemPressAnimator = null;
            }

            if (mItemPressAnimator == null || !mItemPressAnimator.isRunning()) {
                // Evaluates from the press colour to 0, fully transparent, with ArgbEvaluator.
                mItemPressAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                        resolveColor(R.attr.bydPvtPopupMenuItemForegroundPressColor), 0);
                mItemPressAnimator.setDuration(400);
                mItemPressAnimator.setInterpolator(new BydLinearInterpolatorInternal());
                mItemPressAnimator.addUpdateListener(animator -> {
                    int value = (int) animator.getAnimatedValue();
                    // Alpha follows the animated fraction as well: at 0.5 it is (int) 127.5 = 127,
                    // and at 1 it reaches 0.
                    int alpha = (int) (255 * (1 - animator.getAnimatedFraction()));
                    colorDrawable.setColor(value);
                    colorDrawable.setAlpha(alpha);
                    itemView.invalidate();
                });
                mItemPressAnimator.start();
            }
        }

        private void updateImageView(ViewHolder holder, int position) {
            if (mChoiceIconVisible && holder.choiceIcon != null) {
                holder.choiceIcon.setVisibility(View.VISIBLE);
                // The background is cleared first because a recycled holder may still show a
                // checked drawable; only checked items then get the icon.
                holder.choiceIcon.setBackgroundColor(mContext.getColor(android.R.color.transparent));

                if (mAdapterItemList.get(position).isChecked()) {
                    holder.choiceIcon.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.svg_pvt_popup_menu_checked_icon));
                }
            } else if (holder.choiceIcon != null) {
                holder.choiceIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mAdapterItemList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Without payloads the row is fully rebound, listeners included.
            if (payloads.isEmpty()) {
                bindHolder(holder, position);
            } else {
                for (Object obj : payloads) {
                    if (obj instanceof String && PAY_LOADS_IMAGE.equals(obj)) {
                        updateImageView(holder, position);
                    }
                }
            }
        }

        public void onChange() {
            mOnConfigChangeFlag = true;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so layout params are set below. With an explicit style this
            // view is replaced by the listPreferredItemLayout inflation.
            View item = LayoutInflater.from(mContext).inflate(R.layout.byd_popup_menu_item_layout, null);

            if (mExplicitStyleId != 0) {
                TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(mExplicitStyleId, R.styleable.BydPopupMenu);
                item = LayoutInflater.from(mContext).inflate(typedArray.getResourceId(R.styleable.BydPopupMenu_listPreferredItemLayout, R.layout.byd_popup_menu_item_layout), null);
                typedArray.recycle();
            }

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            item.setLayoutParams(lp);

            ViewHolder viewHolder = new ViewHolder(item);
            // Uses the static line limit shared by all menus.
            viewHolder.textView.setMaxLines(BydPopupMenu.mMaxTextMaxLine);
            return viewHolder;
        }

        public void setChecked(int index) {
            if (mAdapterItemList != null) {
                for (BydPopupItem item : mAdapterItemList) {
                    item.setChecked(false);
                }
                // The index must be within the list, or get throws IndexOutOfBoundsException.
                mAdapterItemList.get(index).setChecked(true);
                notifyItemImageChanged();
            }
        }

        public void setChoiceIconVisible(boolean visibility) {
            if (null != mAdapterItemList) {
                // updateImageView reads the flag during the payload rebinds.
                mChoiceIconVisible = visibility;
                notifyItemImageChanged();
            }
        }
    }
}
