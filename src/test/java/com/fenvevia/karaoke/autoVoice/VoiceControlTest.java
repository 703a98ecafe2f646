/*
 * Sends the voice assistant's broadcasts and checks each command's effect on the player, queue and
 * favourites, together with its answer code. say posts one broadcast, then runs the main looper in
 * 50 ms steps until a result broadcast appears beyond the ones already consumed. It checks that
 * answer's target and action and returns its code. The answered field carries that position across
 * calls, so each call takes exactly one answer, in order. The commands run in order on one
 * signed-in session, and each step depends on the player state the earlier ones left.
 */
package com.fenvevia.karaoke.autoVoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zenvivik.compat.AccountManager;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.SongActions;

/**
 * The voice assistant's broadcasts (operation and control, with their extras) reach
 * KaraokeVoiceListener through the manifest's receiver; each acts on the signed-in app and answers
 * with the result broadcast the code sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class VoiceControlTest extends ServerTest {
    /**
     * The number of result broadcasts already taken by say; it is the index of the next answer and
     * starts at 0 for each test.
     */
    private int answered;

    @Test
    public void voiceCommandsActAndAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch();
        AppHost.signIn(server);
        AppHost.idleUntil(() -> AccountManager.getInstance().getFreeCount() > 0, "the free plays");
        MvPlayConsole console = MvPlayConsole.getInstance();

        // With no song found and nothing playing, both commands answer 7.
        assertEquals(7, say(app, "OPERATION", "searchKaraoke", "{\"song\":\"没有这首歌\"}"));
        assertEquals(7, say(app, "CONTROL", "pause", null));

        // Two song cards tapped: queued, nothing playing yet; "play" plays the first.
        SongActions.clickCardView(song("s003"));
        // Tapping cards queues the songs; play then starts the first one queued.
        SongActions.clickCardView(song("s005"));
        assertEquals(0, say(app, "CONTROL", "play", null));
        assertEquals("s003", console.getPlayingSongId().getValue());

        assertEquals(0, say(app, "OPERATION", "searchKaraoke", "{\"song\":\"晚风\"}"));
        assertEquals("晚风", server.catalogue.song(console.getPlayingSongId().getValue()).get("name").getAsString());

        // An artist search plays one of that singer's songs and puts it first in the play list.
        assertEquals(0, say(app, "OPERATION", "searchKaraoke", "{\"artist\":\"周远\"}"));
        String singer = server.catalogue.song(console.getPlayingSongId().getValue()).get("singer_id").getAsString();
        assertEquals("sg02", singer);
        assertEquals(console.getPlayingSongId().getValue(), console.getPlayList().getValue().get(0).getSong_id());

        // openList sets the queue index to 0, and openCollect sets it to 2.
        assertEquals(0, say(app, "CONTROL", "openList", null));
        assertEquals(0, (int) console.getQueueIndex().getValue());
        assertEquals(0, say(app, "OPERATION", "openCollect", null));
        assertEquals(2, (int) console.getQueueIndex().getValue());
        // The playing song is not a favourite: nothing to remove.
        assertEquals(12, say(app, "CONTROL", "unCollect", null));
    }

    private KgSongInfo song(String id) {
        // Builds the song's JSON the way the server sends it, then reads it into the app's
        // KgSongInfo.
        return new Gson().fromJson(server.catalogue.songInfo(server.catalogue.song(id), server), KgSongInfo.class);
    }

    /**
     * Sends the assistant's broadcast and returns the code of the next answer, which must be for
     * that method and come within 10 s (the main looper runs meanwhile, its delayed tasks too).
     */
    private int say(Application app, String kind, String method, String param) {
        Intent command = new Intent("com.fenvevia.action.AUTOVOICE_COMMON_" + kind)
                .putExtra("EXTRA_COMMON_" + kind + "_METHOD", method);
        if (param != null) {
            command.putExtra("EXTRA_COMMON_" + kind + "_PARAM", param);
        }
        app.sendBroadcast(command);
        // Uses a wall-clock deadline; each looper step also moves the looper clock by 50 ms, so
        // delayed tasks run as well.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            List<Intent> replies = new ArrayList<>();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ("com.fenvevia.action.AUTOVOICE_COMMON_RESULT".equals(sent.getAction())) {
                    replies.add(sent);
                }
            }
            // Only a reply beyond the answered count is new. An unread earlier reply would be
            // taken first, and the action check would then fail.
            if (replies.size() > answered) {
                Intent reply = replies.get(answered++);
                // The answer must be addressed to the assistant's package and name this app as the
                // media app.
                assertEquals("com.fenvevia.autovoice", reply.getPackage());
                assertEquals(app.getPackageName(), reply.getStringExtra("mediaApp"));
                JsonObject result = JsonParser.parseString(reply.getStringExtra("result")).getAsJsonObject();
                assertEquals(method, result.get("action").getAsString());
                return result.get("code").getAsInt();
            }
            try {
                // Gives other threads real time between looper steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer to " + method);
    }
}
