/*
 * A status frame whose content area holds a paged list and a page-turn control, wired both ways.
 * Presses on the turn control move the list to the previous or next page. When the list selects a
 * page, the control's page number is updated and the selection is passed on to the optional page
 * listener. The setters return this so calls can be chained, and most of them just pass settings
 * through to the paged list.
 */
package com.lordaren.ktv.plugin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.buildaar.R;

public class PageContentLayout extends StatusFrameLayout implements TurnPageLayout.OnPageTurnListener, PageController.LoadingListener {
    private PageController pageList;
    private TurnPageLayout turnPage;
    private PageController.LoadingListener pageListener;


    public PageContentLayout(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setClipToPadding(false);
        // The child layout goes into the getContent() container, not directly into this frame;
        // findViewById still finds it because it searches all descendants.
        View.inflate(context, R.layout.ktv_page_content_layout, getContent());
        pageList = findViewById(R.id.ktv_page_list);
        turnPage = findViewById(R.id.ktv_turn_page);
        turnPage.setOnPageTurnListener(this);
        // This layout forwards page selection to pageListener and passes page turns from turnPage
        // to pageList.
        pageList.setListener(this);
    }

    public PageContentLayout setPage(int pageIndex) {
        // The indicator moves only when moveToPage accepts the index. Pages are 0-based and the
        // indicator is 1-based: page 0 is shown as 1.
        if (pageList.moveToPage(pageIndex)) {
            turnPage.setPageIndex(pageIndex + 1);
        }
        return this;
    }

    public PageContentLayout setPageAdapter(ItemAdapter adapter) {
        pageList.setAdapter(adapter);
        return this;
    }

    /**
     * Holds a single listener and replaces any earlier one; with null, selections are no longer
     * passed on.
     */
    public PageContentLayout setPageListener(
            PageController.LoadingListener pageListener) {
        this.pageListener = pageListener;
        return this;
    }

    @Override
    public void onPageSelected(PageController pageController,
            int page) {
        // Selected page 2 shows as 3 on the turn control.
        turnPage.setPageIndex(page + 1);
        if (pageListener != null) {
            pageListener.onPageSelected(pageController, page);
        }
    }

    @Override
    public void onPageTurn(boolean isPre) {
        // isPre is true for the previous-page button; anything else moves forward.
        if (isPre) {
            pageList.previousPage();
        } else {
            pageList.nextPage();
        }
    }

    public PageContentLayout setPageRowCount(int pageRows) {
        // Counts of 1 or less become 1: 0 or -3 give 1, and 4 stays 4. The same rule applies to
        // columns below.
        int rows = pageRows <= 1 ? 1 : pageRows;
        pageList.setPageRow(rows);
        return this;
    }

    public PageContentLayout setPageColumnCount(int pageColumns) {
        int columns = pageColumns <= 1 ? 1 : pageColumns;
        pageList.setPageColumn(columns);
        return this;
    }

    public PageContentLayout setRowSpacing(int pixel) {
        pageList.setRowSpacing(pixel);
        return this;
    }

    public PageContentLayout setColumnSpacing(int pixel) {
        pageList.setColumnSpacing(pixel);
        return this;
    }

    public PageController getPageListUI() {
        return pageList;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the sizes from the incoming measure specs, read whatever the mode, not the
        // measured width and height.
        final int mwidth = MeasureSpec.getSize(widthMeasureSpec);
        final int mheight = MeasureSpec.getSize(heightMeasureSpec);
        ViewFocusLogger.logDimensions(this, mwidth, mheight);
    }

    /**
     * Passed to the turn control, which uses it as the Up focus target of its previous-page
     * button.
     */
    public void setNextFocusViewIdAfterTurnPreButtonFocusMoveUp(int nextFocusId) {
        turnPage.setNextFocusUpIdOfPreIcon(nextFocusId);
    }
}
