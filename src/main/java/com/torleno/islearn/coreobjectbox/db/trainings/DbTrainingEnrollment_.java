/*
 * Describes the DbTrainingEnrollment entity to ObjectBox: its name, numeric entity id, class, and
 * one Property per stored field, each with its position and model id. Queries name the static
 * Property fields to filter or sort enrollments. The store reads the array of all properties, the
 * id property, the id getter and the cursor factory through the EntityInfo methods, which only
 * hand back these constants.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbTrainingEnrollment". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbTrainingEnrollment_ implements EntityInfo<DbTrainingEnrollment> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbTrainingEnrollment";

    /**
     * The entity's id in the ObjectBox model; the store matches stored data to this class by it,
     * so it has to agree with the model the store was built with.
     */
    public static final int __ENTITY_ID = 60;

    public static final Class<DbTrainingEnrollment> __ENTITY_CLASS = DbTrainingEnrollment.class;

    public static final String __DB_NAME = "DbTrainingEnrollment";

    public static final CursorFactory<DbTrainingEnrollment> __CURSOR_FACTORY = new DbTrainingEnrollmentCursor.Factory();

    static final DbTrainingEnrollmentIdGetter __ID_GETTER = new DbTrainingEnrollmentIdGetter();

    /**
     * Created before the Property fields below, which pass it as their owner; Java runs static
     * initialisers in declaration order, so moving it after them would hand them null.
     */
    public static final DbTrainingEnrollment_ __INSTANCE = new DbTrainingEnrollment_();

    /**
     * The first number is the ordinal, the place in __ALL_PROPERTIES, and the second is the
     * model's property id; the two need not match, as trainingId at ordinal 3 has id 9. The true
     * marks id as the key.
     */
    public static final Property<DbTrainingEnrollment> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");
    public static final Property<DbTrainingEnrollment> serverId = new Property<>(__INSTANCE, 1, 5,
            String.class, "serverId");
    /**
     * Long rather than long, so an enrollment can be stored with no course.
     */
    public static final Property<DbTrainingEnrollment> courseId = new Property<>(__INSTANCE, 2, 6,
            Long.class, "courseId");
    public static final Property<DbTrainingEnrollment> trainingId = new Property<>(__INSTANCE, 3, 9,
            String.class, "trainingId");
    public static final Property<DbTrainingEnrollment> sessionId = new Property<>(__INSTANCE, 4, 7,
            String.class, "sessionId");
    public static final Property<DbTrainingEnrollment> canChangeSession = new Property<>(__INSTANCE,
            5, 8, boolean.class, "canChangeSession");
    public static final Property<DbTrainingEnrollment> canUnenroll = new Property<>(__INSTANCE, 6,
            10, boolean.class, "canUnenroll");
    public static final Property<DbTrainingEnrollment> parentCourseTitle = new Property<>(__INSTANCE,
            7, 11, String.class, "parentCourseTitle");
    /**
     * Boolean rather than boolean, so locked can be stored as absent, unlike canChangeSession and
     * canUnenroll.
     */
    public static final Property<DbTrainingEnrollment> locked = new Property<>(__INSTANCE, 8, 12,
            Boolean.class, "locked");
    public static final Property<DbTrainingEnrollment> createdAt = new Property<>(__INSTANCE, 9, 13,
            String.class, "createdAt");
    public static final Property<DbTrainingEnrollment> parentCourseDueDate = new Property<>(__INSTANCE,
            10, 14, String.class, "parentCourseDueDate");

    @SuppressWarnings("unchecked")
    public static final Property<DbTrainingEnrollment>[] __ALL_PROPERTIES = new Property[]{
            id, serverId, courseId, trainingId, sessionId, canChangeSession, canUnenroll,
            parentCourseTitle, locked, createdAt, parentCourseDueDate
    };

    public static final Property<DbTrainingEnrollment> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbTrainingEnrollment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbTrainingEnrollment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbTrainingEnrollment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbTrainingEnrollment> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbTrainingEnrollment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key the cursor passes on a put; an id of 0 means the object has not been stored
     * yet.
     */
    static final class DbTrainingEnrollmentIdGetter implements IdGetter<DbTrainingEnrollment> {
        @Override
        public long getId(DbTrainingEnrollment object) {
            return object.getId();
        }
    }
}
