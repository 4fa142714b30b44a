/*
 * Describes the DbRecentSearchQuery entity for ObjectBox: its name and model id, class, the four
 * Property handles used to build queries, its id getter and its cursor factory. Every EntityInfo
 * getter returns one of the static fields. DbRecentSearchQueryCursor reads the property ids from
 * the same handles, so changing an id here changes where that cursor writes. The order of the
 * static fields matters, because each Property is built with __INSTANCE and the arrays list the
 * Properties.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "DbRecentSearchQuery". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbRecentSearchQuery_ implements EntityInfo<DbRecentSearchQuery> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbRecentSearchQuery";

    /**
     * Reported to the store by getEntityId.
     */
    public static final int __ENTITY_ID = 31;

    public static final Class<DbRecentSearchQuery> __ENTITY_CLASS = DbRecentSearchQuery.class;

    public static final String __DB_NAME = "DbRecentSearchQuery";

    /**
     * The store uses this to open DbRecentSearchQueryCursor instances.
     */
    public static final CursorFactory<DbRecentSearchQuery> __CURSOR_FACTORY = new DbRecentSearchQueryCursor.Factory();

    static final DbRecentSearchQueryIdGetter __ID_GETTER = new DbRecentSearchQueryIdGetter();

    /**
     * Must be initialized before the Property fields, which take it as their owner.
     */
    public static final DbRecentSearchQuery_ __INSTANCE = new DbRecentSearchQuery_();

    /**
     * The arguments are owner, ordinal, property id, type, name, id flag and stored name; the flag
     * marks this one as __ID_PROPERTY.
     */
    public static final Property<DbRecentSearchQuery> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");
    public static final Property<DbRecentSearchQuery> query = new Property<>(__INSTANCE, 1, 2,
            String.class, "query");
    /**
     * Stored as its own String property and filled by the caller; it is not computed from query
     * here.
     */
    public static final Property<DbRecentSearchQuery> lowerCaseQuery = new Property<>(__INSTANCE, 2,
            3, String.class, "lowerCaseQuery");
    /**
     * Declared as a Date, but DbRecentSearchQueryCursor writes it as a long of milliseconds.
     */
    public static final Property<DbRecentSearchQuery> date = new Property<>(__INSTANCE, 3, 4,
            Date.class, "date");

    /**
     * Raw array and suppression because Java has no generic array creation; the elements are
     * listed in ordinal order 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbRecentSearchQuery>[] __ALL_PROPERTIES = new Property[]{
            id, query, lowerCaseQuery, date
    };

    public static final Property<DbRecentSearchQuery> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbRecentSearchQuery> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared array, not a copy, so changing it affects every caller.
     */
    @Override
    public Property<DbRecentSearchQuery>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbRecentSearchQuery> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbRecentSearchQuery> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbRecentSearchQuery> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used by getIdGetter and by DbRecentSearchQueryCursor.getId to read the id field.
     */
    static final class DbRecentSearchQueryIdGetter implements IdGetter<DbRecentSearchQuery> {
        @Override
        public long getId(DbRecentSearchQuery object) {
            return object.getId();
        }
    }
}
