/*
 * Vertical column of text tabs over a left-to-right gradient, built from a list of strings.
 * Callers set the strings with setTabContentList and then call rebuildTabs, which inflates one row
 * per non-empty string. Each row repaints itself on focus change, and a click makes it the
 * selected tab and notifies the OnTabSelectListener. Selection is tracked by content index, and
 * itemIndexes maps rows back to those indexes.
 */
package com.lordaren.ktv.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordaren.ktv.buildaar.R;

import java.util.ArrayList;
import java.util.List;

public class TabSelectView extends FocusRootRelativeLayout {

    private Context              context             = null;
    private LinearLayout         container           = null;
    private OnTabSelectListener  listener            = null;
    /**
     * Content index of the selected tab; -1 means none.
     */
    private int                  selectedIndex       = -1;
    private int                  lastSelectedIndex   = -1;
    /**
     * items, itemViews and itemIndexes are parallel lists by row: entry i of each belongs to the
     * same inflated row. rebuildTabs clears all three together.
     */
    private List<TabItem>        items               = new ArrayList<>();
    private List<View>           itemViews           = new ArrayList<View>();
    private List<Integer>        itemIndexes         = new ArrayList<Integer>();
    private List<String>         contentList;


    public TabSelectView(Context context) {
        super(context);
        init(context,null);
    }

    public TabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private Drawable createBackground() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                getResources().getColor(R.color.select_tab_bg_left),
                getResources().getColor(R.color.transparent_90)
        });
        return drawable;
    }

    public static class TabItem {

        public View                focusBackground;
        public TextView            textView;
        public View                selectedIcon;

        public TabItem(View container) {
            focusBackground = container.findViewById(R.id.bg_focus);
            textView = (TextView)container.findViewById(R.id.text_tab);
            selectedIcon = container.findViewById(R.id.icon_selected);
        }
    }

    public interface OnTabSelectListener {

        public void onTabSelected(int index);
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Consumes every touch event that reaches this view, so none is passed on to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the index without repainting. Rows show it the next time updateItem runs for them,
     * such as on rebuildTabs or a focus change.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setTabContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    /**
     * Builds the single LinearLayout that holds the rows, vertically centered with side margins.
     * It does not clip children, so rows can draw outside its bounds.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        setBackgroundDrawable(createBackground());
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(15);
        container.setClipChildren(false);
        container.setClipToPadding(false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.ktv_rank_sub_tab_item_margin_left);
        lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.ktv_rank_sub_tab_item_margin_left);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(container, lp);
    }

    /**
     * Three looks. A focused row uses the focus background and white text. An unfocused row uses
     * the selected background and red text if it is the selected one, and the normal background
     * otherwise. The selected icon follows selection alone, so a focused selected row still shows
     * it.
     */
    private void updateItem(TabItem item, int index, boolean focused) {
        if (focused) {
            item.focusBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_tab_select_btn_r_c_focus));
            item.textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            if (index == selectedIndex) {
                item.focusBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_tab_select_btn_r_c_selected));
                item.textView.setTextColor(getResources().getColor(R.color.ktv_red));
            } else {
                item.focusBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_tab_select_btn_r_c_normal));
                item.textView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        item.selectedIcon.setVisibility(index == selectedIndex ? View.VISIBLE : View.GONE);
    }

    private void addItem(final String content, final int index, int width, int height, boolean focusable) {
        // Empty text adds no row, but the caller's index still advances, so itemIndexes keeps
        // each row's content index.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Inflated with no parent; the LinearLayout params below set its size and top gap.
        View container = LayoutInflater.from(context).inflate(R.layout.item_tab_select_layout, null);
        final TabItem item = new TabItem(container);
        items.add(item);
        itemViews.add(container);
        itemIndexes.add(index);
        item.textView.setText(content);
        // Rows always take key focus; focusableInTouchMode comes from the caller.
        container.setFocusable(true);
        container.setFocusableInTouchMode(focusable);
        updateItem(item, index, container.hasFocus());
        // index is the content index, so both listeners stay correct even when skipped empty
        // strings leave gaps between row and index.
        container.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                updateItem(item, index, focused);
            }
        });
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection(index);
                if (null != listener) {
                    listener.onTabSelected(index);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.topMargin = getResources().getDimensionPixelSize(R.dimen.ktv_rank_sub_tab_item_divider);
        this.container.addView(container, lp);
    }

    /**
     * Repaints only the old and new rows, and only when the index changed. An index with no row,
     * such as -1 or a skipped empty string, is passed over. For contents "A", an empty string and
     * "C", the rows hold indexes 0 and 2, so rowOf(2) is 1 and rowOf(1) is -1.
     */
    private void updateSelection(int index) {
        lastSelectedIndex = selectedIndex;
        selectedIndex = index;

        if (selectedIndex != lastSelectedIndex) {
            int lastRow = rowOf(lastSelectedIndex);
            if (lastRow >= 0) {
                View view = itemViews.get(lastRow);
                updateItem(items.get(lastRow),lastSelectedIndex, view.isFocused());
            }

            int row = rowOf(selectedIndex);
            if (row >= 0) {
                View view = itemViews.get(row);
                updateItem(items.get(row),selectedIndex, view.isFocused());
            }
        }
    }

    private int rowOf(int index) {
        return itemIndexes.indexOf(index);
    }

    /**
     * Moves focus to the row first, then selects it. Unlike a click, it does not call the
     * listener, and an index with no row is ignored.
     */
    public void selectIndex(int index) {
        int row = rowOf(index);
        if (row >= 0) {
            View view = itemViews.get(row);
            view.requestFocus();
            updateSelection(index);
        }
    }

    /**
     * Does nothing until a content list is set. It clears the three row lists and the views
     * together, then adds a row per string with its list position as the content index.
     * selectedIndex is kept across rebuilds.
     */
    public void rebuildTabs(int width, boolean focusable) {
        if (null == contentList) {
            return;
        }
        items.clear();
        itemViews.clear();
        itemIndexes.clear();
        if (null != container) {
            container.removeAllViews();
        }
        int height = getResources().getDimensionPixelSize(R.dimen.ktv_rank_sub_tab_item_height);
        for (int i = 0; i < contentList.size(); i++) {
            addItem(contentList.get(i), i,width, height, focusable);
        }
    }
}
