/*
 * Stores DbPoints objects through ObjectBox. The nested Factory, exposed by DbPoints_, builds a
 * cursor for a transaction. put turns the date into milliseconds, skips null fields and sends
 * title, date and points to the base Cursor in one call. It then copies the assigned id back onto
 * the object.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link DbPoints}.
 */
public final class DbPointsCursor extends Cursor<DbPoints> {
    static final class Factory implements CursorFactory<DbPoints> {
        @Override
        public Cursor<DbPoints> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbPointsCursor(tx, cursor, boxStore);
        }
    }

    private static final DbPoints_.DbPointsIdGetter ID_GETTER = DbPoints_.__ID_GETTER;

    /**
     * Property ids from DbPoints_, read once when this class loads.
     */
    private static final int __ID_date = DbPoints_.date.id;
    private static final int __ID_title = DbPoints_.title.id;
    private static final int __ID_points = DbPoints_.points.id;

    public DbPointsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbPoints_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbPoints entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbPoints entity) {
        Date date = entity.getDate();
        // A null date gets slot id 0, so the date is not written and getTime is never called on
        // null.
        int __id1 = date != null ? __ID_date : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;

        // The date travels as epoch milliseconds in a long slot, e.g. a Date one second after the
        // epoch is stored as 1000. points takes the second long slot, and the int, float and
        // double slots stay unused.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id2, title, 0, null, 0, null,
            0, null,
            __id1, __id1 != 0 ? date.getTime() : 0,
            __ID_points, entity.getPoints(),
            0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        // Keeps the object in step with its record, so that a later put updates it rather than
        // adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
