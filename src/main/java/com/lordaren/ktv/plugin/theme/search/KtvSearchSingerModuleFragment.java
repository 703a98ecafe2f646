/*
 * Builds a singer-search screen from two tag rows, one for area and one for type, plus a paged
 * list inside a status frame and a page-turn control. When the action bar is ready, it inflates
 * the layout, registers itself for tag picks, list paging and page turns, and sizes the list grid
 * from two overridable methods. Tag picks are kept as indexes and passed to a subclass hook. Page
 * turns go to the list, and list page changes show back on the page-turn control.
 */
package com.lordaren.ktv.plugin.theme.search;

import android.app.Activity;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.plugin.module.KtvActionBar;
import com.lordaren.ktv.plugin.theme.KtvKeyboardModuleFragment;
import com.lordaren.ktv.plugin.widget.PageController;
import com.lordaren.ktv.plugin.widget.PageListView;
import com.lordaren.ktv.plugin.widget.StatusFrameLayout;
import com.lordaren.ktv.plugin.widget.TagScrollView;
import com.lordaren.ktv.plugin.widget.TurnPageLayout;

public class KtvSearchSingerModuleFragment extends KtvKeyboardModuleFragment implements TagScrollView.OnTagSelectListener,
        TurnPageLayout.OnPageTurnListener, PageController.LoadingListener {
    private PageListView pageListView = null;
    private TagScrollView areaTagView = null;
    private TagScrollView typeTagView = null;
    private TurnPageLayout turnPageLayout;
    private StatusFrameLayout statusFrame;

    @Override
    public void onActionBarReady(Activity context, KtvActionBar actionBar) {
        super.onActionBarReady(context, actionBar);
        // The list is created in code rather than inflated, and is added to the status frame's
        // content further down.
        pageListView = new PageListView(context);
        inflateContent2(R.layout.ktv_module_content_search_singer);
        turnPageLayout = (TurnPageLayout) findView(R.id.ktv_turn_page);
        setStatus3(StatusFrameLayout.Status.NORMAL);
        areaTagView = (TagScrollView) findView(R.id.ktv_search_singer_area);
        typeTagView = (TagScrollView) findView(R.id.ktv_search_singer_type);
        areaTagView.setOnTagSelectListener(this);
        typeTagView.setOnTagSelectListener(this);
        statusFrame = (StatusFrameLayout) findView(R.id.ktv_singer_list_content);
        statusFrame.getContent().addView(pageListView);
        // Grid size comes from the two overridable methods below, 3 rows by 5 columns here, so a
        // page holds 15 items.
        pageListView.setPageRow(applyActionBarFlags());
        pageListView.setPageColumn(getPageColumn());
        pageListView.setListener(this);
        turnPageLayout.setOnPageTurnListener(this);
    }

    public int applyActionBarFlags() {
        return 3;
    }

    public int getPageColumn() {
        return 5;
    }

    /**
     * A value of -1 means no tag has been picked yet in that row; onTagSelected keeps the last
     * index picked in each row.
     */
    private int selectedArea = -1;
    private int selectedType = -1;

    @Override
    public final void onTagSelected(TagScrollView tagScrollView, int index) {
        // Any tag view other than areaTagView counts as the type row.
        if (tagScrollView == areaTagView) {
            selectedArea = index;
        } else {
            selectedType = index;
        }
        onSelectionChanged(selectedArea, selectedType);
    }

    public void onSelectionChanged(int areaIndex, int typeIndex) {

    }

    @Override
    public void onPageSelected(PageController controller, int selectedIndex) {
        // The shown index is 1-based, so list page 0 is displayed as 1.
        turnPageLayout.setPageIndex(selectedIndex + 1);
    }

    @Override
    public void onPageTurn(boolean isPre) {
        if (isPre) {
            pageListView.previousPage();
        } else {
            pageListView.nextPage();
        }

    }
}
