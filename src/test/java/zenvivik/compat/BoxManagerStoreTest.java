package zenvivik.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvevia.karaoke.beans.CollectSongInfoBean;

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
        BoxManager.getInstance().boxStore = null;
        BoxManager.getInstance().initAppDb(app);
    }

    @After
    public void closeStore() {
        BoxStore store = BoxManager.getInstance().getBoxStore();
        if (store != null) {
            store.close();
        }
        BoxManager.getInstance().boxStore = null;
    }

    private static Box<CollectSongInfoBean> collected() {
        return BoxManager.getInstance().getBoxStore().boxFor(CollectSongInfoBean.class);
    }

    private void reopen() {
        BoxStore first = BoxManager.getInstance().getBoxStore();
        first.close();
        BoxManager.getInstance().boxStore = null;
        BoxManager.getInstance().initAppDb(app);
        assertNotSame(first, BoxManager.getInstance().getBoxStore());
    }

    @Test
    public void collectedSongSurvivesClosingAndReopeningTheStore() {
        long id = collected().put(new CollectSongInfoBean("user-1", "song-42", "{\"song_id\":\"song-42\"}"));
        assertTrue(id > 0);

        reopen();

        CollectSongInfoBean stored = collected().get(id);
        assertEquals("user-1", stored.getUserId());
        assertEquals("song-42", stored.getMid());
        assertEquals("{\"song_id\":\"song-42\"}", stored.getSongInfo());
        assertEquals("user-1--song-42", stored.uniqueId);
        // New ids keep counting after a reopen, so a later put cannot take over an earlier row.
        assertTrue(collected().put(new CollectSongInfoBean("user-1", "song-43", "{}")) > id);
    }
}
