/*
 * Demonstrates KtvCategoryModuleFragment with ten numbered categories, each showing a generated
 * song list. Selecting a category looks up that category's SongListAdapter in a SparseArray or
 * creates one, so each category keeps a single adapter. The adapter is then pushed into the paged
 * content area, starting at page 0. Clicking any song increments a counter owned by the fragment,
 * which every adapter adds to its item count.
 */
package com.lordaren.ktv.plugin.theme;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.lordaren.ktv.plugin.module.KtvActionBar;
import com.lordaren.ktv.plugin.widget.ItemAdapter;
import com.lordaren.ktv.plugin.widget.SongItemLayout;
import com.lordaren.ktv.plugin.widget.StatusFrameLayout;

public class DemoKtvCategoryModuleFragment extends KtvCategoryModuleFragment {
    private int clickCount = 0;
    private SparseArray<SongListAdapter> adapters = new SparseArray<SongListAdapter>();

    @Override
    public void onModuleReady(Activity activity, KtvActionBar actionBar) {
        // 初始选中的分类位置
        isFlagSet(3);
        setStatus(StatusFrameLayout.Status.NORMAL);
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
        SongListAdapter adapter = adapters.get(index);
        if (adapter == null) {
            adapter = new SongListAdapter("Category#" + index);
            adapters.put(index, adapter);
        }

        applyAdapter(adapter).setStatus2(StatusFrameLayout.Status.NORMAL);
    }

    @Override
    public int getPageSize() {
        return 5;
    }

    @Override
    public int getInitialPage() {
        return 1;
    }

    public class SongListAdapter extends ItemAdapter implements View.OnClickListener {
        private String title;

        public SongListAdapter(String categoryName) {
            title = categoryName;
        }

        @Override
        public int getCount() {
            return 15 + clickCount;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SongItemLayout view = convertView != null
                    ? (SongItemLayout) convertView : new SongItemLayout(parent.getContext());

            // The displayed index is 1-based, while position is 0-based.
            view.setIndex(position + 1)
                    .setSongName("《歌名 " + title + "_" + position + "》")
                    .setSingerName("歌手 " + position)
                    .addFlags(3);

            view.setOnClickListener(this);

            return view;
        }

        @Override
        public void onClick(View v) {
            // Only this adapter is rebound right away; other categories pick up the new count when
            // they are next shown.
            clickCount++;

            notifyDataSetChanged();
        }
    }
}
