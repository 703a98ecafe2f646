/*
 * Describes the SearchHistoryBean entity to ObjectBox: names, numeric entity id, the id and song
 * properties, the cursor factory and the id getter. Each interface method returns a static
 * constant, so every caller shares one set of descriptors. SearchHistoryBeanCursor reads
 * __ID_GETTER and song.id from here when it writes rows, and the Property fields double as
 * QueryBuilder keys.
 */
package com.fenvevia.karaoke.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SearchHistoryBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SearchHistoryBean_ implements EntityInfo<SearchHistoryBean> {

    public static final String __DB_NAME = "SearchHistoryBean";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "SearchHistoryBean";

    public static final Class<SearchHistoryBean> __ENTITY_CLASS = SearchHistoryBean.class;

    public static final CursorFactory<SearchHistoryBean> __CURSOR_FACTORY = new SearchHistoryBeanCursor.Factory();

    @Internal
    public static final SearchHistoryBeanIdGetter __ID_GETTER = new SearchHistoryBeanIdGetter();

    /**
     * Declared ahead of the properties because static fields initialize in source order; moved
     * below them, each Property would get null.
     */
    public final static SearchHistoryBean_ __INSTANCE = new SearchHistoryBean_();

    public final static Property<SearchHistoryBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2; this id is what the cursor passes alongside a non-null song.
     */
    public final static Property<SearchHistoryBean> song = new Property<>(__INSTANCE, 1, 2, String.class, "song");

    /**
     * Built after id and song for the same ordering reason, and lists them in ordinal order.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SearchHistoryBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        song
    };

    public final static Property<SearchHistoryBean> __ID_PROPERTY = id;

    @Override
    public Property<SearchHistoryBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchHistoryBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchHistoryBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHistoryBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SearchHistoryBean> getEntityClass() {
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
    public static final class SearchHistoryBeanIdGetter implements IdGetter<SearchHistoryBean> {
        @Override
        public long getId(SearchHistoryBean object) {
            return object.getId();
        }
    }
}
