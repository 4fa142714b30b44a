/*
 * Describes the DbSessionMeeting entity to ObjectBox: its name, entity id, class, cursor factory,
 * id getter and one Property per field, which the cursor and queries use. Each Property holds the
 * field's position in __ALL_PROPERTIES, its property id in the model, its Java type and its name.
 * DbSessionMeetingCursor reads the property id through .id. The EntityInfo methods only hand back
 * these static values.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbSessionMeeting". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbSessionMeeting_ implements EntityInfo<DbSessionMeeting> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbSessionMeeting";

    public static final int __ENTITY_ID = 58;

    public static final Class<DbSessionMeeting> __ENTITY_CLASS = DbSessionMeeting.class;

    public static final String __DB_NAME = "DbSessionMeeting";

    public static final CursorFactory<DbSessionMeeting> __CURSOR_FACTORY = new DbSessionMeetingCursor.Factory();

    static final DbSessionMeetingIdGetter __ID_GETTER = new DbSessionMeetingIdGetter();

    /**
     * Declared before the Property fields because each Property is built with __INSTANCE, and Java
     * runs static initializers in textual order; moved below them, it would still be null when
     * they are built.
     */
    public static final DbSessionMeeting_ __INSTANCE = new DbSessionMeeting_();

    public static final Property<DbSessionMeeting> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    /**
     * The second number is the position, matching the order in __ALL_PROPERTIES, and the third is
     * the property id, which does not follow that order: serverId is at position 1 with id 8.
     */
    public static final Property<DbSessionMeeting> serverId = new Property<>(__INSTANCE, 1, 8,
            String.class, "serverId");
    public static final Property<DbSessionMeeting> startDate = new Property<>(__INSTANCE, 2, 4,
            String.class, "startDate");
    public static final Property<DbSessionMeeting> endDate = new Property<>(__INSTANCE, 3, 5,
            String.class, "endDate");
    public static final Property<DbSessionMeeting> location = new Property<>(__INSTANCE, 4, 6,
            String.class, "location");
    /**
     * status is stored as an int, and the last two arguments name the converter and the enum type
     * the stored value is read back as.
     */
    public static final Property<DbSessionMeeting> status = new Property<>(__INSTANCE, 5, 3,
            int.class, "status", false, "status", SessionMeetingStatusConverter.class,
            DbSessionMeetingStatus.class);
    public static final Property<DbSessionMeeting> canJoin = new Property<>(__INSTANCE, 6, 7,
            boolean.class, "canJoin");

    /**
     * The order here must match the position given to each Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbSessionMeeting>[] __ALL_PROPERTIES = new Property[]{
            id, serverId, startDate, endDate, location, status, canJoin
    };

    public static final Property<DbSessionMeeting> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbSessionMeeting> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbSessionMeeting>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbSessionMeeting> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbSessionMeeting> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbSessionMeeting> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class DbSessionMeetingIdGetter implements IdGetter<DbSessionMeeting> {
        @Override
        public long getId(DbSessionMeeting object) {
            return object.getId();
        }
    }
}
