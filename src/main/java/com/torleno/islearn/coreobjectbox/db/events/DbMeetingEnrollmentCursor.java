/*
 * Writes DbMeetingEnrollment objects into the store: the factory builds a cursor for each native
 * cursor handle, and put packs byRequest, status and canUnEnroll into one native collect call,
 * then writes the assigned id back onto the object.
 */
package com.torleno.islearn.coreobjectbox.db.events;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbMeetingEnrollment}.
 */
public final class DbMeetingEnrollmentCursor extends Cursor<DbMeetingEnrollment> {
    static final class Factory implements CursorFactory<DbMeetingEnrollment> {
        @Override
        public Cursor<DbMeetingEnrollment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbMeetingEnrollmentCursor(tx, cursor, boxStore);
        }
    }

    private static final DbMeetingEnrollment_.DbMeetingEnrollmentIdGetter ID_GETTER = DbMeetingEnrollment_.__ID_GETTER;

    /**
     * Property ids are read from DbMeetingEnrollment_, so they follow that class instead of being
     * repeated here.
     */
    private static final int __ID_byRequest = DbMeetingEnrollment_.byRequest.id;
    private static final int __ID_status = DbMeetingEnrollment_.status.id;
    private static final int __ID_canUnEnroll = DbMeetingEnrollment_.canUnEnroll.id;

    private final EnrollmentStatusConverter statusConverter = new EnrollmentStatusConverter();

    public DbMeetingEnrollmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbMeetingEnrollment_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbMeetingEnrollment entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbMeetingEnrollment entity) {
        DbEnrollmentStatus status = entity.getStatus();
        // A property id of 0 makes the collect call skip that slot, so a null status is not
        // written at all.
        int __id1 = status != null ? __ID_status : 0;

        // One call carries every field, hence both FIRST and COMPLETE flags; booleans go as 1 or 0
        // and the last pair is an empty slot. An entity id of 0 asks the store for a new id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __ID_byRequest, entity.getByRequest() ? 1 : 0,
            __id1, __id1 != 0 ? statusConverter.convertToDatabaseValue(status) : 0,
            __ID_canUnEnroll, entity.getCanUnEnroll() ? 1 : 0,
            0, 0);

        // Storing the assigned id back means a second put of the same object updates its row
        // instead of adding one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
