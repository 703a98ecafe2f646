/*
 * Checks the floating lyric window end to end with a simulated singer. The test signs in, plays
 * the first guess-you-sing card and queues the second. It opens the play list from the MV mini bar
 * and switches floating lyrics on. Then it stops the activity and builds
 * FloatingLyricWindowService from the start intent that the stop produced. It finds that service's
 * window among the window manager's views, waits for the current lyric line there while playback
 * continues, then opens the queue list from the window and checks both songs in order. `tearDown`
 * resets SingingHost after each test.
 */
package com.fenvevia.karaoke.mv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.Screens;
import com.fenvevia.karaoke.databinding.FragmentMvFloatLyricBinding;
import com.fenvevia.karaoke.databinding.ItemGuessYouSingBinding;
import com.fenvevia.karaoke.fragment.GuessYouSingFragment;
import com.fenvevia.karaoke.mv.playList.fragment.MvSettingListSongFragment;
import com.fenvevia.karaoke.mv.playList.fragment.MvSettingPlayListDialogFragment;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.google.gson.JsonObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import privinix.support.audio.AudioSpeaker;
import zenvivik.compat.MvPlayConsole;

/**
 * The floating lyrics: a song plays with the MV page shown as its mini bar, whose play-list icon
 * opens the play list; the desktop lyric button turns the floating lyrics on, and when the MV page
 * stops (the driver leaves the app) the floating window shows the playing line; its list button
 * lists the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class, shadows = SingingHost.RealTimeAudioTrack.class)
public class FloatingLyricsTest extends ServerTest {

    @After
    public void tearDown() {
        SingingHost.tearDown();
    }

    /**
     * Returns -1 while no AudioSpeaker exists, so `position() > 0` waits for playback to actually
     * start.
     */
    private static long position() {
        AudioSpeaker speaker = AudioSpeaker.getInstance();
        return speaker == null ? -1 : speaker.getCurrentPosition();
    }

    @Test
    public void stoppingTheMvPageWhileASongPlaysShowsItsLineInTheFloatingWindow() throws Exception {
        SingingHost.setUp();
        // Robolectric then reports the overlay permission as granted.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<? extends Activity> app = AppHost.launch();
        Activity activity = app.get();
        AppHost.signIn(server);
        GuessYouSingFragment guess = Screens.find(activity, GuessYouSingFragment.class);
        // At least two cards are needed: one to play and one to queue.
        AppHost.idleUntil(() -> Screens.items(guess.binding.recyclerView).size() > 1, "the guess-you-sing cards");
        List<ItemGuessYouSingBinding> cards = Screens.items(guess.binding.recyclerView);
        // The test takes cards 0 and 1 as showing songs 0 and 1 of the view model's list.
        KgSongInfo playing = guess.viewModel.songs.get(0);
        KgSongInfo queued = guess.viewModel.songs.get(1);
        JsonObject song = server.catalogue.song(playing.getSong_id());
        // The simulated singer sings the catalogue song's note at the speaker's current position.
        SingingHost.singer(FloatingLyricsTest::position, ms -> SingingHost.noteAt(song, ms));
        Screens.click(cards.get(0).playImage);
        // The later count of 2 and the queue order show that this card is queued behind the
        // playing song, not played at once.
        Screens.click(cards.get(1).cardRoot);
        AppHost.idleUntil(() -> position() > 0, "the song to play");

        // The mini bar: its play-list icon plays its animation, whose end opens the play list.
        MvFragment mv = Screens.find(activity, MvFragment.class);
        Screens.click(mv.binding.karaokeImageFirst);
        KaraokeImageView listIcon = mv.binding.floatListLottieView.findViewById(com.fenvevia.karaoke.R.id.mv_list_lottie_icon);
        assertTrue(listIcon.isShown());
        // Robolectric never reports the activity's window as visible, which a drawable on screen
        // would be.
        listIcon.getDrawable().setVisible(true, false);
        Screens.click(listIcon);
        // Advancing the clock 2 s runs delayed tasks, including the icon animation's end, which
        // opens the play-list dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(Screens.find(activity, MvSettingPlayListDialogFragment.class));

        // The assertion on the next line checks that this button stored the floating-lyric switch
        // as on.
        Screens.click(mv.binding.imageViewSecond);
        assertTrue(SPUtils.getInstance().getBoolean("mv_mode_setting_switch_float_lyric"));
        // Pausing and stopping the activity stands for the driver leaving the app.
        app.pause().stop();
        Intent start;
        // Drains started-service intents in order, skipping others, until the floating window
        // service's intent. If there is none, `start` ends null and the next assertion fails.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !FloatingLyricWindowService.class.getName().equals(start.getComponent().getClassName()));
        assertNotNull(start);
        FloatingLyricWindowService service = Robolectric.buildService(FloatingLyricWindowService.class, start)
                .create().startCommand(0, 1).get();

        WindowManager windows = service.getSystemService(WindowManager.class);
        FragmentMvFloatLyricBinding window = null;
        // Robolectric's window manager shadow lists the views added to it. If several carry the
        // floating-lyric binding, the last one is kept.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (DataBindingUtil.getBinding(view) instanceof FragmentMvFloatLyricBinding) {
                window = DataBindingUtil.getBinding(view);
            }
        }
        assertNotNull(window);
        View lyric = window.lyricView;
        // Taken after the stop, so the later check shows playback went on while the activity was
        // stopped.
        long stoppedAt = position();
        AppHost.idleUntil(() -> {
            String line = SingingHost.lineAt(song, position());
            // Requiring the trailing newline matches a whole drawn line, not just the start of a
            // longer one.
            return line != null && SingingHost.drawnText(lyric).contains(line + "\n");
        }, "the floating window's line");
        assertTrue("the song plays on", position() > stoppedAt);
        // The list button's third child shows the queue count: 2 for the playing song plus the
        // queued one.
        assertEquals("the list button's count", "2", ((TextView) window.floatSettingFourth.getChildAt(2)).getText().toString());

        Screens.click(window.floatSettingFourth);
        // The list button's tap only records an activity intent, which the test builds into the
        // list screen itself.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MvFloatLyricListActivity.class.getName(), list.getComponent().getClassName());
        Activity listScreen = Robolectric.buildActivity(MvFloatLyricListActivity.class, list).setup().get();
        AppHost.idleUntil(() -> Screens.find(listScreen, MvSettingListSongFragment.class) != null, "the queue");
        MvSettingListSongFragment queue = Screens.find(listScreen, MvSettingListSongFragment.class);
        // Index 0 must be the playing song and index 1 the queued one.
        AppHost.idleUntil(() -> Screens.texts(queue.binding.songList).size() == 2, "the queued songs");
        assertTrue(Screens.texts(queue.binding.songList).get(0).contains(playing.getSong_name()));
        assertTrue(Screens.texts(queue.binding.songList).get(1).contains(queued.getSong_name()));
    }
}
