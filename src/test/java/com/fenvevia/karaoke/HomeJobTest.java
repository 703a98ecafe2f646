package com.fenvevia.karaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.databinding.ItemHotListBinding;
import com.fenvevia.karaoke.fragment.GuessYouSingFragment;
import com.fenvevia.karaoke.fragment.HotSingerFragment;
import com.fenvevia.karaoke.fragment.RecommendGeneralFragment;
import com.fenvevia.karaoke.fragment.SongPlatformFragment;
import com.fenvevia.karaoke.fragment.category.CateThemeFragment;
import com.fenvevia.karaoke.fragment.category.CategorySongRootFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/**
 * Home: signed in, the 推荐 page shows the server's theme cards, hot singers and guess-you-sing,
 * a card opens its song list, and back on the 排行榜 tab its tiles bear the rank lists' names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class HomeJobTest extends ServerTest {

    @Test
    public void recommendPageShowsCardsHotSingersAndGuessYouSingAndACardOpensItsList() throws Exception {
        Activity activity = AppHost.launch().get();
        AppHost.signIn(server);

        SongPlatformFragment home = Screens.find(activity, SongPlatformFragment.class);
        // isDataLoaded marks the theme cards as fetched; the size and content checks below rely on
        // it.
        AppHost.idleUntil(() -> home.viewModel.isDataLoaded.get(), "the theme cards");
        // The page shows exactly five theme cards.
        assertEquals(5, home.viewModel.playlists.size());
        for (PlayListBean card : home.viewModel.playlists) {
            JsonObject playlist = server.catalogue.playlist("custom_playlist", card.getPlaylistId());
            List<String> songs = ids(server.catalogue.songsOf(playlist));
            // Each card previews at most the playlist's first five songs; a three-song playlist,
            // for example, gives Math.min(5, 3) = 3 and so all three songs.
            assertEquals(songs.subList(0, Math.min(5, songs.size())), songIds(card.getLists()));
            assertEquals(server.url(playlist.get("long_img").getAsString()), ((KgSongInfo) card.getLists().get(0)).getAlbum_img());
        }
        assertTrue(home.binding.viewPager1.isShown());

        HotSingerFragment hotSingers = Screens.find(activity, HotSingerFragment.class);
        AppHost.idleUntil(() -> !hotSingers.viewModel.singers.isEmpty(), "the hot singers");
        List<String> recommended = new ArrayList<>();
        // Expected hot singers are the catalogue's recommend_singers ids mapped to names, kept in
        // list order.
        for (JsonElement id : server.catalogue.data.getAsJsonArray("recommend_singers")) {
            recommended.add(server.catalogue.singer(id.getAsString()).get("name").getAsString());
        }
        List<SingerBean> shown = hotSingers.viewModel.singers;
        // The last shown entry is excluded, so only the entries before it must match the
        // recommended names.
        assertEquals(recommended, shown.subList(0, shown.size() - 1).stream().map(SingerBean::getSinger_name).collect(Collectors.toList()));

        GuessYouSingFragment guess = Screens.find(activity, GuessYouSingFragment.class);
        List<String> guessSongs = ids(server.catalogue.songsOf(server.catalogue.playlist("personal_playlist", "guess_you_like")));
        // Waits on the count first, then compares ids in order at 998.
        AppHost.idleUntil(() -> guess.viewModel.songs.size() == guessSongs.size(), "guess-you-sing");
        assertEquals(guessSongs, songIds(guess.viewModel.songs));
        RecyclerView guessList = guess.binding.recyclerView;
        AppHost.idleUntil(() -> !Screens.texts(guessList).isEmpty(), "the guess-you-sing cards");
        KgSongInfo first = guess.viewModel.songs.get(0);
        assertTrue(Screens.texts(guessList).get(0).contains(first.getSong_name()));

        // On the 排行榜 tab, a card opens its song list.
        home.binding.titleTab.getTitleScrollView().getTabAt(2).select();
        // Runs the looper so the tab switch settles before the pager position is read.
        ShadowLooper.idleMainLooper();
        // The banner's position can exceed the five cards and wraps with % 5; position 7, for
        // example, maps to card 2.
        PlayListBean card = home.viewModel.playlists.get(home.binding.viewPager1.getCurrentItem() % 5);
        // The pager's first child is treated as the RecyclerView that holds the banner pages.
        RecyclerView banner = (RecyclerView) home.binding.viewPager1.getChildAt(0);
        Screens.click(banner.findViewHolderForAdapterPosition(home.binding.viewPager1.getCurrentItem()).itemView);
        AppHost.idleUntil(() -> Screens.find(activity, CateThemeFragment.class) != null, "the card's list");
        CategorySongRootFragment category = Screens.find(activity, CategorySongRootFragment.class);
        // The category root opens with its current pager tab titled 主题.
        assertEquals("主题", category.titleTabView.getTabAt(category.binding.pager.getCurrentItem()).getText().toString());
        CateThemeFragment theme = Screens.find(activity, CateThemeFragment.class);
        List<String> themeSongs = ids(server.catalogue.songsOf(server.catalogue.playlist("custom_playlist", card.getPlaylistId())));
        AppHost.idleUntil(() -> theme.viewModel.songs.size() == themeSongs.size(), "the theme's songs");
        assertEquals(themeSongs, songIds(theme.viewModel.songs));

        // Back on the 排行榜 tab, its page is made again in one pass with the 语种 and 曲风 pages,
        // whose lists have ids of its own (3, 4, 5, 201); its tiles keep the rank lists' names.
        Screens.backTo((FragmentActivity) activity, SongPlatformFragment.class);
        // ranks returns null until the tab's fragment has a view, so the null check must come
        // before the list is read.
        AppHost.idleUntil(() -> ranks(home) != null && !ranks(home).viewModel.playlists.isEmpty(), "the 排行榜 tiles");
        List<PlayListBean> tiles = ranks(home).viewModel.playlists;
        // Every tile except the last is checked for the name of the toplist with the same playlist
        // id.
        for (PlayListBean tile : tiles.subList(0, tiles.size() - 1)) {
            assertEquals(server.catalogue.playlist("toplist", tile.getPlaylistId()).get("name").getAsString(), tile.getTitle());
        }
    }

    /** A rank list that holds fewer than three songs still gets its tile, its empty rows left blank. */
    @Test
    public void aRankListOfTwoSongsShowsItsTile() throws Exception {
        // The catalogue is shared with other tests, so this toplist is changed here and restored
        // in finally.
        JsonObject hot = server.catalogue.playlist("toplist", "1");
        // addProperty replaces the entry's filter, so the list is built from songs whose language
        // is 小语种 instead of the ranks value.
        hot.addProperty("field", "language");
        hot.addProperty("value", "小语种");
        try {
            List<JsonObject> songs = server.catalogue.songsOf(hot);
            // Guards the premise: the catalogue must give exactly two songs under this filter.
            assertEquals(2, songs.size());
            Activity activity = AppHost.launch().get();
            AppHost.signIn(server);
            SongPlatformFragment home = Screens.find(activity, SongPlatformFragment.class);
            home.binding.titleTab.getTitleScrollView().getTabAt(2).select();
            AppHost.idleUntil(() -> ranks(home) != null && !ranks(home).viewModel.playlists.isEmpty(), "the 排行榜 tiles");
            ItemHotListBinding tile = DataBindingUtil.getBinding(Screens.item(ranks(home).binding.recyclerView, 0));
            // The tile keeps the list's title, 热门榜.
            assertEquals("热门榜", tile.title.getText().toString());
            assertEquals(songs.get(0).get("name").getAsString(), tile.songNameText0.getText().toString());
            assertEquals(songs.get(1).get("name").getAsString(), tile.songNameText1.getText().toString());
            // The third row has no song, so its text is empty.
            assertEquals("", tile.songNameText2.getText().toString());
        } finally {
            // Restores the original filter even when an assertion above fails.
            hot.addProperty("field", "ranks");
            hot.addProperty("value", "1");
        }
    }

    private static RecommendGeneralFragment ranks(SongPlatformFragment home) {
        // Finds the home's child fragment for 排行榜 that currently has a view; it returns null while
        // that page is absent or its view has not been created.
        return (RecommendGeneralFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendGeneralFragment && "排行榜".equals(((RecommendGeneralFragment) f).categoryName) && f.getView() != null)
                .findFirst().orElse(null);
    }

    /**
     * Ids of catalogue songs, in catalogue order.
     */
    private static List<String> ids(List<JsonObject> songs) {
        return songs.stream().map(s -> s.get("id").getAsString()).collect(Collectors.toList());
    }

    private static List<String> songIds(List<?> songs) {
        // Every element must be a KgSongInfo, or the cast throws ClassCastException.
        return songs.stream().map(s -> ((KgSongInfo) s).getSong_id()).collect(Collectors.toList());
    }
}
