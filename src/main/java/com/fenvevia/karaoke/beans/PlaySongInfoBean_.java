/*
 * Describes the stored PlaySongInfoBean entity to ObjectBox: database and entity names, the
 * numeric entity id, the five properties id, userId, mid, songInfo and uniqueId, and the cursor
 * factory and id getter the store uses to write rows. Each interface method just returns one of
 * the static constants, so every caller shares one set of descriptors. The static Property objects
 * also serve as keys in QueryBuilder conditions.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PlaySongInfoBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PlaySongInfoBean_ implements EntityInfo<PlaySongInfoBean> {

    public static final String __DB_NAME = "PlaySongInfoBean";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "PlaySongInfoBean";

    public static final Class<PlaySongInfoBean> __ENTITY_CLASS = PlaySongInfoBean.class;

    public static final CursorFactory<PlaySongInfoBean> __CURSOR_FACTORY = new PlaySongInfoBeanCursor.Factory();

    @Internal
    public static final PlaySongInfoBeanIdGetter __ID_GETTER = new PlaySongInfoBeanIdGetter();

    /**
     * Must be declared before the Property fields, because static initializers run in source
     * order; placed below them, each Property would receive null instead of this instance.
     */
    public final static PlaySongInfoBean_ __INSTANCE = new PlaySongInfoBean_();

    /**
     * Arguments are ordinal 0, property id 1, type, name, isId true and database name; only this
     * property is flagged as the id.
     */
    public final static Property<PlaySongInfoBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<PlaySongInfoBean> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public final static Property<PlaySongInfoBean> mid = new Property<>(__INSTANCE, 2, 3, String.class, "mid");

    public final static Property<PlaySongInfoBean> songInfo = new Property<>(__INSTANCE, 3, 4, String.class, "songInfo");

    public final static Property<PlaySongInfoBean> uniqueId = new Property<>(__INSTANCE, 4, 5, String.class, "uniqueId");

    /**
     * Lists the properties in ordinal order 0 to 4, and must come after them in the file or the
     * array would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PlaySongInfoBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        userId,
        mid,
        songInfo,
        uniqueId
    };

    public final static Property<PlaySongInfoBean> __ID_PROPERTY = id;

    @Override
    public Property<PlaySongInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PlaySongInfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PlaySongInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PlaySongInfoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PlaySongInfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class PlaySongInfoBeanIdGetter implements IdGetter<PlaySongInfoBean> {
        @Override
        public long getId(PlaySongInfoBean object) {
            // Calls getId directly on the argument, so passing null throws NullPointerException.
            return object.getId();
        }
    }
}
