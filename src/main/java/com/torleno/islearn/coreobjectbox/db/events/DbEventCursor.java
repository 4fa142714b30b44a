/*
 * Writes DbEvent objects into an ObjectBox store, together with their capacity and enrollment
 * links. put first saves any new target of the two to-one relations through that target's own
 * cursor, so that the target's id is known. It then spreads the event's properties and both target
 * ids over four native collect calls, converting type, status and the time zone along the way.
 * Only the last call completes the put and yields the id, which is written back before the event
 * is attached to the store.
 */
package com.torleno.islearn.coreobjectbox.db.events;

import com.torleno.islearn.coreobjectbox.db.common.TimeZoneConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.TimeZone;

/**
 * Cursor class for {@link DbEvent}.
 */
public final class DbEventCursor extends Cursor<DbEvent> {
    static final class Factory implements CursorFactory<DbEvent> {
        @Override
        public Cursor<DbEvent> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbEventCursor(tx, cursor, boxStore);
        }
    }

    private static final DbEvent_.DbEventIdGetter ID_GETTER = DbEvent_.__ID_GETTER;

    private static final int __ID_uid = DbEvent_.uid.id;
    private static final int __ID_attended = DbEvent_.attended.id;
    private static final int __ID_type = DbEvent_.type.id;
    private static final int __ID_title = DbEvent_.title.id;
    private static final int __ID_startDate = DbEvent_.startDate.id;
    private static final int __ID_timezone = DbEvent_.timezone.id;
    private static final int __ID_duration = DbEvent_.duration.id;
    private static final int __ID_description = DbEvent_.description.id;
    private static final int __ID_organizerId = DbEvent_.organizerId.id;
    private static final int __ID_organizerName = DbEvent_.organizerName.id;
    private static final int __ID_organizerAvatarUrl = DbEvent_.organizerAvatarUrl.id;
    private static final int __ID_location = DbEvent_.location.id;
    private static final int __ID_link = DbEvent_.link.id;
    private static final int __ID_coachName = DbEvent_.coachName.id;
    private static final int __ID_status = DbEvent_.status.id;
    private static final int __ID_participationConfirmed = DbEvent_.participationConfirmed.id;
    private static final int __ID_thumbnailUrl = DbEvent_.thumbnailUrl.id;
    private static final int __ID_coverImageUrl = DbEvent_.coverImageUrl.id;
    private static final int __ID_isFromCatalog = DbEvent_.isFromCatalog.id;
    private static final int __ID_categoryServerId = DbEvent_.categoryServerId.id;
    private static final int __ID_awardsCertificateOnCompletion = DbEvent_.awardsCertificateOnCompletion.id;
    private static final int __ID_capacityId = DbEvent_.capacityId.id;
    private static final int __ID_enrollmentId = DbEvent_.enrollmentId.id;

    /**
     * The converters map type and status to ints and the time zone to a string. They are held as
     * fields, so every put on this cursor reuses the same instances.
     */
    private final EventTypeConverter typeConverter = new EventTypeConverter();
    private final TimeZoneConverter timezoneConverter = new TimeZoneConverter();
    private final EventStatusConverter statusConverter = new EventStatusConverter();

    public DbEventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbEvent_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbEvent entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Gives the event its store, so its ToOne relations can fetch their targets later.
     */
    private void attachEntity(DbEvent entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbEvent entity) {
        // The event stores only the capacity's id. A capacity object that is set on the relation
        // but still needs a put is therefore written first, through a cursor for DbCapacity.
        // try-with-resources closes that cursor once the put is done.
        ToOne<DbCapacity> capacity = entity.capacity;
        if (capacity != null && capacity.internalRequiresPutTarget()) {
            try (Cursor<DbCapacity> targetCursor = getRelationTargetCursor(DbCapacity.class)) {
                capacity.internalPutTarget(targetCursor);
            }
        }
        // This is the same step for the enrollment target, which is a DbMeetingEnrollment. It runs
        // before the event's own properties are collected.
        ToOne<DbMeetingEnrollment> enrollment = entity.enrollment;
        if (enrollment != null && enrollment.internalRequiresPutTarget()) {
            try (Cursor<DbMeetingEnrollment> targetCursor = getRelationTargetCursor(DbMeetingEnrollment.class)) {
                enrollment.internalPutTarget(targetCursor);
            }
        }
        String uid = entity.getUid();
        int __id1 = uid != null ? __ID_uid : 0;
        Boolean attended = entity.getAttended();
        // attended has three states; null gives id 0 and leaves the property unset.
        int __id2 = attended != null ? __ID_attended : 0;
        DbEventType type = entity.getType();
        // type and status are non-null in the class but are checked like any object. A nonzero id
        // routes them through their converters below.
        int __id3 = type != null ? __ID_type : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        Date startDate = entity.getStartDate();
        int __id5 = startDate != null ? __ID_startDate : 0;
        TimeZone timezone = entity.getTimezone();
        int __id6 = timezone != null ? __ID_timezone : 0;
        String description = entity.getDescription();
        int __id7 = description != null ? __ID_description : 0;
        String organizerId = entity.getOrganizerId();
        int __id8 = organizerId != null ? __ID_organizerId : 0;
        String organizerName = entity.getOrganizerName();
        int __id9 = organizerName != null ? __ID_organizerName : 0;
        String organizerAvatarUrl = entity.getOrganizerAvatarUrl();
        int __id10 = organizerAvatarUrl != null ? __ID_organizerAvatarUrl : 0;
        String location = entity.getLocation();
        int __id11 = location != null ? __ID_location : 0;
        String link = entity.getLink();
        int __id12 = link != null ? __ID_link : 0;
        String coachName = entity.getCoachName();
        int __id13 = coachName != null ? __ID_coachName : 0;
        DbEventStatus status = entity.getStatus();
        int __id14 = status != null ? __ID_status : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id15 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;
        String coverImageUrl = entity.getCoverImageUrl();
        int __id16 = coverImageUrl != null ? __ID_coverImageUrl : 0;
        String categoryServerId = entity.getCategoryServerId();
        int __id17 = categoryServerId != null ? __ID_categoryServerId : 0;

        // The first call opens the put. uid, title and the converted time zone fill the string
        // slots; startDate as epoch milliseconds, duration and the capacity target id fill the
        // long slots; attended, type and status fill the int slots. For example, attended true
        // stores 1, false stores 0, and null is left out, with && keeping a null from being
        // unboxed.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, uid,
            __id4, title,
            __id6, __id6 != 0 ? timezoneConverter.convertToDatabaseValue(timezone) : null,
            0, null,
            __id5, __id5 != 0 ? startDate.getTime() : 0,
            __ID_duration, entity.getDuration(),
            __ID_capacityId, entity.capacity.getTargetId(),
            __id2, __id2 != 0 && attended ? 1 : 0,
            __id3, __id3 != 0 ? typeConverter.convertToDatabaseValue(type) : 0,
            __id14, __id14 != 0 ? statusConverter.convertToDatabaseValue(status) : 0,
            0, 0.0f, 0, 0.0);
        // The second call continues the same put with flags 0. It carries three more strings, the
        // enrollment target id, and the three non-null booleans as 1 or 0. A target id of 0 stands
        // for no enrollment.
        collect313311(cursor, 0, 0,
            __id7, description, __id8, organizerId, __id9, organizerName,
            0, null, __ID_enrollmentId, entity.enrollment.getTargetId(), 0, 0, 0, 0,
            __ID_participationConfirmed, entity.getParticipationConfirmed() ? 1 : 0,
            __ID_isFromCatalog, entity.isFromCatalog() ? 1 : 0,
            __ID_awardsCertificateOnCompletion, entity.getAwardsCertificateOnCompletion() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // The third call adds four optional strings, and any that are null get id 0 and are left
        // out.
        collect400000(cursor, 0, 0,
            __id10, organizerAvatarUrl, __id11, location, __id12, link, __id13, coachName);
        // Only this call passes the entity id and the complete flag. An id of 0 inserts a new
        // event, and the id it returns is the one the store assigned.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id15, thumbnailUrl, __id16, coverImageUrl, __id17, categoryServerId, 0, null);

        // Written back so that a later put updates this event; a new event gets its id here.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }
}
