/*
 * Checks the app's object store as BoxManager opens it. Before each test the singleton's store
 * field is cleared and initAppDb opens the store; after each test it is closed and cleared again.
 * So every test starts with a newly opened store, and the reopen helper repeats this inside a
 * test. The tests cover data that persists across a reopen, the single-row access token and user
 * stores, and recovery after the store is closed.
 */
package zenvivik.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvevia.karaoke.beans.AccessTokenBean;
import com.fenvevia.karaoke.beans.CollectSongInfoBean;
import com.fenvevia.karaoke.beans.UserBean;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's store, opened through BoxManager as MyApplication opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxManagerStoreTest {
    private Application app;

    @Before
    public void openStore() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the field first means initAppDb runs without a store kept from an earlier test.
        BoxManager.getInstance().boxStore = null;
        BoxManager.getInstance().initAppDb(app);
    }

    @After
    public void closeStore() {
        // The null check covers a store that was never opened. The field is cleared afterwards so
        // the next test's setup starts without it.
        BoxStore store = BoxManager.getInstance().getBoxStore();
        if (store != null) {
            store.close();
        }
        BoxManager.getInstance().boxStore = null;
    }

    /**
     * Looks the box up from the store that is current at the time of the call, so after a reopen
     * it uses the new store.
     */
    private static Box<CollectSongInfoBean> collected() {
        return BoxManager.getInstance().getBoxStore().boxFor(CollectSongInfoBean.class);
    }

    private void reopen() {
        // The first store is closed before a new one is opened.
        BoxStore first = BoxManager.getInstance().getBoxStore();
        first.close();
        BoxManager.getInstance().boxStore = null;
        BoxManager.getInstance().initAppDb(app);
        // A different instance proves that reads after this point come from a newly opened store,
        // not from the old object's cached state.
        assertNotSame(first, BoxManager.getInstance().getBoxStore());
    }

    @Test
    public void collectedSongSurvivesClosingAndReopeningTheStore() {
        // The bean takes a user id, a song mid and the song's JSON. put returns the id it
        // assigned.
        long id = collected().put(new CollectSongInfoBean("user-1", "song-42", "{\"song_id\":\"song-42\"}"));
        assertTrue(id > 0);

        reopen();

        CollectSongInfoBean stored = collected().get(id);
        assertEquals("user-1", stored.getUserId());
        assertEquals("song-42", stored.getMid());
        assertEquals("{\"song_id\":\"song-42\"}", stored.getSongInfo());
        // The unique id joins user id and mid with "--".
        assertEquals("user-1--song-42", stored.uniqueId);
        // New ids keep counting after a reopen, so a later put cannot take over an earlier row.
        assertTrue(collected().put(new CollectSongInfoBean("user-1", "song-43", "{}")) > id);
    }

    /**
     * openid is built from the token value, so the checks can tell that both fields come from the
     * same save.
     */
    private static AccessTokenBean token(String value) {
        AccessTokenBean token = new AccessTokenBean();
        token.setAccess_token(value);
        token.setOpenid("open-" + value);
        return token;
    }

    @Test
    public void onlyTheLatestAccessTokenIsKept() {
        AccessTokenStore.saveAccessToken(token("first"));
        AccessTokenStore.saveAccessToken(token("second"));

        // Two saves leave one row: the second save replaced the first.
        assertEquals(1, AccessTokenStore.getAccessTokenBox().count());
        assertEquals("second", AccessTokenStore.getAccessToken().getAccess_token());
        assertEquals("open-second", AccessTokenStore.getAccessToken().getOpenid());

        // Saving null signs out: the stored token is gone.
        AccessTokenStore.saveAccessToken(null);
        assertNull(AccessTokenStore.getAccessToken());
    }

    @Test
    public void aClosedStoreIsOpenedAgainAfterTheFailureItCauses() {
        // A token is saved first, so that after the recovery there is something to read back.
        AccessTokenStore.saveAccessToken(token("kept"));
        BoxManager.getInstance().getBoxStore().close();

        // The read fails on the closed store; the failure is handled by opening the store again.
        assertNull(AccessTokenStore.getAccessToken());

        // The value saved before the close is still there, so the recovery keeps data already
        // written.
        assertEquals("kept", AccessTokenStore.getAccessToken().getAccess_token());
        // Writes also work on the reopened store.
        AccessTokenStore.saveAccessToken(token("after"));
        assertEquals("after", AccessTokenStore.getAccessToken().getAccess_token());
    }

    @Test
    public void theStoredUserIsReplacedAndNeverMissing() {
        // With nothing saved, getUser returns a user object rather than null, and its id is null.
        UserBean nobody = UserStore.getUser();
        assertNotNull(nobody);
        assertNull(nobody.getUser_id());

        UserBean first = new UserBean();
        first.setUser_id("u1");
        UserStore.saveUser(first);
        UserBean second = new UserBean();
        second.setUser_id("u2");
        // The status field is checked later, to show the whole second object was stored and not
        // only its id.
        second.setStatus(1);
        UserStore.saveUser(second);

        // Two saves leave one row holding the second user.
        assertEquals(1, UserStore.getUserBox().count());
        assertEquals("u2", UserStore.getUser().getUser_id());
        assertEquals(1, UserStore.getUser().getStatus());
    }
}
