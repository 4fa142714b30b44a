/*
 * Writes a DbSession into ObjectBox and then saves its meetings relation. put reads every field
 * and maps each null to property id 0 so that it is skipped. It turns the three enum fields into
 * ints with the converters and sends the values in two collect313311 calls: the first is flagged
 * PUT_FLAG_FIRST, and the second is flagged PUT_FLAG_COMPLETE and carries the entity id. The id
 * the store returns is written back into the entity before the entity is bound to the store and
 * its ToMany changes are applied, since the relation needs the owner's id.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbSession}.
 */
public final class DbSessionCursor extends Cursor<DbSession> {
    static final class Factory implements CursorFactory<DbSession> {
        @Override
        public Cursor<DbSession> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbSessionCursor(tx, cursor, boxStore);
        }
    }

    private static final DbSession_.DbSessionIdGetter ID_GETTER = DbSession_.__ID_GETTER;

    private static final int __ID_serverId = DbSession_.serverId.id;
    private static final int __ID_title = DbSession_.title.id;
    private static final int __ID_capacityAvailable = DbSession_.capacityAvailable.id;
    private static final int __ID_capacityTotal = DbSession_.capacityTotal.id;
    private static final int __ID_instructor = DbSession_.instructor.id;
    private static final int __ID_confirmation = DbSession_.confirmation.id;
    private static final int __ID_requestStatus = DbSession_.requestStatus.id;
    private static final int __ID_attendanceResult = DbSession_.attendanceResult.id;
    private static final int __ID_selfUnenrollPossibleDate = DbSession_.selfUnenrollPossibleDate.id;

    /**
     * One converter of each kind per cursor, reused on every put; ConfirmationConverter, for
     * example, writes CONFIRMED as 1.
     */
    private final ConfirmationConverter confirmationConverter = new ConfirmationConverter();
    private final RequestStatusConverter requestStatusConverter = new RequestStatusConverter();
    private final AttendanceResultConverter attendanceResultConverter = new AttendanceResultConverter();

    public DbSessionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbSession_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbSession entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores the cursor's boxStoreForEntities in the entity so its ToMany meetings can reach the
     * store after this put.
     */
    private void attachEntity(DbSession entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbSession entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        Integer capacityAvailable = entity.getCapacityAvailable();
        int __id3 = capacityAvailable != null ? __ID_capacityAvailable : 0;
        Integer capacityTotal = entity.getCapacityTotal();
        int __id4 = capacityTotal != null ? __ID_capacityTotal : 0;
        String instructor = entity.getInstructor();
        int __id5 = instructor != null ? __ID_instructor : 0;
        DbConfirmation confirmation = entity.getConfirmation();
        int __id6 = confirmation != null ? __ID_confirmation : 0;
        DbRequestStatus requestStatus = entity.getRequestStatus();
        int __id7 = requestStatus != null ? __ID_requestStatus : 0;
        DbAttendanceResult attendanceResult = entity.getAttendanceResult();
        int __id8 = attendanceResult != null ? __ID_attendanceResult : 0;
        String selfUnenrollPossibleDate = entity.getSelfUnenrollPossibleDate();
        int __id9 = selfUnenrollPossibleDate != null ? __ID_selfUnenrollPossibleDate : 0;

        // Each call takes three strings and three ints, so the four strings and five ints are
        // split. serverId, title and instructor go here with capacityAvailable, capacityTotal and
        // confirmation, and the rest go in the second call.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverId, __id2, title, __id5, instructor,
            0, null, 0, 0, 0, 0, 0, 0,
            __id3, __id3 != 0 ? capacityAvailable : 0,
            __id4, __id4 != 0 ? capacityTotal : 0,
            __id6, __id6 != 0 ? confirmationConverter.convertToDatabaseValue(confirmation) : 0,
            0, 0.0f, 0, 0.0);
        // Completing call: the entity's id decides insert or update, with 0 asking for a new id.
        // The converters run only when their field is non-null; otherwise the slot is left unused.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id9, selfUnenrollPossibleDate, 0, null, 0, null,
            0, null, 0, 0, 0, 0, 0, 0,
            __id7, __id7 != 0 ? requestStatusConverter.convertToDatabaseValue(requestStatus) : 0,
            __id8, __id8 != 0 ? attendanceResultConverter.convertToDatabaseValue(attendanceResult) : 0,
            0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        attachEntity(entity);
        // Runs after setId and attachEntity because the pending meetings changes are saved against
        // this session's id.
        checkApplyToManyToDb(entity.meetings, DbSessionMeeting.class);
        return __assignedId;
    }
}
