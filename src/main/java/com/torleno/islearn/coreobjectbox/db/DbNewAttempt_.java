/*
 * Describes the DbNewAttempt entity to ObjectBox: its name, model id, class, Property handles, and
 * how to get a cursor and an id. The store and queries read it through the EntityInfo getters,
 * each of which returns a static field. DbNewAttemptCursor reads the property ids directly from
 * the same handles. The static fields must stay in this order, because each Property is built with
 * __INSTANCE and the arrays are built from the Properties.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbNewAttempt". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbNewAttempt_ implements EntityInfo<DbNewAttempt> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbNewAttempt";

    /**
     * Returned by getEntityId so the store can find the entity in its model.
     */
    public static final int __ENTITY_ID = 23;

    public static final Class<DbNewAttempt> __ENTITY_CLASS = DbNewAttempt.class;

    public static final String __DB_NAME = "DbNewAttempt";

    public static final CursorFactory<DbNewAttempt> __CURSOR_FACTORY = new DbNewAttemptCursor.Factory();

    static final DbNewAttemptIdGetter __ID_GETTER = new DbNewAttemptIdGetter();

    /**
     * Created before the Property fields below, which take it as their owner; moved after them,
     * they would capture null.
     */
    public static final DbNewAttempt_ __INSTANCE = new DbNewAttempt_();

    /**
     * The arguments are owner, ordinal, property id, type, name, an id flag and the stored name.
     * The ordinal is the position in __ALL_PROPERTIES, while the property id is what the cursor
     * passes to the store. The two need not agree, e.g. courseId sits at position 2 with id 5.
     */
    public static final Property<DbNewAttempt> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<DbNewAttempt> contentId = new Property<>(__INSTANCE, 1, 3,
            long.class, "contentId");
    /**
     * Boxed Long because the field may be null, which the cursor then leaves unwritten.
     */
    public static final Property<DbNewAttempt> courseId = new Property<>(__INSTANCE, 2, 5,
            Long.class, "courseId");
    public static final Property<DbNewAttempt> comment = new Property<>(__INSTANCE, 3, 4,
            String.class, "comment");

    /**
     * Unchecked because Java cannot create an array of a generic type; the elements follow the
     * ordinals.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbNewAttempt>[] __ALL_PROPERTIES = new Property[]{
            id, contentId, courseId, comment
    };

    public static final Property<DbNewAttempt> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbNewAttempt> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the same shared array each time, so callers must not change its elements.
     */
    @Override
    public Property<DbNewAttempt>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbNewAttempt> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbNewAttempt> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbNewAttempt> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field; used by getIdGetter and by DbNewAttemptCursor.getId.
     */
    static final class DbNewAttemptIdGetter implements IdGetter<DbNewAttempt> {
        @Override
        public long getId(DbNewAttempt object) {
            return object.getId();
        }
    }
}
