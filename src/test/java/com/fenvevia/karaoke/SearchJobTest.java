/*
 * Search tests run against the server that ServerTest starts for the class. Each launches the app,
 * signs in against that server and opens the search screen by clicking the home container's search
 * layout. The first test types into the search input and compares hints, song results and singer
 * results with what server.catalogue holds. It then checks that a blank keyword leaves those
 * results untouched. The second test dispatches raw touch events to check that the field gives up
 * its focus.
 */
package com.fenvevia.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.fragment.SearchAccompanimentFragment;
import com.fenvevia.karaoke.fragment.SearchResultFragment;
import com.fenvevia.karaoke.fragment.SearchRootFragment;
import com.fenvevia.karaoke.fragment.SearchSingerFragment;
import com.fenvevia.karaoke.fragment.SearchTipsFragment;
import com.fenvevia.karaoke.main.ContainerFragment;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * Search: signed in, typing shows hints, a keyword lists the matching songs and singers (first page
 * of 30, no more pages here) and a blank keyword searches nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class SearchJobTest extends ServerTest {

    @Test
    public void keywordListsMatchingSongsAndSingersAndBlankSearchesNothing() throws Exception {
        Activity activity = AppHost.launch().get();
        AppHost.signIn(server);
        Screens.click(Screens.find(activity, ContainerFragment.class).binding.searchLayout);
        SearchRootFragment search = Screens.find(activity, SearchRootFragment.class);

        // setText fires the input's text listeners; idling lets the hint fragment appear.
        search.binding.searchInput.setText("s");
        ShadowLooper.idleMainLooper();
        SearchTipsFragment tips = Screens.find(activity, SearchTipsFragment.class);
        // Both are awaited, since the rows are laid out only after the suggestions reach the view
        // model.
        AppHost.idleUntil(() -> !tips.viewModel.suggestions.isEmpty() && !Screens.texts(Screens.list(tips.getView())).isEmpty(), "the hints");
        // Songs come before singers and each keeps catalogue order, which assertEquals depends on;
        // the match is a case-insensitive prefix.
        List<String> hints = Stream.concat(server.catalogue.songs().stream(), server.catalogue.singers().stream())
                .map(o -> o.get("name").getAsString()).filter(name -> name.toLowerCase().startsWith("s")).collect(Collectors.toList());
        assertEquals(hints, tips.viewModel.suggestions);
        // texts joins every shown TextView of a row, so equality here means the hint row shows
        // just the name.
        assertEquals(hints.get(0), Screens.texts(Screens.list(tips.getView())).get(0));

        search.binding.searchInput.setText("anna");
        // The editor action is sent as the keyboard's search key sends it.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Moves the looper clock 300 ms so that tasks the search posted with a delay run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        AppHost.idleUntil(() -> Screens.find(activity, SearchAccompanimentFragment.class) != null, "the song results");
        SearchAccompanimentFragment songs = Screens.find(activity, SearchAccompanimentFragment.class);
        AppHost.idleUntil(() -> !songs.viewModel.songs.isEmpty(), "the songs found");
        AppHost.idleUntil(() -> !Screens.texts(songs.binding.recyclerView).isEmpty(), "the song cards");
        // Only containment is checked, because a card's text also holds its other shown texts.
        assertTrue(Screens.texts(songs.binding.recyclerView).get(0).contains(songs.viewModel.songs.get(0).getSong_name()));
        SearchResultFragment results = Screens.find(activity, SearchResultFragment.class);
        // Tab 1 is the singer tab; the wait that follows depends on that.
        results.titleTabView.getTabAt(1).select();
        AppHost.idleUntil(() -> Screens.find(activity, SearchSingerFragment.class) != null, "the singer results");
        SearchSingerFragment singers = Screens.find(activity, SearchSingerFragment.class);
        AppHost.idleUntil(() -> !singers.viewModel.singers.isEmpty(), "the singers found");
        // A song matches on its name joined by "/" with its singer's name, lower-cased. Song "X"
        // by singer "Anna" gives "x/anna", which matches through the singer alone. Ids stay in
        // catalogue order.
        List<String> matching = server.catalogue.songs().stream()
                .filter(song -> (song.get("name").getAsString() + "/" + server.catalogue.singer(song.get("singer_id").getAsString()).get("name").getAsString()).toLowerCase().contains("anna"))
                .map(song -> song.get("id").getAsString()).collect(Collectors.toList());
        assertEquals(matching, songs.viewModel.songs.stream().map(KgSongInfo::getSong_id).collect(Collectors.toList()));
        assertEquals(server.catalogue.singers().stream().map(singer -> singer.get("name").getAsString()).filter(name -> name.toLowerCase().contains("anna")).collect(Collectors.toList()),
                singers.viewModel.singers.stream().map(SingerBean::getSinger_name).collect(Collectors.toList()));
        assertFalse(songs.viewModel.showLoadingEvent.getValue());

        // Two spaces count as blank, so a toast is expected instead of a search.
        search.binding.searchInput.setText("  ");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(activity.getString(R.string.no_search_content), ShadowToast.getTextOfLatestToast());
        // An unchanged keyword and song count show that the blank search replaced nothing.
        assertEquals("anna", songs.viewModel.keyword);
        assertEquals(matching.size(), songs.viewModel.songs.size());
    }

    /**
     * A tap below the focused search field takes its focus, though the tap's event is recycled
     * once dispatched and taken up again by the next event, a touch on the field.
     */
    @Test
    public void aTapOutsideTheFocusedSearchFieldTakesItsFocus() throws Exception {
        // The controller is kept so the window focus can be set on it.
        ActivityController<? extends Activity> main = AppHost.launch();
        Activity activity = main.get();
        AppHost.signIn(server);
        Screens.click(Screens.find(activity, ContainerFragment.class).binding.searchLayout);
        // Marks the window as focused, as on a device once the screen shows.
        main.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        EditText input = Screens.find(activity, SearchRootFragment.class).binding.searchInput;
        input.requestFocus();
        // Robolectric's activity reports as its focus the view that it is told.
        shadowOf(activity).setCurrentFocus(input);
        int[] at = new int[2];
        input.getLocationInWindow(at);
        // One pixel right of the field's left edge and 10 pixels below its bottom, in window
        // coordinates, so the point lies outside the field.
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + input.getHeight() + 10, 0);
        activity.dispatchTouchEvent(tap);
        // Recycling returns the object to MotionEvent's pool, so the next obtain can hand back the
        // same object.
        tap.recycle();
        MotionEvent next = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, at[0] + 1, at[1] + 1, 0);
        // Work posted while the tap was dispatched runs only now, when the pooled object may
        // already hold the move's point on the field. The focus must leave the field anyway.
        ShadowLooper.idleMainLooper();
        next.recycle();
        assertFalse(input.hasFocus());
    }
}
