/*
 * Describes the DbRank entity to ObjectBox: names, entity ID, cursor factory, ID getter and nine
 * Property descriptors returned through the EntityInfo getters. groupId and userId are declared as
 * plain long properties, not relation descriptors. __ALL_PROPERTIES lists everything in ordinal
 * order.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbRank_ implements EntityInfo<DbRank> {

    public static final String __DB_NAME = "DbRank";
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "DbRank";

    public static final Class<DbRank> __ENTITY_CLASS = DbRank.class;

    public static final CursorFactory<DbRank> __CURSOR_FACTORY = new DbRankCursor.Factory();

    static final DbRankIdGetter __ID_GETTER = new DbRankIdGetter();

    /**
     * Initialized before the Property fields, because each one captures it as its owner while the
     * statics run in order.
     */
    @SuppressWarnings("unchecked")
    public static final DbRank_ __INSTANCE = new DbRank_();

    // @formatter:off
    public static final io.objectbox.Property<DbRank> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DbRank> groupId = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "groupId");

    public static final io.objectbox.Property<DbRank> userId = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "userId");

    /**
     * Ordinal and property ID differ here: userUid is ordinal 3 with ID 9, the highest ID in the
     * entity. From rank onward, ID equals ordinal, for example rank is 4 and 4.
     */
    public static final io.objectbox.Property<DbRank> userUid = new io.objectbox.Property<>(__INSTANCE, 3, 9, String.class, "userUid");

    /**
     * rank, points and badges are primitive int, so every DbRank holds a number for each of them.
     */
    public static final io.objectbox.Property<DbRank> rank = new io.objectbox.Property<>(__INSTANCE, 4, 4, int.class, "rank");

    public static final io.objectbox.Property<DbRank> points = new io.objectbox.Property<>(__INSTANCE, 5, 5, int.class, "points");

    public static final io.objectbox.Property<DbRank> badges = new io.objectbox.Property<>(__INSTANCE, 6, 6, int.class, "badges");

    public static final io.objectbox.Property<DbRank> name = new io.objectbox.Property<>(__INSTANCE, 7, 7, String.class, "name");

    public static final io.objectbox.Property<DbRank> avatarUrl = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "avatarUrl");
    // @formatter:on

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbRank>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            groupId,
            userId,
            userUid,
            rank,
            points,
            badges,
            name,
            avatarUrl
    };

    /**
     * Same descriptor as id; getIdProperty returns it.
     */
    public static final io.objectbox.Property<DbRank> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbRank> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<DbRank>[] getAllProperties() {
        // Returns the shared static array without copying it.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DbRank> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbRank> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbRank> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class DbRankIdGetter implements IdGetter<DbRank> {
        @Override
        public long getId(DbRank object) {
            // Reads the long ID through getId; a null object throws NullPointerException.
            return object.getId();
        }
    }
}
