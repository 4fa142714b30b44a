/*
 * Describes the DbEvent entity to the ObjectBox store: its name, model id, class, cursor factory,
 * id getter, every stored property with its converter, and two to-one relations. Queries use the
 * static Property fields, and the store reads the same values through the EntityInfo getters at
 * the bottom, which just return those fields. Static fields initialise in the order written, so
 * __INSTANCE must stay above the properties that take it, and capacityId and enrollmentId must
 * stay above the relations that use them.
 */
package com.torleno.islearn.coreobjectbox.db.events;

import com.torleno.islearn.coreobjectbox.db.common.TimeZoneConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.TimeZone;

/**
 * Properties for entity "DbEvent". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbEvent_ implements EntityInfo<DbEvent> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbEvent";

    public static final int __ENTITY_ID = 32;

    public static final Class<DbEvent> __ENTITY_CLASS = DbEvent.class;

    public static final String __DB_NAME = "DbEvent";

    /**
     * Gives the store its DbEventCursor instances through the cursor class's nested Factory.
     */
    public static final CursorFactory<DbEvent> __CURSOR_FACTORY = new DbEventCursor.Factory();

    /**
     * Package-private, unlike the public constants; outside code reaches it through getIdGetter.
     */
    static final DbEventIdGetter __ID_GETTER = new DbEventIdGetter();

    /**
     * Every Property and RelationInfo below is bound to this one instance, so it must be declared
     * before them or they would capture null.
     */
    public static final DbEvent_ __INSTANCE = new DbEvent_();

    /**
     * Each Property takes this instance, its ordinal (its index in __ALL_PROPERTIES), its model
     * property id, the stored Java type and its name; for id, the true and the database name mark
     * it as the id property.
     */
    public static final Property<DbEvent> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");
    public static final Property<DbEvent> uid = new Property<>(__INSTANCE, 1, 2, String.class,
            "uid");
    /**
     * Ordinal and property id part ways here: attended is third in the list (ordinal 2) but has
     * property id 24, so the two numbers must not be mixed up when adding or moving properties.
     */
    public static final Property<DbEvent> attended = new Property<>(__INSTANCE, 2, 24, Boolean.class,
            "attended");
    /**
     * Stored as an int and turned back into DbEventType by EventTypeConverter, so the database
     * holds the enum's fixed number (MEETING 0, WEBINAR 1), not its position.
     */
    public static final Property<DbEvent> type = new Property<>(__INSTANCE, 3, 3, int.class, "type",
            false, "type", EventTypeConverter.class, DbEventType.class);
    public static final Property<DbEvent> title = new Property<>(__INSTANCE, 4, 4, String.class,
            "title");
    public static final Property<DbEvent> startDate = new Property<>(__INSTANCE, 5, 5, Date.class,
            "startDate");
    /**
     * Stored as a String and converted to a TimeZone by TimeZoneConverter.
     */
    public static final Property<DbEvent> timezone = new Property<>(__INSTANCE, 6, 6, String.class,
            "timezone", false, "timezone", TimeZoneConverter.class, TimeZone.class);
    public static final Property<DbEvent> duration = new Property<>(__INSTANCE, 7, 7, long.class,
            "duration");
    public static final Property<DbEvent> description = new Property<>(__INSTANCE, 8, 8,
            String.class, "description");
    public static final Property<DbEvent> organizerId = new Property<>(__INSTANCE, 9, 9,
            String.class, "organizerId");
    public static final Property<DbEvent> organizerName = new Property<>(__INSTANCE, 10, 10,
            String.class, "organizerName");
    public static final Property<DbEvent> organizerAvatarUrl = new Property<>(__INSTANCE, 11, 11,
            String.class, "organizerAvatarUrl");
    public static final Property<DbEvent> location = new Property<>(__INSTANCE, 12, 12, String.class,
            "location");
    /**
     * link keeps ordinal 13 but property id 16, while coachName after it has id 13; ordinals
     * follow the array, ids do not.
     */
    public static final Property<DbEvent> link = new Property<>(__INSTANCE, 13, 16, String.class,
            "link");
    public static final Property<DbEvent> coachName = new Property<>(__INSTANCE, 14, 13,
            String.class, "coachName");
    /**
     * Stored as the number from DbEventStatus.Value; EventStatusConverter reads a null or unknown
     * number back as CREATED.
     */
    public static final Property<DbEvent> status = new Property<>(__INSTANCE, 15, 14, int.class,
            "status", false, "status", EventStatusConverter.class, DbEventStatus.class);
    public static final Property<DbEvent> participationConfirmed = new Property<>(__INSTANCE, 16, 15,
            boolean.class, "participationConfirmed");
    public static final Property<DbEvent> thumbnailUrl = new Property<>(__INSTANCE, 17, 20,
            String.class, "thumbnailUrl");
    public static final Property<DbEvent> coverImageUrl = new Property<>(__INSTANCE, 18, 21,
            String.class, "coverImageUrl");
    public static final Property<DbEvent> isFromCatalog = new Property<>(__INSTANCE, 19, 25,
            boolean.class, "isFromCatalog");
    public static final Property<DbEvent> categoryServerId = new Property<>(__INSTANCE, 20, 19,
            String.class, "categoryServerId");
    public static final Property<DbEvent> awardsCertificateOnCompletion = new Property<>(__INSTANCE,
            21, 26, boolean.class, "awardsCertificateOnCompletion");
    /**
     * Target id for the capacity relation below, which is why it must be declared before that
     * relation; enrollmentId plays the same part for enrollment.
     */
    public static final Property<DbEvent> capacityId = new Property<>(__INSTANCE, 22, 22, long.class,
            "capacityId", true);
    public static final Property<DbEvent> enrollmentId = new Property<>(__INSTANCE, 23, 23,
            long.class, "enrollmentId", true);

    /**
     * The cast is unchecked because Java cannot create a generic array; the order here must match
     * each property's ordinal, 0 through 23.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbEvent>[] __ALL_PROPERTIES = new Property[]{
            id, uid, attended, type, title, startDate, timezone, duration, description,
            organizerId, organizerName, organizerAvatarUrl, location, link, coachName, status,
            participationConfirmed, thumbnailUrl, coverImageUrl, isFromCatalog, categoryServerId,
            awardsCertificateOnCompletion, capacityId, enrollmentId
    };

    public static final Property<DbEvent> __ID_PROPERTY = id;

    /**
     * Links an event to one DbCapacity through capacityId; the getter hands the store the event's
     * own ToOne field so it can load or set the target.
     */
    public static final RelationInfo<DbEvent, DbCapacity> capacity = new RelationInfo<>(__INSTANCE,
        DbCapacity_.__INSTANCE, capacityId, new ToOneGetter<DbEvent>() {
            @Override
            public ToOne<DbCapacity> getToOne(DbEvent entity) {
                return entity.capacity;
            }
        });
    /**
     * Same kind of link to a DbMeetingEnrollment through enrollmentId, with DbMeetingEnrollment_'s
     * instance describing the target.
     */
    public static final RelationInfo<DbEvent, DbMeetingEnrollment> enrollment = new RelationInfo<>(__INSTANCE,
        DbMeetingEnrollment_.__INSTANCE, enrollmentId, new ToOneGetter<DbEvent>() {
            @Override
            public ToOne<DbMeetingEnrollment> getToOne(DbEvent entity) {
                return entity.enrollment;
            }
        });

    /**
     * These getters return the static constants unchanged, so editing a constant above changes
     * what the store is told.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbEvent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbEvent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbEvent> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbEvent> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbEvent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through DbEvent.getId; getIdGetter returns the shared instance of this class.
     */
    static final class DbEventIdGetter implements IdGetter<DbEvent> {
        @Override
        public long getId(DbEvent object) {
            return object.getId();
        }
    }
}
