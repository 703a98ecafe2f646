package com.lordaren.ktv.plugin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged grid of the search-singer module (PageListView as KtvSearchSingerModuleFragment sets it
 * up): pages round up, moves stay inside the pages, and the listener hears every page change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageListViewTest {

    private static ItemAdapter items(final int count) {
        return new ItemAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return convertView != null ? convertView : new View(parent.getContext());
            }
        };
    }

    @Test
    public void pagesRoundUpAndMovesStayInsideThem() {
        PageListView list = new PageListView(RuntimeEnvironment.getApplication());
        list.setPageRow(2);
        list.setPageColumn(2);
        list.setAdapter(items(10));
        final List<Integer> heard = new ArrayList<>();
        list.setListener((controller, page) -> heard.add(page));

        assertEquals(3, list.getPageCount());
        assertFalse(list.moveToPage(3));
        assertTrue(list.moveToPage(2));
        // Already on the last page: no further move is told.
        list.nextPage();
        list.previousPage();
        list.previousPage();
        list.previousPage();

        assertEquals(List.of(2, 1, 0), heard);
    }
}
