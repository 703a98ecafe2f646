/*
 * Describes the KSingleSongRecord entity to ObjectBox: its database name, entity id, property
 * descriptors, id getter and cursor factory. Each Property pairs an ordinal, its place in
 * __ALL_PROPERTIES, with a property id. KSingleSongRecordCursor reads the property id when it
 * writes, so userId is stored under id 4 even though its ordinal is 1.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class KSingleSongRecord_ implements EntityInfo<KSingleSongRecord> {

    public static final String __DB_NAME = "KSingleSongRecord";

    /**
     * getEntityId returns the literal 4 rather than this constant, so both must change together.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "KSingleSongRecord";

    public static final Class<KSingleSongRecord> __ENTITY_CLASS = KSingleSongRecord.class;

    public static final CursorFactory<KSingleSongRecord> __CURSOR_FACTORY = new KSingleSongRecordCursor.Factory();

    @Internal
    public static final KSingleSongRecordIdGetter __ID_GETTER = new KSingleSongRecordIdGetter();

    public static final KSingleSongRecord_ __INSTANCE = new KSingleSongRecord_();

    /**
     * The arguments are entity info, ordinal, property id, type and name; the trailing true marks
     * this as the id property.
     */
    public static final Property<KSingleSongRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<KSingleSongRecord> userId = new Property<>(__INSTANCE, 1, 4, String.class, "userId");

    public static final Property<KSingleSongRecord> songId = new Property<>(__INSTANCE, 2, 2, String.class, "songId");

    public static final Property<KSingleSongRecord> songInfo = new Property<>(__INSTANCE, 3, 5, String.class, "songInfo");

    public static final Property<KSingleSongRecord> uniqueId = new Property<>(__INSTANCE, 4, 6, String.class, "uniqueId");

    /**
     * Listed in ordinal order, matching the second constructor argument of each Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<KSingleSongRecord>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            songId,
            songInfo,
            uniqueId
    };

    public static final Property<KSingleSongRecord> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<KSingleSongRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<KSingleSongRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KSingleSongRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KSingleSongRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KSingleSongRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class KSingleSongRecordIdGetter implements IdGetter<KSingleSongRecord> {
        @Override
        public long getId(KSingleSongRecord object) {
            return object.getId();
        }
    }
}
