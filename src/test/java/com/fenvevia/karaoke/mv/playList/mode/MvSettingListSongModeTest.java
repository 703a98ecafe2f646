/*
 * Checks that the play-next command moves a queued song right behind the playing one, and that the
 * playing song stays the same. The @Before sets the console's play status, queue and playing id
 * before each test, so each test starts from the same queue. The test builds the mode, runs
 * initCommands, and then invokes nextPlayCommand with a song that has only its id set.
 */
package com.fenvevia.karaoke.mv.playList.mode;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenvivik.compat.MvPlayConsole;

/** The MV play list page's "play next" button, as its song item binds nextPlayCommand. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MvSettingListSongModeTest {
    private final MvPlayConsole console = MvPlayConsole.getInstance();

    @Before
    public void queueWithPlayingHead() {
        console.setPlayStatus(1);
        console.setPlayList(new ArrayList<>(Arrays.asList(song("a"), song("b"), song("c"))));
        console.setPlayingSongId("a");
    }

    @Test
    public void playNextMovesTheSongBehindThePlayingOne() {
        MvSettingListSongMode mode = new MvSettingListSongMode();
        mode.initCommands();

        // With the queue a, b, c and a playing, play next on c should give a, c, b. The argument
        // is a new KgSongInfo with id "c", not the instance that is already in the queue.
        mode.nextPlayCommand.invokeWithValue(song("c"));

        assertEquals(Arrays.asList("a", "c", "b"), ids(console.getPlayList().getValue()));
        assertEquals("a", console.getPlayingSongId().getValue());
    }

    private static KgSongInfo song(String id) {
        KgSongInfo song = new KgSongInfo();
        song.setSong_id(id);
        return song;
    }

    /**
     * Maps the queue to its ids so the order can be compared as plain strings.
     */
    private static List<String> ids(List<KgSongInfo> songs) {
        return songs.stream().map(KgSongInfo::getSong_id).collect(Collectors.toList());
    }
}
