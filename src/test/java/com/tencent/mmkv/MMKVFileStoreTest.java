/*
 * Checks that the store writes each id to "<id>.json" under the root that MMKV.initialize returns,
 * and that values come back with their types. reopen copies a store's file to a new id, so the
 * store opened from the copy reads only what reached the disk. The tests cover round trips of each
 * type, removal and clearing, reads as the wrong type, and whether ids share their values.
 */
package com.tencent.mmkv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * The key-value store the SDK keeps its settings in (MMKV stand-in): values come back from its
 * file with their types, removals and clears reach the file, and wrong-typed reads give the
 * default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MMKVFileStoreTest {
    private File root;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        root = new File(MMKV.initialize(app, MMKVLogLevel.LevelError));
    }

    /** A fresh store read from a copy of the named store's file, as after a restart. */
    private MMKV reopen(String id, String copyId) throws Exception {
        // REPLACE_EXISTING lets a copy overwrite a file left under the same id.
        Files.copy(new File(root, id + ".json").toPath(), new File(root, copyId + ".json").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        return MMKV.mmkvWithID(copyId);
    }

    @Test
    public void everyTypeComesBackFromTheFileAsTheSameType() throws Exception {
        MMKV kv = MMKV.mmkvWithID("types");
        kv.encode("b", true);
        kv.encode("i", 7);
        // 1L << 40 is out of int range, so a long that came back shortened would fail.
        kv.encode("l", 1L << 40);
        kv.encode("f", 2.5f);
        // A string that looks like a type tag checks that stored strings are not read as typed
        // entries.
        kv.encode("s", "i:5 looks like a tag");
        // The zero and negative bytes check that every byte value comes back unchanged.
        kv.encode("bytes", new byte[]{0, -1, 42});
        kv.putStringSet("set", Set.of("x", "y"));

        MMKV again = reopen("types", "types-restart");
        assertTrue(again.decodeBool("b", false));
        assertEquals(7, again.decodeInt("i", 0));
        assertEquals(1L << 40, again.decodeLong("l", 0));
        assertEquals(2.5f, again.decodeFloat("f", 0f), 0f);
        assertEquals("i:5 looks like a tag", again.decodeString("s"));
        assertArrayEquals(new byte[]{0, -1, 42}, again.decodeBytes("bytes", null));
        assertEquals(Set.of("x", "y"), again.getStringSet("set", null));
    }

    @Test
    public void removedAndClearedKeysAreGoneAfterARestart() throws Exception {
        MMKV kv = MMKV.mmkvWithID("removal");
        kv.putString("keep", "k").putString("drop", "d").commit();
        // The removal is not followed by commit, yet the copy read at 786 no longer has the key.
        kv.removeValueForKey("drop");
        assertFalse(reopen("removal", "removal-1").containsKey("drop"));
        // Each reopen uses a new copy id, so each one reads the file as it now stands.
        assertEquals("k", reopen("removal", "removal-2").getString("keep", null));

        kv.clear();
        MMKV cleared = reopen("removal", "removal-3");
        assertEquals(0, cleared.allKeys().length);
    }

    @Test
    public void aValueReadAsAnotherTypeGivesTheDefault() {
        MMKV kv = MMKV.mmkvWithID("typed-reads");
        kv.encode("n", 3);
        // The int 3 read as a long gives the default, 0, not 3.
        assertEquals(0L, kv.decodeLong("n", 0L));
        assertEquals("none", kv.decodeString("n", "none"));
        assertFalse(kv.getBoolean("n", false));
        // getInt reads the same int that encode stored.
        assertEquals(3, kv.getInt("n", 0));
        assertNull(kv.decodeString("missing"));
    }

    @Test
    public void theSameIdGivesTheSameStoreAndDifferentIdsDoNotShareValues() {
        MMKV a = MMKV.mmkvWithID("shared");
        a.encode("v", 1);
        // A second mmkvWithID call with the same id sees the value written through the first.
        assertEquals(1, MMKV.mmkvWithID("shared").decodeInt("v", 0));
        assertFalse(MMKV.mmkvWithID("other").containsKey("v"));
        // The default store is kept apart from named ids.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("v", 0));
    }
}
