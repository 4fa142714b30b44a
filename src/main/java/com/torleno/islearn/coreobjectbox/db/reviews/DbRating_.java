/*
 * Describes the DbRating entity to ObjectBox: its name, entity id, class, four properties, id
 * getter and cursor factory, all static constants returned through the EntityInfo methods.
 * DbRatingCursor reads the property ids from here, and queries use the Property constants to name
 * fields.
 */
package com.torleno.islearn.coreobjectbox.db.reviews;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbRating". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbRating_ implements EntityInfo<DbRating> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbRating";

    public static final int __ENTITY_ID = 38;

    public static final Class<DbRating> __ENTITY_CLASS = DbRating.class;

    public static final String __DB_NAME = "DbRating";

    public static final CursorFactory<DbRating> __CURSOR_FACTORY = new DbRatingCursor.Factory();

    static final DbRatingIdGetter __ID_GETTER = new DbRatingIdGetter();

    /**
     * Must come before the Property constants, which all take it; static fields start in text
     * order, so if it were placed later it would still be null when they are built.
     */
    public static final DbRating_ __INSTANCE = new DbRating_();

    /**
     * The first number is the property's place in __ALL_PROPERTIES and the second is its property
     * id, which DbRatingCursor passes to collect; true marks the id property.
     */
    public static final Property<DbRating> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");
    public static final Property<DbRating> courseId = new Property<>(__INSTANCE, 1, 2, long.class,
            "courseId");
    public static final Property<DbRating> averageRating = new Property<>(__INSTANCE, 2, 3,
            float.class, "averageRating");
    public static final Property<DbRating> reviewsCount = new Property<>(__INSTANCE, 3, 4, int.class,
            "reviewsCount");

    /**
     * Order matches the first number of each Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbRating>[] __ALL_PROPERTIES = new Property[]{
            id, courseId, averageRating, reviewsCount
    };

    public static final Property<DbRating> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbRating> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbRating>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbRating> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbRating> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbRating> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Hands ObjectBox the entity's id; DbRatingCursor.getId goes through it.
     */
    static final class DbRatingIdGetter implements IdGetter<DbRating> {
        @Override
        public long getId(DbRating object) {
            return object.getId();
        }
    }
}
