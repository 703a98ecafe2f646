package com.fenvevia.karaoke.mv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.Screens;
import com.fenvevia.karaoke.databinding.ItemGuessYouSingBinding;
import com.fenvevia.karaoke.fragment.GuessYouSingFragment;
import com.fenvevia.karaoke.mv.playList.fragment.MvSettingHistoryFragment;
import com.fenvevia.karaoke.mv.playList.fragment.MvSettingPlayListDialogFragment;
import com.fenvevia.karaoke.mv.score.MvScoreDialogFragment;
import com.fenvevia.widget.tab.BydTitleTab;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import privinix.support.audio.AudioSpeaker;
import zenvivik.compat.MvPlayConsole;

/**
 * Singing a song, from the tap on it in the home page's guess-you-sing list to the score dialog,
 * after which the MV page's play list lists it on its 历史 tab: signed in with free plays left, on a
 * head unit whose audio output plays in real time and whose microphone hears the singer sing the
 * melody.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class, shadows = SingingHost.RealTimeAudioTrack.class)
public class SingSongTest extends ServerTest {
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    private final ShadowAudioTrack.OnAudioDataWrittenListener output = new ShadowAudioTrack.OnAudioDataWrittenListener() {
        @Override
        public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
            synchronized (played) {
                played.write(data, 0, data.length);
            }
        }
    };

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(output);
        SingingHost.tearDown();
    }

    private static long position() {
        AudioSpeaker speaker = AudioSpeaker.getInstance();
        return speaker == null ? -1 : speaker.getCurrentPosition();
    }

    /** The label that a setting button of the MV page shows. */
    private static String label(ViewGroup button) {
        for (int i = 0; i < button.getChildCount(); i++) {
            if (button.getChildAt(i) instanceof TextView) {
                return ((TextView) button.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aTappedSongPlaysFromItsStartWithMovingLyricsPitchAndScoreUpToTheScoreDialog() throws Exception {
        SingingHost.setUp();
        Activity activity = AppHost.launch().get();
        AppHost.signIn(server);
        GuessYouSingFragment guess = Screens.find(activity, GuessYouSingFragment.class);
        AppHost.idleUntil(() -> !Screens.items(guess.binding.recyclerView).isEmpty(), "the guess-you-sing cards");
        KgSongInfo tapped = guess.viewModel.songs.get(0);
        JsonObject song = server.catalogue.song(tapped.getSong_id());
        SingingHost.singer(SingSongTest::position, ms -> SingingHost.noteAt(song, ms));
        ShadowAudioTrack.addAudioDataListener(output);

        Screens.click(Screens.<ItemGuessYouSingBinding>items(guess.binding.recyclerView).get(0).playImage);

        assertEquals(tapped.getSong_id(), MvPlayConsole.getInstance().getPlayingSongId().getValue());
        assertEquals(tapped.getSong_id(), MvPlayConsole.getInstance().getPlayList().getValue().get(0).getSong_id());
        MvFragment mv = Screens.find(activity, MvFragment.class);
        AppHost.idleUntil(() -> position() > 0, "the song to play");
        assertEquals(1, server.accounts.freePlaysUsed(server.catalogue.list("users").get(0)));

        // The MV page shows each lyric line while the song is at it (with the next line beside it),
        // and leaves a line behind once it is sung.
        JsonArray lyrics = song.getAsJsonArray("lyrics");
        assertTrue(mv.binding.lyricViewSecond.isShown());
        for (int i = 0; i < 3; i++) {
            String line = lyrics.get(i).getAsJsonArray().get(2).getAsString();
            AppHost.idleUntil(() -> line.equals(SingingHost.lineAt(song, position()))
                    && SingingHost.drawnText(mv.binding.lyricViewSecond).contains(line + "\n"), "the line " + line);
        }
        assertFalse(SingingHost.drawnText(mv.binding.lyricViewSecond).contains(lyrics.get(0).getAsJsonArray().get(2).getAsString()));
        // The pitch line runs, and the first line sung has its score.
        assertTrue(mv.binding.intonationViewer.isStart());
        AppHost.idleUntil(() -> mv.binding.scoreBar.getUserScore() > 0, "the first line's score");
        // The display and scoring setting buttons name their state: MV display, scoring on.
        assertEquals("MV模式", label(mv.binding.settingButtonThird));
        assertEquals("打分开启", label(mv.binding.settingButtonFifth));

        // The end of play reaches the score dialog through a short delay on the main looper.
        Screens.runUntil(() -> Screens.find(activity, MvScoreDialogFragment.class) != null, "the score dialog");
        MvScoreDialogFragment dialog = Screens.find(activity, MvScoreDialogFragment.class);
        assertEquals(tapped.getSong_name(), dialog.scoreBean.getSongName());
        assertTrue(dialog.scoreBean.getTotalScore() > 0);
        // Its countdown to closing itself counts seconds.
        String countdown = dialog.binding.subtitleText.getText().toString();
        assertTrue(countdown, countdown.matches("([0-9]|10)秒后自动关闭"));

        // The song reached the audio output whole, from its start: silent until its first note.
        byte[] pcm;
        synchronized (played) {
            pcm = played.toByteArray();
        }
        int frameBytes = 4;
        int bytesPerMs = 44100 * frameBytes / 1000;
        long duration = song.get("duration").getAsLong() * 1000;
        assertTrue("only " + pcm.length / bytesPerMs + " ms reached the output", pcm.length >= (duration - 200) * bytesPerMs);
        int firstSound = 0;
        while (firstSound < pcm.length && Math.abs((short) ((pcm[firstSound] & 0xff) | (pcm[firstSound + 1] << 8))) < 100) {
            firstSound += 2;
        }
        long firstNote = song.getAsJsonArray("notes").get(0).getAsJsonArray().get(0).getAsLong();
        assertEquals(firstNote, firstSound / bytesPerMs, 70);

        // The MV page's play-list button opens the play list (100 ms after the tap), whose 历史 tab
        // lists the song sung.
        Screens.click(mv.binding.floatSettingSecond);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MvSettingPlayListDialogFragment list = Screens.find(activity, MvSettingPlayListDialogFragment.class);
        ((BydTitleTab) list.requireView().findViewById(R.id.tab_bar)).getTitleScrollView().getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        MvSettingHistoryFragment history = Screens.find(activity, MvSettingHistoryFragment.class);
        AppHost.idleUntil(() -> !Screens.texts(history.binding.songList).isEmpty(), "the 历史 tab's songs");
        assertEquals(1, Screens.texts(history.binding.songList).size());
        assertTrue(Screens.texts(history.binding.songList).get(0).contains(tapped.getSong_name()));
    }
}
