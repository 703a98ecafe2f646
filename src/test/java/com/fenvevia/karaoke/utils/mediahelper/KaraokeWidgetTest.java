package com.fenvevia.karaoke.utils.mediahelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.Screens;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.ScanActivity;
import com.fenvevia.karaoke.fragment.SongListFragment;
import com.fenvevia.karaoke.fragment.SongPlatformFragment;
import com.fenvevia.karaoke.main.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/**
 * The home-screen widget's buttons, as the launcher shows the provider's views: each starts
 * MainActivity with its action, which the running MainActivity carries out on the standalone root.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class KaraokeWidgetTest extends ServerTest {

    @Test
    public void hotListAndScanButtonsOpenTheirPageInTheRunningApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<?> main = AppHost.launch();
        AppHost.signIn(server);
        View widget = KaraokeWidgetProvider.buildRemoteViews(app).apply(app, new FrameLayout(app));

        // The running MainActivity (single task) gets each button's start as a new intent.
        Intent hotList = press(app, widget, R.id.tv_hot_karaoke);
        assertEquals("com.fenvevia.karaoke.appwidget.music.action_hot_list", hotList.getStringExtra("key_bundle_widget_action"));
        main.newIntent(hotList);
        FragmentManager fragments = ((FragmentActivity) main.get()).getSupportFragmentManager();
        AppHost.idleUntil(() -> shown(fragments) != null, "the hot list");
        SongListFragment hot = shown(fragments);
        assertEquals("热门榜", hot.playList.getTitle());
        // Its rows are the catalogue's songs of toplist 1, in order.
        List<JsonObject> chart = server.catalogue.songsOf(server.catalogue.playlist("toplist", "1"));
        AppHost.idleUntil(() -> hot.viewModel.songs.size() == chart.size()
                && !Screens.texts(hot.binding.recyclerView).isEmpty(), "the hot list's rows");
        List<String> rows = Screens.texts(hot.binding.recyclerView);
        for (int i = 0; i < rows.size(); i++) {
            assertTrue(rows.get(i), rows.get(i).contains(chart.get(i).get("name").getAsString()));
        }

        main.newIntent(press(app, widget, R.id.tv_qr_code_karaoke));
        assertEquals(ScanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Made again by the system (a configuration change) with the hot list open, the app comes
        // back on its home page.
        main.recreate();
        assertTrue(Screens.find(main.get(), SongPlatformFragment.class).isResumed());
    }

    /** The song list page shown somewhere in the fragment tree, or null. */
    private static SongListFragment shown(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            SongListFragment found = fragment instanceof SongListFragment && fragment.isResumed()
                    ? (SongListFragment) fragment : shown(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a widget button; returns the activity start that its broadcast leads to. */
    private static Intent press(Application app, View widget, int button) {
        shadowOf(app).clearNextStartedActivities();
        widget.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        return start;
    }
}
