package com.fenvevia.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.databinding.ItemCateSingerBinding;
import com.fenvevia.karaoke.fragment.SongPlatformFragment;
import com.fenvevia.karaoke.fragment.category.CateRankListFragment;
import com.fenvevia.karaoke.fragment.category.CateSingerFragment;
import com.fenvevia.karaoke.fragment.category.CategorySongRootFragment;
import com.fenvevia.karaoke.fragment.category.SingerHomePageFragment;
import com.google.gson.JsonObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * Categories: signed in, the category entry lists the singers, a gender chip narrows them, the
 * rank-list tab lists its chart's songs, and a singer's page lists that singer's songs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class CategoryJobTest extends ServerTest {

    @Test
    public void categoryPagesListSingersByFilterAndChartSongsAndASingersPageListsTheirSongs() throws Exception {
        // Launch must come before signIn, because signing in goes through the running app's
        // AccountManager.
        Activity activity = AppHost.launch().get();
        AppHost.signIn(server);
        // The first home card opens the category root, whose singer tab is found only once its
        // fragment exists.
        Screens.click(Screens.find(activity, SongPlatformFragment.class).binding.cardView1);
        AppHost.idleUntil(() -> Screens.find(activity, CateSingerFragment.class) != null, "the category page");
        CategorySongRootFragment category = Screens.find(activity, CategorySongRootFragment.class);
        CateSingerFragment singers = Screens.find(activity, CateSingerFragment.class);
        // Waits until the unfiltered list has as many singers as the catalogue, so the later chip
        // click filters a fully loaded list.
        AppHost.idleUntil(() -> singers.viewModel.singers.size() == server.catalogue.singers().size(), "all singers");
        assertEquals("歌手", category.titleTabView.getTabAt(0).getText().toString());

        Screens.click(chip(category.binding.recyclerSix, "女歌手"));
        // The expected names are the catalogue's female singers in catalogue order; the comparison
        // at 802 is order-sensitive, so the app must keep the server's order.
        List<String> women = server.catalogue.singers().stream().filter(s -> "female".equals(s.get("gender").getAsString()))
                .map(s -> s.get("name").getAsString()).collect(Collectors.toList());
        AppHost.idleUntil(() -> names(singers.viewModel.singers).equals(women), "the female singers");

        category.titleTabView.getTabAt(1).select();
        AppHost.idleUntil(() -> Screens.find(activity, CateRankListFragment.class) != null, "the rank-list page");
        assertEquals("排行榜", category.titleTabView.getTabAt(1).getText().toString());
        CateRankListFragment ranks = Screens.find(activity, CateRankListFragment.class);
        // The chart is the catalogue's toplist playlist with id "1", its songs in catalogue order.
        List<String> chart = ids(server.catalogue.songsOf(server.catalogue.playlist("toplist", "1")));
        AppHost.idleUntil(() -> ids(ranks.viewModel.songs).equals(chart), "the chart's songs");

        // Back on the singer tab, the first card must still be the first female singer (checked at
        // 814), so the chip filter has to survive the tab switch.
        category.titleTabView.getTabAt(0).select();
        AppHost.idleUntil(() -> !Screens.items(singers.binding.singerRecyclerView).isEmpty(), "the singer cards");
        ItemCateSingerBinding first = Screens.<ItemCateSingerBinding>items(singers.binding.singerRecyclerView).get(0);
        assertEquals(women.get(0), first.singerNameText.getText().toString());
        Screens.click(first.rootLayout);
        AppHost.idleUntil(() -> Screens.find(activity, SingerHomePageFragment.class) != null, "the singer's page");
        SingerHomePageFragment singer = Screens.find(activity, SingerHomePageFragment.class);
        // The singer id is taken from the view model's first entry, the same singer whose card was
        // clicked.
        String singerId = singers.viewModel.singers.get(0).getSingerId();
        // Expected songs are every catalogue song whose singer_id matches, in catalogue order.
        List<String> theirs = server.catalogue.songs().stream().filter(s -> singerId.equals(s.get("singer_id").getAsString()))
                .map(s -> s.get("id").getAsString()).collect(Collectors.toList());
        AppHost.idleUntil(() -> ids(singer.viewModel.songs).equals(theirs), "the singer's songs");
        AppHost.idleUntil(() -> !Screens.texts(singer.binding.songRecyclerView).isEmpty(), "the singer's song cards");
        // Only the first card's text is checked, and only that it contains the first song's name.
        assertTrue(Screens.texts(singer.binding.songRecyclerView).get(0).contains(singer.viewModel.songs.get(0).getSong_name()));
    }

    /** The chip of the row that shows the text, scrolled into view as the user does. */
    private static View chip(RecyclerView row, String text) {
        // Walks adapter positions from 0 until an item equals text, so the chip text must be
        // present in the row.
        BindingRecyclerViewAdapter<?> adapter = (BindingRecyclerViewAdapter<?>) row.getAdapter();
        int position = 0;
        while (!text.equals(adapter.getAdapterItem(position))) {
            position++;
        }
        // A RecyclerView has view holders only for laid-out positions, so the chip is scrolled
        // into view before its holder is looked up.
        row.scrollToPosition(position);
        // Effectively final copy of position for use inside the lambda.
        int at = position;
        AppHost.idleUntil(() -> row.findViewHolderForAdapterPosition(at) != null, "the chip " + text);
        return row.findViewHolderForAdapterPosition(at).itemView;
    }

    private static List<String> names(List<SingerBean> singers) {
        return singers.stream().map(SingerBean::getSinger_name).collect(Collectors.toList());
    }

    private static List<String> ids(List<?> songs) {
        // Maps both catalogue JsonObjects and the app's KgSongInfo to id strings, so server and
        // view-model lists compare directly; anything else throws ClassCastException.
        return songs.stream().map(s -> s instanceof JsonObject ? ((JsonObject) s).get("id").getAsString() : ((KgSongInfo) s).getSong_id())
                .collect(Collectors.toList());
    }
}
