/*
 * Sends the voice assistant's closeApp control broadcast in two app states and checks the app's
 * answer. send builds the broadcast action and extras from kind and method, then runs the main
 * looper for 50 ms. results keeps only the result broadcasts, in the order the app sent them. A
 * test therefore notes the count before sending and reads the answer at that index.
 */
package com.fenvevia.karaoke.autoVoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import zenvivik.compat.AccountManager;
import zenvivik.compat.ActivityLifecycleMonitor;
import zenvivik.compat.MvPlayConsole;

/**
 * "closeApp" while a song plays in the background pauses it and answers 0; only an app that is
 * neither in the foreground nor playing answers 12 (already closed). The condition read
 * playStatus == 1 && playStatus == 2, which never holds, so a song playing in the background was
 * left playing and the answer was 12.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class VoiceCloseAppTest extends ServerTest {

    @Test
    public void closeAppPausesASongPlayingInTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<?> main = AppHost.launch();
        AppHost.signIn(server);
        // Free plays must be known before a search can play a song.
        AppHost.idleUntil(() -> AccountManager.getInstance().getFreeCount() > 0, "the free plays");
        send(app, "OPERATION", "searchKaraoke", "{\"song\":\"晚风\"}");
        AppHost.idleUntil(() -> "s001".equals(MvPlayConsole.getInstance().getPlayingSongId().getValue()), "the song");
        // The user leaves for another app while the player plays the song.
        main.pause().stop();
        MvPlayConsole.getInstance().setPlayStatus(1);
        assertFalse(ActivityLifecycleMonitor.getInstance().isForeground());
        // Earlier broadcasts, such as the search's answer, are skipped by reading from this index.
        int before = results(app).size();

        send(app, "CONTROL", "closeApp", null);
        AppHost.idleUntil(() -> results(app).size() > before, "the answer");
        String answer = results(app).get(before).getStringExtra("result");
        assertEquals("closeApp", JsonParser.parseString(answer).getAsJsonObject().get("action").getAsString());
        // Code 0: the song was paused rather than the app being reported as already closed.
        assertEquals(0, JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt());
    }

    /** Said while the app is open in front: it goes to the back and answers once, with 0. */
    @Test
    public void closeAppInTheForegroundAnswersOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<?> main = AppHost.launch();
        AppHost.signIn(server);
        // A search for a song that does not exist gives exactly one answer, so closeApp's answer
        // is the second.
        send(app, "OPERATION", "searchKaraoke", "{\"song\":\"没有这首歌\"}");
        AppHost.idleUntil(() -> results(app).size() == 1, "the search's answer");

        try {
            send(app, "CONTROL", "closeApp", null);
            AppHost.idleUntil(() -> results(app).size() > 1, "the answer");
            // An extra second of looper time lets any duplicate answer arrive, so the count of 2
            // proves a single answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(2, results(app).size());
            String answer = results(app).get(1).getStringExtra("result");
            assertEquals("closeApp", JsonParser.parseString(answer).getAsJsonObject().get("action").getAsString());
            assertEquals(0, JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt());
        } finally {
            // Stops the main activity even if an assertion fails.
            main.pause().stop();
        }
    }

    private static void send(Application app, String kind, String method, String param) {
        Intent command = new Intent("com.fenvevia.action.AUTOVOICE_COMMON_" + kind)
                .putExtra("EXTRA_COMMON_" + kind + "_METHOD", method);
        // The param extra is added only when given; control commands such as closeApp send none.
        if (param != null) {
            command.putExtra("EXTRA_COMMON_" + kind + "_PARAM", param);
        }
        app.sendBroadcast(command);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static List<Intent> results(Application app) {
        List<Intent> results = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.fenvevia.action.AUTOVOICE_COMMON_RESULT".equals(sent.getAction())) {
                results.add(sent);
            }
        }
        return results;
    }
}
