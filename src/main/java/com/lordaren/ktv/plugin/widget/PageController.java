package com.lordaren.ktv.plugin.widget;

/**
 * A paged item grid (PageListView) as PageContentLayout and the module fragments drive it: layout of
 * a page, the adapter, page moves and the listener told of the current page.
 */
public interface PageController {

    boolean moveToPage(int pageIndex);

    void nextPage();

    void previousPage();

    void setAdapter(ItemAdapter adapter);

    void setColumnSpacing(int columnSpacing);

    void setListener(LoadingListener listener);

    void setPageColumn(int pageColumn);

    void setPageRow(int pageRow);

    void setRowSpacing(int rowSpacing);

    interface LoadingListener {
        /** The controller now shows this zero-based page. */
        void onPageSelected(PageController controller, int page);
    }
}
