/*
 * Describes the DbMeetingEnrollment entity to the store: four properties, with status kept as an
 * int through EnrollmentStatusConverter, plus the cursor factory and the id getter that
 * DbMeetingEnrollmentCursor uses. DbEvent_'s enrollment relation takes __INSTANCE as its target.
 * Static fields initialise top to bottom, so __INSTANCE must stay above the properties that are
 * bound to it.
 */
package com.torleno.islearn.coreobjectbox.db.events;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbMeetingEnrollment". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbMeetingEnrollment_ implements EntityInfo<DbMeetingEnrollment> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbMeetingEnrollment";

    public static final int __ENTITY_ID = 55;

    public static final Class<DbMeetingEnrollment> __ENTITY_CLASS = DbMeetingEnrollment.class;

    public static final String __DB_NAME = "DbMeetingEnrollment";

    /**
     * Creates DbMeetingEnrollmentCursor instances through its nested Factory.
     */
    public static final CursorFactory<DbMeetingEnrollment> __CURSOR_FACTORY = new DbMeetingEnrollmentCursor.Factory();

    /**
     * Shared with DbMeetingEnrollmentCursor, whose getId reads entity ids through it.
     */
    static final DbMeetingEnrollmentIdGetter __ID_GETTER = new DbMeetingEnrollmentIdGetter();

    public static final DbMeetingEnrollment_ __INSTANCE = new DbMeetingEnrollment_();

    /**
     * Arguments are this instance, the ordinal (index in __ALL_PROPERTIES), the property id, the
     * stored type and the name; true and "id" mark this as the id property.
     */
    public static final Property<DbMeetingEnrollment> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");
    public static final Property<DbMeetingEnrollment> byRequest = new Property<>(__INSTANCE, 1, 2,
            boolean.class, "byRequest");
    /**
     * Kept as an int in the database and read back as a DbEnrollmentStatus;
     * EnrollmentStatusConverter maps a null or unknown number to NOT_ENROLLED and writes null as
     * NOT_ENROLLED's number.
     */
    public static final Property<DbMeetingEnrollment> status = new Property<>(__INSTANCE, 2, 3,
            int.class, "status", false, "status", EnrollmentStatusConverter.class,
            DbEnrollmentStatus.class);
    public static final Property<DbMeetingEnrollment> canUnEnroll = new Property<>(__INSTANCE, 3, 4,
            boolean.class, "canUnEnroll");

    /**
     * Order must match the ordinals 0 to 3 given above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbMeetingEnrollment>[] __ALL_PROPERTIES = new Property[]{
            id, byRequest, status, canUnEnroll
    };

    public static final Property<DbMeetingEnrollment> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbMeetingEnrollment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbMeetingEnrollment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbMeetingEnrollment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbMeetingEnrollment> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbMeetingEnrollment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the object's id, which the cursor's put overwrites with the id the store assigns.
     */
    static final class DbMeetingEnrollmentIdGetter implements IdGetter<DbMeetingEnrollment> {
        @Override
        public long getId(DbMeetingEnrollment object) {
            return object.getId();
        }
    }
}
