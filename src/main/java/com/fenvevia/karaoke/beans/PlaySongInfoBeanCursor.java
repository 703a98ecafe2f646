/*
 * Writes PlaySongInfoBean objects through an ObjectBox Cursor; the Factory creates a cursor for a
 * given transaction. put reads the four string fields and pairs each with its property id, or with
 * 0 when it is null. It passes them and the entity's current id to a single native collect call,
 * then writes the returned id back into the entity. The property ids are read once from
 * PlaySongInfoBean_ into static fields.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "PlaySongInfoBean".
 */
public final class PlaySongInfoBeanCursor extends Cursor<PlaySongInfoBean> {

    private static final PlaySongInfoBean_.PlaySongInfoBeanIdGetter ID_GETTER = PlaySongInfoBean_.__ID_GETTER;
    /**
     * Copied from the Property descriptors at class load, so put reads plain ints on each call.
     */
    private static final int __ID_userId = PlaySongInfoBean_.userId.id;
    private static final int __ID_mid = PlaySongInfoBean_.mid.id;
    private static final int __ID_songInfo = PlaySongInfoBean_.songInfo.id;
    private static final int __ID_uniqueId = PlaySongInfoBean_.uniqueId.id;

    public PlaySongInfoBeanCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, PlaySongInfoBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PlaySongInfoBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PlaySongInfoBean entity) {
        // A property id of 0 tells the native side to skip a null value
        String userId = entity.getUserId();
        int userIdPropertyId = userId != null ? __ID_userId : 0;
        String mid = entity.getMid();
        int midPropertyId = mid != null ? __ID_mid : 0;
        String songInfo = entity.getSongInfo();
        int songInfoPropertyId = songInfo != null ? __ID_songInfo : 0;
        // Read from the public field because the entity has no getter for uniqueId.
        String uniqueId = entity.uniqueId;
        int uniqueIdPropertyId = uniqueId != null ? __ID_uniqueId : 0;

        // When the entity's current id is 0, the store assigns a new id; otherwise the object with
        // that id is overwritten.
        long __assignedId = collect400000(cursor, entity.getId(), 3, userIdPropertyId, userId, midPropertyId, mid, songInfoPropertyId, songInfo, uniqueIdPropertyId, uniqueId);
        // Writing the id back means a later put of the same object updates its row instead of
        // inserting another. A different object with the same uniqueId conflicts with the unique
        // index.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<PlaySongInfoBean> {
        @Override
        public Cursor<PlaySongInfoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlaySongInfoBeanCursor(tx, cursor, boxStore);
        }
    }
}
