/*
 * Writes a KSingleSongRecord to the store in one native collect call that carries all four string
 * properties. Property ids are read from KSingleSongRecord_ once at class load, and the id the
 * store assigns is written back into the entity.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class KSingleSongRecordCursor extends Cursor<KSingleSongRecord> {

    private static final KSingleSongRecord_.KSingleSongRecordIdGetter ID_GETTER =
            KSingleSongRecord_.__ID_GETTER;
    private static final int __ID_userId = KSingleSongRecord_.userId.id;
    private static final int __ID_songId = KSingleSongRecord_.songId.id;
    private static final int __ID_songInfo = KSingleSongRecord_.songInfo.id;
    private static final int __ID_uniqueId = KSingleSongRecord_.uniqueId.id;

    public KSingleSongRecordCursor(
            Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KSingleSongRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(KSingleSongRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(KSingleSongRecord entity) {
        String userId = entity.getUserId();
        // A null value is passed with property id 0, which makes the store skip that slot instead
        // of writing it.
        int __id1 = userId != null ? __ID_userId : 0;
        String songId = entity.getSongId();
        int __id2 = songId != null ? __ID_songId : 0;
        String songInfo = entity.getSongInfo();
        int __id3 = songInfo != null ? __ID_songInfo : 0;
        String uniqueId = entity.uniqueId;
        int __id5 = uniqueId != null ? __ID_uniqueId : 0;

        // FIRST and COMPLETE together mark this single call as the whole put; an entity id of 0
        // makes the store assign a new one.
        long id = collect400000(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, userId, __id2,
                songId, __id3, songInfo, __id5, uniqueId);
        // Keeps the object in step with the store, so a later put updates this row instead of
        // inserting another.
        entity.setId(id);
        return id;
    }

    @Internal
    public static final class Factory implements CursorFactory<KSingleSongRecord> {
        @Override
        public Cursor<KSingleSongRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KSingleSongRecordCursor(tx, cursor, boxStore);
        }
    }
}
