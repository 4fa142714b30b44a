/*
 * Describes the DbCourseTrainingSession entity to ObjectBox: names, entity id, six properties, the
 * id getter and the cursor factory. For converted fields each Property records the stored type
 * along with the converter and the type the class uses, so a query on such a field compares stored
 * values. Static fields are set in declaration order, which is why __INSTANCE comes before the
 * Property constants that take it.
 */
package com.torleno.islearn.coreobjectbox.db.content.training;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import org.threeten.bp.ZonedDateTime;

/**
 * Properties for entity "DbCourseTrainingSession". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbCourseTrainingSession_ implements EntityInfo<DbCourseTrainingSession> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbCourseTrainingSession";

    public static final int __ENTITY_ID = 65;

    public static final Class<DbCourseTrainingSession> __ENTITY_CLASS = DbCourseTrainingSession.class;

    public static final String __DB_NAME = "DbCourseTrainingSession";

    public static final CursorFactory<DbCourseTrainingSession> __CURSOR_FACTORY = new DbCourseTrainingSessionCursor.Factory();

    static final DbCourseTrainingSessionIdGetter __ID_GETTER = new DbCourseTrainingSessionIdGetter();

    public static final DbCourseTrainingSession_ __INSTANCE = new DbCourseTrainingSession_();

    /**
     * The first number is the position in __ALL_PROPERTIES, the second the property id the cursor
     * writes under.
     */
    public static final Property<DbCourseTrainingSession> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");
    /**
     * Stored as a String, read and written through ZonedDateTimeConverter, seen by the class as a
     * ZonedDateTime.
     */
    public static final Property<DbCourseTrainingSession> startDate = new Property<>(__INSTANCE, 1,
            2, String.class, "startDate", false, "startDate", ZonedDateTimeConverter.class,
            ZonedDateTime.class);
    public static final Property<DbCourseTrainingSession> endDate = new Property<>(__INSTANCE, 2, 3,
            String.class, "endDate", false, "endDate", ZonedDateTimeConverter.class,
            ZonedDateTime.class);
    public static final Property<DbCourseTrainingSession> meetingCount = new Property<>(__INSTANCE,
            3, 4, int.class, "meetingCount");
    /**
     * Stored as an int through SessionStatusConverter; a query on status compares the stored
     * numbers, such as 2 for ENDED.
     */
    public static final Property<DbCourseTrainingSession> status = new Property<>(__INSTANCE, 4, 5,
            int.class, "status", false, "status", SessionStatusConverter.class,
            DbSessionStatus.class);
    /**
     * Built the same way as status, with SessionResultConverter; an unknown stored number reads
     * back as NO_RESULT.
     */
    public static final Property<DbCourseTrainingSession> result = new Property<>(__INSTANCE, 5, 6,
            int.class, "result", false, "result", SessionResultConverter.class,
            DbSessionResult.class);

    /**
     * The array order must match the position numbers: id at 0 through result at 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbCourseTrainingSession>[] __ALL_PROPERTIES = new Property[]{
            id, startDate, endDate, meetingCount, status, result
    };

    public static final Property<DbCourseTrainingSession> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbCourseTrainingSession> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbCourseTrainingSession>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbCourseTrainingSession> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbCourseTrainingSession> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbCourseTrainingSession> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through the object's getter, for code that holds only this EntityInfo.
     */
    static final class DbCourseTrainingSessionIdGetter implements IdGetter<DbCourseTrainingSession> {
        @Override
        public long getId(DbCourseTrainingSession object) {
            return object.getId();
        }
    }
}
