/*
 * Describes the DbStatData entity to ObjectBox: its names, its entity id, the Property objects
 * that queries use, the id getter and the cursor factory. Each getter returns one of the static
 * constants. DbStatDataCursor reads its property ids and id getter from here.
 */
package com.torleno.islearn.coreobjectbox.db.progress;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbStatData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbStatData_ implements EntityInfo<DbStatData> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbStatData";

    public static final int __ENTITY_ID = 15;

    public static final Class<DbStatData> __ENTITY_CLASS = DbStatData.class;

    public static final String __DB_NAME = "DbStatData";

    public static final CursorFactory<DbStatData> __CURSOR_FACTORY = new DbStatDataCursor.Factory();

    static final DbStatDataIdGetter __ID_GETTER = new DbStatDataIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialize in textual order. Each
     * Property receives __INSTANCE, which would still be null if it were declared later.
     */
    public static final DbStatData_ __INSTANCE = new DbStatData_();

    /**
     * The arguments are the ordinal within __ALL_PROPERTIES, the model property id, the Java type
     * and the name. The true flag marks the id property, matching __ID_PROPERTY.
     */
    public static final Property<DbStatData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");
    public static final Property<DbStatData> statId = new Property<>(__INSTANCE, 1, 2, long.class,
            "statId");
    public static final Property<DbStatData> stats = new Property<>(__INSTANCE, 2, 3, String.class,
            "stats");

    /**
     * Declared after the properties so the array picks them up already built; its order matches
     * the ordinals 0, 1 and 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbStatData>[] __ALL_PROPERTIES = new Property[]{
            id, statId, stats
    };

    public static final Property<DbStatData> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbStatData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbStatData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbStatData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbStatData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbStatData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class DbStatDataIdGetter implements IdGetter<DbStatData> {
        @Override
        public long getId(DbStatData object) {
            return object.getId();
        }
    }
}
