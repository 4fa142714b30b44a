/*
 * Describes the DbEnrollment entity to ObjectBox: its names, entity id, its three properties, how
 * to read an object's id and how to make a cursor for it. Queries use the Property constants, such
 * as courseId, to name stored fields. Java sets static fields in declaration order, so __INSTANCE
 * has to stay above the Property constants that take it, or they would get null.
 */
package com.torleno.islearn.coreobjectbox.db.content;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbEnrollment". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbEnrollment_ implements EntityInfo<DbEnrollment> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbEnrollment";

    public static final int __ENTITY_ID = 47;

    public static final Class<DbEnrollment> __ENTITY_CLASS = DbEnrollment.class;

    public static final String __DB_NAME = "DbEnrollment";

    public static final CursorFactory<DbEnrollment> __CURSOR_FACTORY = new DbEnrollmentCursor.Factory();

    static final DbEnrollmentIdGetter __ID_GETTER = new DbEnrollmentIdGetter();

    public static final DbEnrollment_ __INSTANCE = new DbEnrollment_();

    /**
     * In each Property the first number is its position in __ALL_PROPERTIES and the second is the
     * property id its values are stored under; id is flagged as the id property.
     */
    public static final Property<DbEnrollment> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<DbEnrollment> serverId = new Property<>(__INSTANCE, 1, 2,
            String.class, "serverId");
    public static final Property<DbEnrollment> courseId = new Property<>(__INSTANCE, 2, 3,
            long.class, "courseId");

    /**
     * The order here must match the position numbers given to each Property: id 0, serverId 1,
     * courseId 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbEnrollment>[] __ALL_PROPERTIES = new Property[]{
            id, serverId, courseId
    };

    public static final Property<DbEnrollment> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbEnrollment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbEnrollment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbEnrollment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbEnrollment> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbEnrollment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads an object's id through its getter, for code that only holds this EntityInfo.
     */
    static final class DbEnrollmentIdGetter implements IdGetter<DbEnrollment> {
        @Override
        public long getId(DbEnrollment object) {
            return object.getId();
        }
    }
}
