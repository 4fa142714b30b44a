/*
 * Describes the DbSession entity to the ObjectBox runtime. It gives the entity's names and numeric
 * entity id, its ten stored properties, a to-many link to DbSessionMeeting, and the cursor factory
 * and id getter the store uses to read and write rows. Every descriptor is a static constant tied
 * to the single __INSTANCE, and the EntityInfo methods return those constants unchanged. Queries
 * can refer to the public Property fields, such as title, directly.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class DbSession_ implements EntityInfo<DbSession> {

    // Entity meta data:
    public static final String __DB_NAME = "DbSession";

    public static final int __ENTITY_ID = 56;

    public static final String __ENTITY_NAME = "DbSession";

    public static final Class<DbSession> __ENTITY_CLASS = DbSession.class;

    public static final CursorFactory<DbSession> __CURSOR_FACTORY = new DbSessionCursor.Factory();

    static final DbSessionIdGetter __ID_GETTER = new DbSessionIdGetter();

    /**
     * This must stay above the Property fields because static fields initialize in textual order.
     * Moved lower, it would leave each Property built below with a null owner.
     */
    public final static DbSession_ __INSTANCE = new DbSession_();

    // Properties:
    public final static Property<DbSession> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");

    /**
     * Ordinal and model id differ here: ordinal 1, but id 7. The two numbers are not
     * interchangeable and must not be renumbered together.
     */
    public final static Property<DbSession> serverId = new Property<>(__INSTANCE, 1, 7, String.class,
            "serverId");

    public final static Property<DbSession> title = new Property<>(__INSTANCE, 2, 8, String.class,
            "title");

    /**
     * This is declared with the boxed Integer type, unlike the int-typed converted properties
     * further down.
     */
    public final static Property<DbSession> capacityAvailable = new Property<>(__INSTANCE, 3, 4,
            Integer.class, "capacityAvailable");

    public final static Property<DbSession> capacityTotal = new Property<>(__INSTANCE, 4, 5,
            Integer.class, "capacityTotal");

    public final static Property<DbSession> instructor = new Property<>(__INSTANCE, 5, 9, String.class,
            "instructor");

    /**
     * The value is stored as an int, and ConfirmationConverter translates between that int and the
     * DbConfirmation value on the entity. requestStatus and attendanceResult below follow the same
     * pattern with their own converters.
     */
    public final static Property<DbSession> confirmation = new Property<>(__INSTANCE, 6, 10, int.class,
            "confirmation", false, "confirmation", ConfirmationConverter.class,
            DbConfirmation.class);

    public final static Property<DbSession> requestStatus = new Property<>(__INSTANCE, 7, 11, int.class,
            "requestStatus", false, "requestStatus", RequestStatusConverter.class,
            DbRequestStatus.class);

    public final static Property<DbSession> attendanceResult = new Property<>(__INSTANCE, 8, 12, int.class,
            "attendanceResult", false, "attendanceResult", AttendanceResultConverter.class,
            DbAttendanceResult.class);

    public final static Property<DbSession> selfUnenrollPossibleDate = new Property<>(__INSTANCE, 9, 13,
            String.class, "selfUnenrollPossibleDate");

    /**
     * Array order must match each property's ordinal, so confirmation sits at index 6. The array
     * must also follow the field declarations, otherwise its slots would still be null when it is
     * built.
     */
    public final static Property<DbSession>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            title,
            capacityAvailable,
            capacityTotal,
            instructor,
            confirmation,
            requestStatus,
            attendanceResult,
            selfUnenrollPossibleDate
    };

    public final static Property<DbSession> __ID_PROPERTY = id;

    /**
     * The getter reads the list straight from the entity's meetings field, so that field has to
     * stay accessible from this package. The trailing 7 is this relation's id in the model.
     */
    public final static RelationInfo<DbSession, DbSessionMeeting> meetings = new RelationInfo<>(__INSTANCE,
            DbSessionMeeting_.__INSTANCE, new ToManyGetter<DbSession>() {
        @Override
        public List<DbSessionMeeting> getToMany(DbSession entity) {
            return entity.meetings;
        }
    }, 7);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbSession> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbSession>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbSession> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbSession> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbSession> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the key through DbSession.getId(). getIdGetter hands out the one shared instance
     * held in __ID_GETTER.
     */
    static final class DbSessionIdGetter implements IdGetter<DbSession> {
        @Override
        public long getId(DbSession object) {
            return object.getId();
        }
    }
}
