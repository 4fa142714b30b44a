/*
 * Tells ObjectBox how the DbPoints entity is laid out: name, model id, class, id handling, cursor
 * factory and the Property handles used in queries. Every getter returns a static field, so one
 * shared description serves the store, queries and DbPointsCursor, which reads the property ids.
 * Field order matters: __INSTANCE must exist before the Properties that reference it, and the
 * arrays must come after them.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "DbPoints". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbPoints_ implements EntityInfo<DbPoints> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbPoints";

    public static final int __ENTITY_ID = 10;

    public static final Class<DbPoints> __ENTITY_CLASS = DbPoints.class;

    public static final String __DB_NAME = "DbPoints";

    public static final CursorFactory<DbPoints> __CURSOR_FACTORY = new DbPointsCursor.Factory();

    static final DbPointsIdGetter __ID_GETTER = new DbPointsIdGetter();

    /**
     * Must precede the Property fields, which are built with it; otherwise they would hold null.
     */
    public static final DbPoints_ __INSTANCE = new DbPoints_();

    /**
     * The arguments are owner, ordinal, property id, type, name, id flag and stored name. Here
     * ordinals run 0 to 3 and property ids 1 to 4.
     */
    public static final Property<DbPoints> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");
    /**
     * Declared as Date, but DbPointsCursor stores it as a long of milliseconds.
     */
    public static final Property<DbPoints> date = new Property<>(__INSTANCE, 1, 2, Date.class,
            "date");
    public static final Property<DbPoints> title = new Property<>(__INSTANCE, 2, 3, String.class,
            "title");
    public static final Property<DbPoints> points = new Property<>(__INSTANCE, 3, 4, long.class,
            "points");

    /**
     * Java forbids generic array creation, hence the raw array and the suppression; elements go in
     * ordinal order.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbPoints>[] __ALL_PROPERTIES = new Property[]{
            id, date, title, points
    };

    public static final Property<DbPoints> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbPoints> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * The same array instance is shared by all callers.
     */
    @Override
    public Property<DbPoints>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbPoints> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbPoints> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbPoints> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Supplies the id for getIdGetter and for DbPointsCursor.getId.
     */
    static final class DbPointsIdGetter implements IdGetter<DbPoints> {
        @Override
        public long getId(DbPoints object) {
            return object.getId();
        }
    }
}
