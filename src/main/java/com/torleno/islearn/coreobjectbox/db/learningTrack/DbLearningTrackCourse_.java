/*
 * Describes the DbLearningTrackCourse entity to ObjectBox through the EntityInfo interface. It
 * holds the entity name, the numeric entity id, the Java class, the cursor factory, the id getter
 * and one Property per stored field. Every Property is built from the shared __INSTANCE. The
 * interface getters only return these static constants, so queries and the store always see the
 * same objects.
 */
package com.torleno.islearn.coreobjectbox.db.learningTrack;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "DbLearningTrackCourse". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbLearningTrackCourse_ implements EntityInfo<DbLearningTrackCourse> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbLearningTrackCourse";

    /**
     * Returned as is by getEntityId. Property ids are numbered separately, starting at 1.
     */
    public static final int __ENTITY_ID = 42;

    public static final Class<DbLearningTrackCourse> __ENTITY_CLASS = DbLearningTrackCourse.class;

    public static final String __DB_NAME = "DbLearningTrackCourse";

    /**
     * Returned by getCursorFactory. The store uses it to create a DbLearningTrackCourseCursor for
     * a transaction.
     */
    public static final CursorFactory<DbLearningTrackCourse> __CURSOR_FACTORY = new DbLearningTrackCourseCursor.Factory();

    /**
     * Package-private, unlike the other constants, so only code in this package can reach the
     * getter directly.
     */
    static final DbLearningTrackCourseIdGetter __ID_GETTER = new DbLearningTrackCourseIdGetter();

    /**
     * Must be declared before the Property fields because Java runs static initializers in textual
     * order. If it were moved below them, each Property would be built with a null entity info.
     */
    public static final DbLearningTrackCourse_ __INSTANCE = new DbLearningTrackCourse_();

    /**
     * The arguments are the entity info, the ordinal, the property id, the Java type and the name.
     * The true flag and the trailing "id" mark this as the id property and give its DB name.
     * Ordinals run from 0 to 7 and property ids from 1 to 8, so each id is its ordinal plus one,
     * for example accessDate is ordinal 4 and id 5.
     */
    public static final Property<DbLearningTrackCourse> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");
    public static final Property<DbLearningTrackCourse> courseId = new Property<>(__INSTANCE, 1, 2,
            long.class, "courseId");
    public static final Property<DbLearningTrackCourse> stageServerId = new Property<>(__INSTANCE, 2,
            3, String.class, "stageServerId");
    public static final Property<DbLearningTrackCourse> isAvailable = new Property<>(__INSTANCE, 3,
            4, boolean.class, "isAvailable");
    public static final Property<DbLearningTrackCourse> accessDate = new Property<>(__INSTANCE, 4, 5,
            Date.class, "accessDate");
    public static final Property<DbLearningTrackCourse> order = new Property<>(__INSTANCE, 5, 6,
            int.class, "order");
    /**
     * These are boxed Boolean, unlike the primitive isAvailable, so catalogContent and mainContent
     * can hold null as well as true and false.
     */
    public static final Property<DbLearningTrackCourse> catalogContent = new Property<>(__INSTANCE,
            6, 7, Boolean.class, "catalogContent");
    public static final Property<DbLearningTrackCourse> mainContent = new Property<>(__INSTANCE, 7,
            8, Boolean.class, "mainContent");

    /**
     * The unchecked cast is needed because Java cannot create a generic array directly. The
     * element order must match each Property's ordinal: order is ordinal 5 and sits at index 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbLearningTrackCourse>[] __ALL_PROPERTIES = new Property[]{
            id, courseId, stageServerId, isAvailable, accessDate, order, catalogContent,
            mainContent
    };

    /**
     * getIdProperty returns this alias, so it is the same object as id.
     */
    public static final Property<DbLearningTrackCourse> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbLearningTrackCourse> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbLearningTrackCourse>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbLearningTrackCourse> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbLearningTrackCourse> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbLearningTrackCourse> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Gives the store the entity's id by calling getId on it. A null entity makes this throw a
     * NullPointerException.
     */
    static final class DbLearningTrackCourseIdGetter implements IdGetter<DbLearningTrackCourse> {
        @Override
        public long getId(DbLearningTrackCourse object) {
            return object.getId();
        }
    }
}
