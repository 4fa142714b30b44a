/*
 * Describes the DbStat entity to ObjectBox: its names, its entity id, one Property per field for
 * queries, the id getter and the cursor factory. DbStatCursor copies each Property's id into its
 * own constants and tags every stored value with it, so these ids, not field order, decide where
 * values land. The getters only return the static constants.
 */
package com.torleno.islearn.coreobjectbox.db.progress;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbStat". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbStat_ implements EntityInfo<DbStat> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbStat";

    public static final int __ENTITY_ID = 14;

    public static final Class<DbStat> __ENTITY_CLASS = DbStat.class;

    public static final String __DB_NAME = "DbStat";

    public static final CursorFactory<DbStat> __CURSOR_FACTORY = new DbStatCursor.Factory();

    static final DbStatIdGetter __ID_GETTER = new DbStatIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialize in textual order. Each
     * Property receives __INSTANCE, which would still be null if it were declared later.
     */
    public static final DbStat_ __INSTANCE = new DbStat_();

    /**
     * The second argument is the ordinal and the third is the model property id. They differ for
     * several fields: accountUrl has ordinal 4 but id 2, and enrollmentId has ordinal 3 but id 18.
     */
    public static final Property<DbStat> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");
    public static final Property<DbStat> contentId = new Property<>(__INSTANCE, 1, 6, long.class,
            "contentId");
    public static final Property<DbStat> lpId = new Property<>(__INSTANCE, 2, 7, long.class,
            "lpId");
    public static final Property<DbStat> enrollmentId = new Property<>(__INSTANCE, 3, 18,
            String.class, "enrollmentId");
    public static final Property<DbStat> accountUrl = new Property<>(__INSTANCE, 4, 2, String.class,
            "accountUrl");
    public static final Property<DbStat> accountId = new Property<>(__INSTANCE, 5, 3, long.class,
            "accountId");
    public static final Property<DbStat> accountApiVersions = new Property<>(__INSTANCE, 6, 17,
            String.class, "accountApiVersions");
    public static final Property<DbStat> userId = new Property<>(__INSTANCE, 7, 4, long.class,
            "userId");
    public static final Property<DbStat> attempts = new Property<>(__INSTANCE, 8, 8, int.class,
            "attempts");
    public static final Property<DbStat> keyAccess = new Property<>(__INSTANCE, 9, 9, String.class,
            "keyAccess");
    public static final Property<DbStat> lastState = new Property<>(__INSTANCE, 10, 10, String.class,
            "lastState");
    /**
     * Declared with the boxed Long type because contentItemViewId may be null; DbStatCursor writes
     * it only when it is set.
     */
    public static final Property<DbStat> contentItemViewId = new Property<>(__INSTANCE, 11, 11,
            Long.class, "contentItemViewId");
    /**
     * offline and busy are declared as boolean here, but DbStatCursor stores them in int slots as
     * 1 or 0.
     */
    public static final Property<DbStat> offline = new Property<>(__INSTANCE, 12, 12, boolean.class,
            "offline");
    public static final Property<DbStat> busy = new Property<>(__INSTANCE, 13, 13, boolean.class,
            "busy");
    public static final Property<DbStat> type = new Property<>(__INSTANCE, 14, 14, int.class,
            "type");
    public static final Property<DbStat> time = new Property<>(__INSTANCE, 15, 15, long.class,
            "time");

    /**
     * Built after all sixteen properties exist. Each property's position in this array equals its
     * ordinal, from id at 0 to time at 15.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbStat>[] __ALL_PROPERTIES = new Property[]{
            id, contentId, lpId, enrollmentId, accountUrl, accountId, accountApiVersions, userId,
            attempts, keyAccess, lastState, contentItemViewId, offline, busy, type, time
    };

    public static final Property<DbStat> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbStat> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbStat>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbStat> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbStat> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbStat> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Supplies the id for DbStatCursor.getId and for any caller of getIdGetter.
     */
    static final class DbStatIdGetter implements IdGetter<DbStat> {
        @Override
        public long getId(DbStat object) {
            return object.getId();
        }
    }
}
