/*
 * Describes the LocalDraft entity to the ObjectBox runtime. Static Property descriptors give each
 * stored field its ordinal, property id, Java type and name. The EntityInfo methods hand those
 * descriptors, the id getter and the cursor factory to the store. MyObjectBox registers __INSTANCE
 * with the store builder, and query code can use the Property constants to name fields. The entity
 * id and every property id here must agree with the ids that MyObjectBox writes into the model for
 * LocalDraft, because the store matches fields by those ids.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LocalDraft". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LocalDraft_ implements EntityInfo<LocalDraft> {

    public static final String __DB_NAME = "LocalDraft";

    /**
     * Same entity id that buildEntityLocalDraft in MyObjectBox passes to the model, and the same
     * value that getEntityId returns as a literal.
     */
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "LocalDraft";

    public static final Class<LocalDraft> __ENTITY_CLASS = LocalDraft.class;

    /**
     * Handed to the store through getCursorFactory so it can open a typed LocalDraft cursor inside
     * a transaction.
     */
    public static final CursorFactory<LocalDraft> __CURSOR_FACTORY = new LocalDraftCursor.Factory();

    @Internal
    public static final LocalDraft_.LocalDraftIdGetter __ID_GETTER = new LocalDraft_.LocalDraftIdGetter();

    /**
     * __INSTANCE must be initialised before the Property fields below, because each Property
     * constructor receives it. Static initialisers run in textual order, so moving this
     * declaration after them would pass null.
     */
    @SuppressWarnings("unchecked")
    public final static LocalDraft_ __INSTANCE = new LocalDraft_();

    /**
     * Arguments are this entity info, the ordinal (the position in __ALL_PROPERTIES), the property
     * id, the Java type and the name. For id only, true marks it as the id property and the last
     * argument is its database name.
     */
    public static final Property<LocalDraft> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<LocalDraft> song_id = new Property<>(__INSTANCE, 1, 2, String.class, "song_id");

    public static final Property<LocalDraft> song_name = new Property<>(__INSTANCE, 2, 3, String.class, "song_name");

    public static final Property<LocalDraft> mmid = new Property<>(__INSTANCE, 3, 4, String.class, "mmid");

    public static final Property<LocalDraft> song_type = new Property<>(__INSTANCE, 4, 5, int.class, "song_type");

    public static final Property<LocalDraft> publish_type = new Property<>(__INSTANCE, 5, 6, int.class, "publish_type");

    public static final Property<LocalDraft> share_type = new Property<>(__INSTANCE, 6, 7, int.class, "share_type");

    public static final Property<LocalDraft> score = new Property<>(__INSTANCE, 7, 8, long.class, "score");

    public static final Property<LocalDraft> score_rank = new Property<>(__INSTANCE, 8, 9, long.class, "score_rank");

    public static final Property<LocalDraft> content = new Property<>(__INSTANCE, 9, 10, String.class, "content");

    public static final Property<LocalDraft> cover = new Property<>(__INSTANCE, 10, 11, String.class, "cover");

    public static final Property<LocalDraft> file_name = new Property<>(__INSTANCE, 11, 12, String.class, "file_name");

    public static final Property<LocalDraft> file_sha = new Property<>(__INSTANCE, 12, 13, String.class, "file_sha");

    public static final Property<LocalDraft> file_size = new Property<>(__INSTANCE, 13, 14, long.class, "file_size");

    public static final Property<LocalDraft> is_segment = new Property<>(__INSTANCE, 14, 15, boolean.class, "is_segment");

    public static final Property<LocalDraft> segment_start = new Property<>(__INSTANCE, 15, 16, int.class, "segment_start");

    public static final Property<LocalDraft> segment_end = new Property<>(__INSTANCE, 16, 17, int.class, "segment_end");

    public static final Property<LocalDraft> sentence_count = new Property<>(__INSTANCE, 17, 18, int.class, "sentence_count");

    public static final Property<LocalDraft> accPath = new Property<>(__INSTANCE, 18, 19, String.class, "accPath");

    public static final Property<LocalDraft> micPath = new Property<>(__INSTANCE, 19, 20, String.class, "micPath");

    /**
     * From here on the property id no longer equals the ordinal plus one: qrcBytes has ordinal 20
     * but id 23, matching the id given to qrcBytes in MyObjectBox. Ids 21 and 22 belong to m4aPath
     * and upload_status further down.
     */
    public static final Property<LocalDraft> qrcBytes = new Property<>(__INSTANCE, 20, 23, byte[].class, "qrcBytes");

    public static final Property<LocalDraft> lrcBytes = new Property<>(__INSTANCE, 21, 24, byte[].class, "lrcBytes");

    public static final Property<LocalDraft> singerName = new Property<>(__INSTANCE, 22, 25, String.class, "singerName");

    public static final Property<LocalDraft> albumImage = new Property<>(__INSTANCE, 23, 26, String.class, "albumImage");

    public static final Property<LocalDraft> isVipSong = new Property<>(__INSTANCE, 24, 27, boolean.class, "isVipSong");

    public static final Property<LocalDraft> noteBytes = new Property<>(__INSTANCE, 25, 28, byte[].class, "noteBytes");

    /**
     * originalMultiScoreContent (id 30) is declared before checked (id 29), so the ordinals follow
     * declaration order, not id order.
     */
    public static final Property<LocalDraft> originalMultiScoreContent = new Property<>(__INSTANCE, 26, 30, String.class, "originalMultiScoreContent");

    public static final Property<LocalDraft> checked = new Property<>(__INSTANCE, 27, 29, boolean.class, "checked");

    /**
     * upload_status and m4aPath keep the lower ids 22 and 21 although they come last. The id is
     * what identifies a field in the stored model, so reordering declarations must not change it.
     */
    public static final Property<LocalDraft> upload_status = new Property<>(__INSTANCE, 28, 22, int.class, "upload_status");

    public static final Property<LocalDraft> m4aPath = new Property<>(__INSTANCE, 29, 21, String.class, "m4aPath");

    /**
     * Each Property's array position must equal its ordinal, from id at 0 to m4aPath at 29.
     * getAllProperties returns this same array, not a copy, so callers must not modify it.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LocalDraft>[] __ALL_PROPERTIES = new Property[]{
        id,
        song_id,
        song_name,
        mmid,
        song_type,
        publish_type,
        share_type,
        score,
        score_rank,
        content,
        cover,
        file_name,
        file_sha,
        file_size,
        is_segment,
        segment_start,
        segment_end,
        sentence_count,
        accPath,
        micPath,
        qrcBytes,
        lrcBytes,
        singerName,
        albumImage,
        isVipSong,
        noteBytes,
        originalMultiScoreContent,
        checked,
        upload_status,
        m4aPath
    };

    /**
     * Alias of id, returned by getIdProperty.
     */
    public static final Property<LocalDraft> __ID_PROPERTY = id;

    /**
     * Reads the id through the entity's getter so the store can obtain an object's id without
     * reflection.
     */
    @Internal
    public static final class LocalDraftIdGetter implements IdGetter<LocalDraft> {
        @Override
        public long getId(LocalDraft object) {
            return object.getId();
        }
    }

    @Override
    public Property<LocalDraft>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocalDraft> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<LocalDraft> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LocalDraft> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns a literal rather than __DB_NAME. Both are "LocalDraft" and must change together.
     */
    @Override
    public String getDbName() {
        return "LocalDraft";
    }

    @Override
    public String getEntityName() {
        return "LocalDraft";
    }

    /**
     * The literal 6 repeats __ENTITY_ID and the entity id in MyObjectBox's model for LocalDraft.
     */
    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public Class<LocalDraft> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
