/*
 * Follows the same flow as the song demo, but fills each category's page with Buttons that show
 * thirteen fixed strings. Selecting a category reuses that category's cached TextListAdapter or
 * creates one, then applies it from page 0. The page layout gets 2 rows, 2 columns and spacing of
 * 50. A button click increments clickCount and rebinds the adapter, while the item count stays at
 * thirteen because it comes from the list.
 */
package com.lordaren.ktv.plugin.theme;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lordaren.ktv.plugin.module.KtvActionBar;
import com.lordaren.ktv.plugin.widget.ItemAdapter;
import com.lordaren.ktv.plugin.widget.StatusFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DemoKtvCategoryViewFragment extends KtvCategoryModuleFragment {
    private int clickCount = 0;
    private SparseArray<TextListAdapter> adapters = new SparseArray<TextListAdapter>();

    @Override
    public void onModuleReady(Activity activity, KtvActionBar actionBar) {
        // 初始选中的分类位置
        isFlagSet(3);
        setStatus(StatusFrameLayout.Status.NORMAL);

        addButtonFlags(2);
    }

    @Override
    public int applyActionBarFlags() {
        return 10;
    }

    @Override
    public void bindCategoryItem(CategoryViewHolder holder, int index) {
        holder.titleView.setText("Category: " + index);
    }

    @Override
    public void onCategorySelected(int index) {
        TextListAdapter adapter = adapters.get(index);
        if (adapter == null) {
            adapter = new TextListAdapter("Category#" + index);
            adapters.put(index, adapter);
        }

        applyAdapter(adapter).setStatus2(StatusFrameLayout.Status.NORMAL);
    }

    @Override
    public int getPageSize() {
        // Given to the content layout as its row count; getInitialPage supplies the column count.
        return 2;
    }

    @Override
    public int getInitialPage() {
        return 2;
    }

    @Override
    public int getPageMarginTop() {
        // Becomes the content layout's row spacing; getPageMarginBottom becomes its column
        // spacing.
        return 50;
    }

    @Override
    public int getPageMarginBottom() {
        return 50;
    }

    public class TextListAdapter extends ItemAdapter implements View.OnClickListener {
        private String title;
        private List<String> items = new ArrayList<>();

        public TextListAdapter(String categoryName) {
            title = categoryName;
            // Items are fixed at construction, so each category shows thirteen entries named after
            // it, e.g. Category#2_0 to Category#2_12.
            for (int i = 0; i < 13; i++) {
                items.add(title + "_" + i);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled Button when one is passed in, otherwise creates a new one.
            Button view = convertView != null
                    ? (Button) convertView : new Button(parent.getContext());

            view.setText(items.get(position));

            view.setOnClickListener(this);

            return view;
        }

        @Override
        public void onClick(View v) {
            clickCount++;

            notifyDataSetChanged();
        }
    }
}
