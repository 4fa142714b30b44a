/*
 * Describes the three-property DbRankGroup entity to ObjectBox: a long ID, a String name and an
 * int userRank. Each EntityInfo getter returns one of these static fields. __ALL_PROPERTIES lists
 * the descriptors in ordinal order.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbRankGroup_ implements EntityInfo<DbRankGroup> {

    public static final String __DB_NAME = "DbRankGroup";
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "DbRankGroup";

    public static final Class<DbRankGroup> __ENTITY_CLASS = DbRankGroup.class;

    public static final CursorFactory<DbRankGroup> __CURSOR_FACTORY = new DbRankGroupCursor.Factory();

    static final DbRankGroupIdGetter __ID_GETTER = new DbRankGroupIdGetter();

    /**
     * Must stay above the Property fields, which capture it as their owner during static
     * initialization.
     */
    @SuppressWarnings("unchecked")
    public static final DbRankGroup_ __INSTANCE = new DbRankGroup_();

    // @formatter:off
    public static final io.objectbox.Property<DbRankGroup> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The second argument is the ordinal and the third the property ID. Here each ID is the
     * ordinal plus one, for example name is ordinal 1 with ID 2.
     */
    public static final io.objectbox.Property<DbRankGroup> name = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Primitive int, so unlike a boxed type it cannot hold null.
     */
    public static final io.objectbox.Property<DbRankGroup> userRank = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "userRank");
    // @formatter:on

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbRankGroup>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            name,
            userRank
    };

    public static final io.objectbox.Property<DbRankGroup> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbRankGroup> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<DbRankGroup>[] getAllProperties() {
        // Returns the shared static array, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DbRankGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbRankGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbRankGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class DbRankGroupIdGetter implements IdGetter<DbRankGroup> {
        @Override
        public long getId(DbRankGroup object) {
            // Returns the entity's long ID through getId; a null object throws
            // NullPointerException.
            return object.getId();
        }
    }
}
