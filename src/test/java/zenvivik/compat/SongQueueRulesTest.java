/*
 * Exercises MvPlayConsole and SongActions queue operations directly, with no UI, against a
 * database store opened for each test. Before each test, emptyQueue resets the store, the static
 * playing id and the playlist, which would otherwise carry over between tests in one JVM. After
 * each test, closeStore closes the store. Songs carry only an id, so every rule checked here
 * depends on the id alone.
 */
package zenvivik.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lordaren.ktv.network.api.bean.KgSongInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rules of the song queue (the songs ordered to sing) that the song pages and MV page share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongQueueRulesTest {

    @Before
    public void emptyQueue() {
        // boxStore is cleared here and again after the close in closeStore, so each test starts
        // with the field null and never holds a store closed by another.
        BoxManager.getInstance().boxStore = null;
        BoxManager.getInstance().initAppDb(RuntimeEnvironment.getApplication());
        // playingSongId is reached through the class, so it is static and must be reset before
        // each test.
        MvPlayConsole.playingSongId.setValue("");
        // A new list per test keeps songs added by one test out of the next.
        MvPlayConsole.getInstance().setPlayList(new ArrayList<>());
    }

    @After
    public void closeStore() {
        BoxManager.getInstance().getBoxStore().close();
        BoxManager.getInstance().boxStore = null;
    }

    private static KgSongInfo song(String id) {
        KgSongInfo song = new KgSongInfo();
        song.setSong_id(id);
        return song;
    }

    private static List<String> queueIds() {
        List<String> ids = new ArrayList<>();
        // Reads the current value of the play list that the console exposes.
        for (KgSongInfo song : MvPlayConsole.getInstance().getPlayList().getValue()) {
            ids.add(song.getSong_id());
        }
        return ids;
    }

    @Test
    public void aSongIsQueuedOnceJudgedByItsId() {
        // Wrapped in an ArrayList because the fixed-size list from Arrays.asList would throw when
        // addToPlayList appends.
        MvPlayConsole.getInstance().setPlayList(new ArrayList<>(Arrays.asList(song("a"))));

        // The second song("a") is a separate object with the same id, yet it is refused with -1;
        // the new id b returns 0 and is appended after a.
        assertEquals(-1, MvPlayConsole.getInstance().addToPlayList(song("a")));
        assertEquals(0, MvPlayConsole.getInstance().addToPlayList(song("b")));

        assertEquals(Arrays.asList("a", "b"), queueIds());
    }

    @Test
    public void shufflingKeepsThePlayingSongFirstAndTheCallersListAsItWas() {
        List<KgSongInfo> queue = new ArrayList<>();
        for (String id : new String[]{"a", "b", "c", "d", "e", "f"}) {
            queue.add(song(id));
        }
        // shuffleList reads this static playing id, not the list order, to decide which song stays
        // first.
        MvPlayConsole.playingSongId.setValue("a");

        List<KgSongInfo> shuffled = SongActions.shuffleList(queue);

        // shuffleList returns a new list, and queue.get(1) still being b below shows the caller's
        // list is left in its original order.
        assertNotSame(queue, shuffled);
        assertEquals("a", shuffled.get(0).getSong_id());
        HashSet<String> rest = new HashSet<>();
        for (KgSongInfo song : shuffled.subList(1, shuffled.size())) {
            rest.add(song.getSong_id());
        }
        // Compared as a set because the order after the first slot is random.
        assertEquals(new HashSet<>(Arrays.asList("b", "c", "d", "e", "f")), rest);
        assertEquals("b", queue.get(1).getSong_id());
    }

    @Test
    public void removingSongsFromTheQueue() {
        MvPlayConsole.getInstance().setPlayList(new ArrayList<>(Arrays.asList(song("a"), song("b"))));
        MvPlayConsole.playingSongId.setValue("a");

        // A song behind the playing one just leaves the queue.
        assertEquals(0, SongActions.removeFromQueue(MvPlayConsole.getInstance().getPlayList().getValue(), song("b")));
        assertEquals(Arrays.asList("a"), queueIds());

        // The playing song as the last one left: the queue empties and 6 says nothing is next.
        assertEquals(6, SongActions.removeFromQueue(MvPlayConsole.getInstance().getPlayList().getValue(), song("a")));
        assertTrue(queueIds().isEmpty());
        // containsSong searches by id, so it confirms no song with id a is left in the queue.
        assertFalse(FloatLyricHelper.containsSong(MvPlayConsole.getInstance().getPlayList().getValue(), song("a")));
    }
}
