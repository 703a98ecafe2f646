/*
 * ObjectBox cursor that writes SearchHistoryBean rows: the Factory builds one per transaction and
 * cursor handle, getId reads ids through the shared id getter, and put sends the whole entity in
 * one native call.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "SearchHistoryBean".
 */
@SuppressWarnings("unused")
public final class SearchHistoryBeanCursor extends Cursor<SearchHistoryBean> {
    private static final SearchHistoryBean_.SearchHistoryBeanIdGetter ID_GETTER = SearchHistoryBean_.__ID_GETTER;

    @Internal
    public static final class Factory implements CursorFactory<SearchHistoryBean> {
        @Override
        public Cursor<SearchHistoryBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SearchHistoryBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public SearchHistoryBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passes the shared SearchHistoryBean_ instance so the base cursor knows this entity's
        // properties.
        super(tx, cursor, SearchHistoryBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchHistoryBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SearchHistoryBean entity) {
        String song = entity.getSong();
        // A property id of 0 marks the slot unused, so a null song is left out of the row instead
        // of being written.
        int __id1 = song != null ? __ID_song : 0;
        // single put call: first and complete
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, song, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writes back the id the store returned, so a new entity keeps its assigned id and a later
        // put updates that row.
        entity.setId(id);
        return id;
    }

    // region INTERNAL PROPERTY IDS
    private static final int __ID_song = SearchHistoryBean_.song.id;
    // endregion INTERNAL PROPERTY IDS
}
