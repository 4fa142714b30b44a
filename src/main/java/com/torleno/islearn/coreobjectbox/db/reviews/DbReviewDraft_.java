/*
 * Describes the DbReviewDraft entity to ObjectBox: its name, entity id, class, five properties, id
 * getter and cursor factory. These are kept as static constants and returned by the EntityInfo
 * methods. DbReviewDraftCursor reads the property ids from here when it writes.
 */
package com.torleno.islearn.coreobjectbox.db.reviews;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbReviewDraft". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbReviewDraft_ implements EntityInfo<DbReviewDraft> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbReviewDraft";

    public static final int __ENTITY_ID = 39;

    public static final Class<DbReviewDraft> __ENTITY_CLASS = DbReviewDraft.class;

    public static final String __DB_NAME = "DbReviewDraft";

    public static final CursorFactory<DbReviewDraft> __CURSOR_FACTORY = new DbReviewDraftCursor.Factory();

    static final DbReviewDraftIdGetter __ID_GETTER = new DbReviewDraftIdGetter();

    /**
     * Set before the Property constants that take it, because static fields start in text order.
     */
    public static final DbReviewDraft_ __INSTANCE = new DbReviewDraft_();

    /**
     * The first number is the place in __ALL_PROPERTIES and the second is the property id the
     * cursor writes under; true marks id as the id property.
     */
    public static final Property<DbReviewDraft> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<DbReviewDraft> courseId = new Property<>(__INSTANCE, 1, 2,
            long.class, "courseId");
    /**
     * Property ids need not follow the order of fields: userId is third in the list but has id 5,
     * while rating and text have 3 and 4. The cursor goes by the id, not the position, when it
     * decides where a value is stored.
     */
    public static final Property<DbReviewDraft> userId = new Property<>(__INSTANCE, 2, 5, long.class,
            "userId");
    public static final Property<DbReviewDraft> rating = new Property<>(__INSTANCE, 3, 3, int.class,
            "rating");
    public static final Property<DbReviewDraft> text = new Property<>(__INSTANCE, 4, 4, String.class,
            "text");

    /**
     * In the same order as the first number of each Property, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbReviewDraft>[] __ALL_PROPERTIES = new Property[]{
            id, courseId, userId, rating, text
    };

    public static final Property<DbReviewDraft> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbReviewDraft> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbReviewDraft>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbReviewDraft> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbReviewDraft> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbReviewDraft> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class DbReviewDraftIdGetter implements IdGetter<DbReviewDraft> {
        @Override
        public long getId(DbReviewDraft object) {
            return object.getId();
        }
    }
}
