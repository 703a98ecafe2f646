/*
 * A focusable song row that inflates a fixed layout, hides every action button and then shows its
 * parts according to a bit mask that addFlags can only grow. While attached, it listens to global
 * focus changes. When focus first enters its subtree or leaves it entirely, it flips the activated
 * state, which bolds both names, restyles the VIP corner and notifies an optional
 * OnFocusMoveListener. Each measure pass caps the song name's width to the room left beside the
 * corner, and it posts one extra layout if the singer name measured no width. Content setters
 * return this so calls can be chained.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.log.KLog;

/**
 * 歌曲列表的条目
 * 包含多个按钮：添加点歌、删除点歌、点唱、置顶歌曲
 */
public class SongItemLayout extends FrameLayout {

    // 显示掩码: 1添加 2删除 4点唱 8置顶 16保存 32歌手名 64序号 128收藏
    private int visibilityMask = 96;

    // index不大于该值时展示为红色
    private int highlightThreshold = -1;

    /**
     * One-shot guard for requestRelayoutIfNeeded: it is only ever set to false, so at most one
     * extra layout is posted for the life of this view.
     */
    private boolean needsRelayout = true;
    /**
     * Optional; every use checks it for null first.
     */
    private OnFocusMoveListener focusMoveListener;
    /**
     * Kept in a field because removeOnGlobalFocusChangeListener needs the same instance that was
     * added in onAttachedToWindow.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener;

    /**
     * Child views are looked up once from ktv_song_item_layout; each cast assumes the layout uses
     * those view types at these ids.
     */
    private View rootView;
    private LinearLayout songNameContainer;
    private TextView songNameView;
    private TextView singerNameView;
    private TextView indexView;
    private TextCorner vipCornerView;
    private View addButton;
    private View deleteButton;
    private View micButton;
    private View topButton;
    private View saveButton;
    private View favoriteButton;

    /**
     * Inflates the row into this frame, then hides all six action buttons. The index, singer name
     * and VIP corner keep the visibility set in the layout file. Both constructors run the same
     * steps, so a change to one must be copied to the other.
     */
    public SongItemLayout(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.ktv_song_item_layout, this);

        this.rootView = findViewById(R.id.root);
        this.songNameContainer = (LinearLayout) findViewById(R.id.ktv_song_name_container);
        this.songNameView = (TextView) findViewById(R.id.ktv_song_item_song_name);
        this.singerNameView = (TextView) findViewById(R.id.ktv_song_item_singer_name);
        this.indexView = (TextView) findViewById(R.id.ktv_song_item_index);
        this.vipCornerView = (TextCorner) findViewById(R.id.ktv_song_item_vip_corner);
        this.addButton = findViewById(R.id.ktv_song_item_add);
        this.deleteButton = findViewById(R.id.ktv_song_item_delete);
        this.micButton = findViewById(R.id.ktv_song_item_mic);
        this.topButton = findViewById(R.id.ktv_song_item_top);
        this.saveButton = findViewById(R.id.ktv_song_item_save);
        this.favoriteButton = findViewById(R.id.ktv_song_item_favorite_d);

        addButton.setVisibility(GONE);
        deleteButton.setVisibility(GONE);
        micButton.setVisibility(GONE);
        topButton.setVisibility(GONE);
        saveButton.setVisibility(GONE);
        favoriteButton.setVisibility(GONE);

