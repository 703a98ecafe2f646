/*
 * Checks PageListView's paging and FocusPreDrawLayout's focused drawing. The first test gives a 2
 * by 2 grid an adapter of ten items, then moves between pages while a listener records each page
 * it is told about. The second builds a layout from an attribute set that has a red background,
 * focuses it, draws it into a bitmap, and reads the centre pixel.
 */
package com.lordaren.ktv.plugin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged grid of the search-singer module (PageListView as KtvSearchSingerModuleFragment sets it
 * up): pages round up, moves stay inside the pages, and the listener hears every page change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageListViewTest {

    /**
     * Builds an adapter of count plain views that reuses convertView whenever one is passed in.
     */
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

        // 2 rows × 2 columns = 4 items per page, and ten items round up to 3 pages, numbered 0 to
        // 2.
        assertEquals(3, list.getPageCount());
        // Page 3 is out of range: the move is refused and the listener hears nothing.
        assertFalse(list.moveToPage(3));
        assertTrue(list.moveToPage(2));
        // Already on the last page: no further move is told.
        list.nextPage();
        // From page 2 the steps back reach 1 and then 0; the third call, already on page 0, is not
        // heard.
        list.previousPage();
        list.previousPage();
        list.previousPage();

        // Only real page changes are recorded, in the order they happened.
        assertEquals(List.of(2, 1, 0), heard);
    }

    /** A focused FocusPreDrawLayout paints the colour background that its XML declares. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFocusedLayoutPaintsItsXmlBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // focusableInTouchMode is set so that requestFocus can succeed even while the view is in
        // touch mode.
        FocusPreDrawLayout layout = new FocusPreDrawLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.background, "#ff0000")
                        .addAttribute(android.R.attr.focusableInTouchMode, "true").build());
        activity.setContentView(layout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 10, 10);
        assertTrue(layout.requestFocus());
        Bitmap drawn = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(drawn));

        // Color.RED is opaque #ff0000, the colour the attribute declares.
        assertEquals(Color.RED, drawn.getPixel(5, 5));
    }
}
