/*
 * Runs the app under Robolectric against the test server from ServerTest. It launches, signs in,
 * waits for free plays and queues two songs. It then checks which song plays after a next key and
 * after a previous key. song builds each KgSongInfo from the server catalogue's JSON, so the cards
 * hold what the server would send. press reaches the session's callback binder by reflection and
 * sends a down and an up, idling the main looper after each so the app's handlers run before the
 * next event or assertion.
 */
package zenvivik.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.KeyEvent;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.R;
import com.google.gson.Gson;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/**
 * Media keys reach the app's media session as the system hands them over: through the session's
 * callback binder (ISessionCallback.onMediaButton, which Robolectric's host has no media key router
 * to call), a key down and a key up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class MediaKeyTest extends ServerTest {

    @Test
    public void nextAndPreviousKeysActOnThePlayer() throws Exception {
        AppHost.launch();
        AppHost.signIn(server);
        // The taps below wait until AccountManager reports a free count above zero.
        AppHost.idleUntil(() -> AccountManager.getInstance().getFreeCount() > 0, "the free plays");
        // Two song cards tapped: queued, nothing playing yet.
        SongActions.clickCardView(song("s003"));
        SongActions.clickCardView(song("s005"));
        assertTrue("the session takes media keys once the app holds audio focus",
                AudioFocusManager.getInstance().mediaSession.isActive());

        // With nothing playing, next starts the first queued song, s003.
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("s003", MvPlayConsole.getInstance().getPlayingSongId().getValue());

        // On the first queued song, previous shows the hint toast and the playing song stays s003.
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_play_pre_hint), ShadowToast.getTextOfLatestToast());
        assertEquals("s003", MvPlayConsole.getInstance().getPlayingSongId().getValue());
    }

    private static KgSongInfo song(String id) {
        return new Gson().fromJson(server.catalogue.songInfo(server.catalogue.song(id), server), KgSongInfo.class);
    }

    /** A key pressed and released, delivered to the app's active session as the system does. */
    private static void press(int keyCode) throws Exception {
        MediaSession session = (MediaSession) AudioFocusManager.getInstance().mediaSession.getMediaSession();
        // mCbStub is a private field of the framework's MediaSession, so getDeclaredField throws
        // NoSuchFieldException if the android-all jar names it differently.
        Field binder = MediaSession.class.getDeclaredField("mCbStub");
        binder.setAccessible(true);
        Object callback = binder.get(session);
        // getMethod matches parameter types exactly, so this list must equal the binder method's
        // signature.
        Method onMediaButton = callback.getClass().getMethod("onMediaButton",
                String.class, int.class, int.class, Intent.class, int.class, ResultReceiver.class);
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Each call wraps a new KeyEvent in an ACTION_MEDIA_BUTTON intent under
            // EXTRA_KEY_EVENT; down goes before up, as a physical press would.
            onMediaButton.invoke(callback, "com.android.systemui", 1, 1000,
                    new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode)), 0, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