        // Sets up the corner's two looks before any focus change can call setActivated.
        applyCornerAppearance();
        // The getDescendantFocusability override returns this same value regardless, so the value
        // set here only matters to code that reads the stored field.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        this.focusChangeListener = (oldFocus, newFocus) -> onGlobalFocusChange(oldFocus, newFocus);
    }

    /**
     * Same setup as the one-argument constructor, for rows inflated from XML with attributes.
     */
    public SongItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.ktv_song_item_layout, this);

        this.rootView = findViewById(R.id.root);
        this.songNameContainer = (LinearLayout) findViewById(R.id.ktv_song_name_container);
        this.songNameView = (TextView) findViewById(R.id.ktv_song_item_song_name);
        this.singerNameView = (TextView) findViewById(R.id.ktv_song_item_singer_name);
        this.indexView = (TextView) findViewById(R.id.ktv_song_item_index);
        this.vipCornerView = (TextCorner) findViewById(R.id.ktv_song_item_vip_corner);
        this.addButton = findViewById(R.id.ktv_song_item_add);
        this.deleteButton = findViewById(R.id.ktv_song_item_delete);
        this.micButton = findViewById(R.id.ktv_song_item_mic);
        this.topButton = findViewById(R.id.ktv_song_item_top);
        this.saveButton = findViewById(R.id.ktv_song_item_save);
        this.favoriteButton = findViewById(R.id.ktv_song_item_favorite_d);

        addButton.setVisibility(GONE);
        deleteButton.setVisibility(GONE);
        micButton.setVisibility(GONE);
        topButton.setVisibility(GONE);
        saveButton.setVisibility(GONE);
        favoriteButton.setVisibility(GONE);

        applyCornerAppearance();
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        this.focusChangeListener = (oldFocus, newFocus) -> onGlobalFocusChange(oldFocus, newFocus);
    }

    /**
     * Maps each mask bit to one view. For example, mask 100 (96 plus 4) shows the index, singer
     * name and mic and hides the rest. This also overrides visibility chosen by the
     * set...ClickListener methods, so a mic shown by setMicClickListener(true, ...) is hidden
     * again if a later addFlags changes the mask without bit 4.
     */
    private void updateButtonVisibility() {
        setViewVisible(indexView, hasFlag(64));
        setViewVisible(deleteButton, hasFlag(2));
        setViewVisible(addButton, hasFlag(1));
        setViewVisible(micButton, hasFlag(4));
        setViewVisible(topButton, hasFlag(8));
        setViewVisible(saveButton, hasFlag(16));
        setViewVisible(singerNameView, hasFlag(32));
        setViewVisible(favoriteButton, hasFlag(128));
    }

    /**
     * Ignores which views changed and asks hasFocus(), which is true if this row or any descendant
     * holds focus. Moving focus between two buttons of the same row therefore keeps the row
     * activated and fires no callback.
     */
    private void onGlobalFocusChange(View oldFocus, View newFocus) {
        if (hasFocus()) {
            activateFocus();
        } else {
            deactivateFocus();
        }
    }

    private void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Visibility and listener are set together; the mask bits are not consulted here.
     */
    private void setButtonClick(View button, boolean visible, OnClickListener listener) {
        setViewVisible(button, visible);
        button.setOnClickListener(listener);
    }

    /**
     * Both looks use the same brown color and background, and only the selected look is bold.
     * setAppearanceOfNormal runs last and applies itself immediately, so the corner starts in its
     * normal look.
     */
    private void applyCornerAppearance() {
        int color = getResources().getColor(R.color.ktv_brown);
        vipCornerView.setAppearanceOfSelect(color, true, R.drawable.ktv_brown_corner_solid);
        vipCornerView.setAppearanceOfNormal(color, false, R.drawable.ktv_brown_corner_solid);
    }

    /**
     * A width of zero or less can come from an empty or hidden singer name. Posting defers
     * requestLayout until after the current measure pass instead of requesting layout from inside
     * it.
     */
    private void requestRelayoutIfNeeded() {
        if (singerNameView.getMeasuredWidth() <= 0) {
            if (needsRelayout) {
                needsRelayout = false;
                ViewFocusLogger.log(SongItemLayout.class.getSimpleName(), "singerNameWidth: " + singerNameView.getMeasuredWidth());
                post(new Runnable() {
                    @Override
                    public void run() {
                        requestLayout();
                    }
                });
            }
        }
    }

    /**
     * Worked example: with the default mask 96, 96 & 64 is 64, so the index shows; 96 & 2 is 0, so
     * the delete button stays hidden.
     */
    private boolean hasFlag(int flag) {
        return (visibilityMask & flag) != 0;
    }

    // 设置歌名最大的宽度为剩余空间
    private void adjustSongNameWidth() {
        // The cap is the container width minus its padding, the corner's measured width and
        // margins, and the song name's own margins. For example, 600 - 10 - 10 - 60 - 8 - 4 = 508
        // pixels.
        int left = songNameContainer.getPaddingLeft();
        int right = songNameContainer.getPaddingRight();
        MarginLayoutParams params = (MarginLayoutParams) songNameView.getLayoutParams();
        MarginLayoutParams cornerParams = (MarginLayoutParams) vipCornerView.getLayoutParams();
        int songNameMarginWidth = params.leftMargin + params.rightMargin;
        int cornerMeasuredWidth = vipCornerView.getMeasuredWidth();
        int cornerMarginWidth = cornerParams.leftMargin + cornerParams.rightMargin;
        int containerWidth = songNameContainer.getMeasuredWidth();
        int newWidth = containerWidth - left - right - cornerMeasuredWidth - cornerMarginWidth - songNameMarginWidth;
        // Only a changed cap triggers remeasuring, so repeated onMeasure calls with the same sizes
        // do no extra work.
        if (songNameView.getMaxWidth() != newWidth) {
            songNameView.setMaxWidth(newWidth);
            // The container is remeasured at its existing size with EXACTLY specs, so only its
            // children pick up the new cap. forceLayout clears the measure cache so this measure
            // call is not skipped.
            int widthSpec = MeasureSpec.makeMeasureSpec(songNameContainer.getMeasuredWidth(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(songNameContainer.getMeasuredHeight(), MeasureSpec.EXACTLY);
            songNameContainer.forceLayout();
            songNameContainer.measure(widthSpec, heightSpec);
        }
    }

    /**
     * The isActivated check makes onFocusMoveIn fire once per entry of focus, not on every focus
     * change inside the row.
     */
    private void activateFocus() {
        if (!isActivated()) {
            setActivated(true);
            if (focusMoveListener != null) {
                focusMoveListener.onFocusMoveIn();
            }
        }
    }

    /**
     * Mirrors activateFocus: onFocusMoveOut fires only when the row was activated.
     */
    private void deactivateFocus() {
        if (isActivated()) {
            setActivated(false);
            if (focusMoveListener != null) {
                focusMoveListener.onFocusMoveOut();
            }
        }
    }

    /**
     * Red applies only when the threshold is 0 or more and the index does not exceed it. For
     * example, with a threshold of 3, indices 1 to 3 are red and 4 is white. With the default -1,
     * every index is white.
     */
    public SongItemLayout setIndex(int index) {
        indexView.setText(index + "");
        if (highlightThreshold >= 0 && index <= highlightThreshold) {
            indexView.setTextColor(getResources().getColor(R.color.ktv_red));
        } else {
            indexView.setTextColor(getResources().getColor(R.color.ktv_white));
        }
        return this;
    }

    public SongItemLayout setSingerName(CharSequence singerName) {
        singerNameView.setText(singerName);
        return this;
    }

    /**
     * TextCorner.applyAppearance skips hidden views, so a corner shown again keeps its old look
     * until the next setActivated call.
     */
    public void setVipVisible(boolean visible) {
        vipCornerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMicClickListener(boolean visible, OnClickListener clickListener) {
        setButtonClick(micButton, visible, clickListener);
    }

    /**
     * Bits can only be added here. Views refresh only when the mask actually changes: from 96,
     * addFlags(4) gives 100 and shows the mic, while addFlags(32) leaves 96 and refreshes nothing.
     * Until the first change, the index and singer name keep their visibility from the layout
     * file.
     */
    public SongItemLayout addFlags(int flags) {
        int mask = this.visibilityMask;
        this.visibilityMask |= flags;
        if (visibilityMask != mask) {
            updateButtonVisibility();
        }
        return this;
    }

    public SongItemLayout setSongName(CharSequence name) {
        songNameView.setText(name);
        return this;
    }

    public void setTopClickListener(boolean visible, OnClickListener listener) {
        setButtonClick(topButton, visible, listener);
    }

    public void setDeleteClickListener(boolean visible, OnClickListener listener) {
        setButtonClick(deleteButton, visible, listener);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Logs each search, then leaves the choice of the next view to the default FrameLayout
        // search.
        ViewFocusLogger.logMessage(this, "focusSearch(2) focused = " + focused + ",direction = " + direction);
        return super.focusSearch(focused, direction);
    }

    @Override
    public int getDescendantFocusability() {
        // Fixed so the row itself takes focus only when none of its children can.
        return FOCUS_AFTER_DESCENDANTS;
    }

    public TextView getSingerNameTextView() {
        return singerNameView;
    }

    public TextView getSongNameTextView() {
        return songNameView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on the observer of the tree this row joins; the observer can differ after the
        // row is detached and attached again.
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removed before super.onDetachedFromWindow so the listener comes off the observer it was
        // added to.
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusChangeListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the measured widths read by adjustSongNameWidth and
        // requestRelayoutIfNeeded are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        adjustSongNameWidth();
        requestRelayoutIfNeeded();
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        ViewFocusLogger.logEvent(this);
    }

    /**
     * Called from activateFocus and deactivateFocus. It restyles the corner for the new state and
     * switches both name views between bold and regular.
     */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        vipCornerView.applyAppearance(activated);
        songNameView.setTypeface(activated? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        singerNameView.setTypeface(activated? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * A favorite shows pop_menu_collect_n and a non-favorite shows pop_menu_collect_d; the cast
     * assumes the favorite view is an ImageView.
     */
    public void setFavoriteIconImage(boolean isFavorite) {
        if (favoriteButton != null) {

            KLog.debug("SongItemLayout", "setFavoriteIconImage: isFavorite = " + isFavorite);

            if(isFavorite){
                ((ImageView)favoriteButton).setImageResource(R.drawable.pop_menu_collect_n);
            }else {
                ((ImageView)favoriteButton).setImageResource(R.drawable.pop_menu_collect_d);
            }
        }
    }

    /**
     * onFocusMoveIn fires when focus enters this row's subtree from outside, and onFocusMoveOut
     * fires when focus leaves the subtree entirely.
     */
    public interface OnFocusMoveListener {
        void onFocusMoveIn();

        void onFocusMoveOut();
    }

    /**
     * Holds one listener; a new call replaces the old one, and null stops callbacks.
     */
    public void setFocusMoveOutInListener(OnFocusMoveListener listener) {
        focusMoveListener = listener;
    }
}
