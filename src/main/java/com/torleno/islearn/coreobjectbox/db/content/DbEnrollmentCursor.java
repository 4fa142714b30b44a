/*
 * Writes DbEnrollment objects into an ObjectBox store. Both fields fit one collect313311 call:
 * serverId in a string slot and courseId in a long slot. That single call is flagged both first
 * and complete, and the id it returns is set back on the entity.
 */
package com.torleno.islearn.coreobjectbox.db.content;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbEnrollment}.
 */
public final class DbEnrollmentCursor extends Cursor<DbEnrollment> {
    /**
     * Lets the store create a cursor of this entity for a transaction and its native cursor
     * handle.
     */
    static final class Factory implements CursorFactory<DbEnrollment> {
        @Override
        public Cursor<DbEnrollment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbEnrollmentCursor(tx, cursor, boxStore);
        }
    }

    private static final DbEnrollment_.DbEnrollmentIdGetter ID_GETTER = DbEnrollment_.__ID_GETTER;

    private static final int __ID_serverId = DbEnrollment_.serverId.id;
    private static final int __ID_courseId = DbEnrollment_.courseId.id;

    public DbEnrollmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbEnrollment_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbEnrollment entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbEnrollment entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;

        // One call both starts and finishes the put. A null serverId is skipped through id 0. An
        // entity id of 0 gets a new id from the store, and any other id updates that record.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, serverId, 0, null, 0, null,
            0, null, __ID_courseId, entity.getCourseId(), 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
