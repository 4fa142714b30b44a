/*
 * Writes a DbSessionMeeting into ObjectBox in two native calls. The first sends serverId,
 * startDate and endDate with the status and canJoin ints; the second sends location with the
 * entity id and returns the id the store assigned, which is copied back into the entity. Null
 * fields are passed with property id 0 so they are left out, and the status enum goes through
 * SessionMeetingStatusConverter.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbSessionMeeting}.
 */
public final class DbSessionMeetingCursor extends Cursor<DbSessionMeeting> {
    static final class Factory implements CursorFactory<DbSessionMeeting> {
        @Override
        public Cursor<DbSessionMeeting> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbSessionMeetingCursor(tx, cursor, boxStore);
        }
    }

    private static final DbSessionMeeting_.DbSessionMeetingIdGetter ID_GETTER = DbSessionMeeting_.__ID_GETTER;

    private static final int __ID_serverId = DbSessionMeeting_.serverId.id;
    private static final int __ID_startDate = DbSessionMeeting_.startDate.id;
    private static final int __ID_endDate = DbSessionMeeting_.endDate.id;
    private static final int __ID_location = DbSessionMeeting_.location.id;
    private static final int __ID_status = DbSessionMeeting_.status.id;
    private static final int __ID_canJoin = DbSessionMeeting_.canJoin.id;

    private final SessionMeetingStatusConverter statusConverter = new SessionMeetingStatusConverter();

    public DbSessionMeetingCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbSessionMeeting_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbSessionMeeting entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbSessionMeeting entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        String startDate = entity.getStartDate();
        int __id2 = startDate != null ? __ID_startDate : 0;
        String endDate = entity.getEndDate();
        int __id3 = endDate != null ? __ID_endDate : 0;
        String location = entity.getLocation();
        int __id4 = location != null ? __ID_location : 0;
        DbSessionMeetingStatus status = entity.getStatus();
        int __id5 = status != null ? __ID_status : 0;

        // canJoin has no null check and is always written, true as 1 and false as 0; the third int
        // slot stays unused.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverId, __id2, startDate, __id3, endDate,
            0, null, 0, 0, 0, 0, 0, 0,
            __id5, __id5 != 0 ? statusConverter.convertToDatabaseValue(status) : 0,
            __ID_canJoin, entity.getCanJoin() ? 1 : 0,
            0, 0,
            0, 0.0f, 0, 0.0);
        // The entity's id, 0 for a new object, goes with PUT_FLAG_COMPLETE on this last call. The
        // returned id is set on the entity, so a later put updates the same object instead of
        // adding another.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, location, 0, null, 0, null, 0, null);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
