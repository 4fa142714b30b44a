/*
 * Writes DbNewAttempt objects into the ObjectBox store inside a transaction. The store gets
 * instances through the nested Factory, which DbNewAttempt_ exposes as its cursor factory. put
 * reads each field, pairs it with the property id taken from DbNewAttempt_, and hands the whole
 * object to the base Cursor in one native call.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbNewAttempt}.
 */
public final class DbNewAttemptCursor extends Cursor<DbNewAttempt> {
    static final class Factory implements CursorFactory<DbNewAttempt> {
        @Override
        public Cursor<DbNewAttempt> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbNewAttemptCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Reads the id back from the entity; one instance serves every cursor.
     */
    private static final DbNewAttempt_.DbNewAttemptIdGetter ID_GETTER = DbNewAttempt_.__ID_GETTER;

    /**
     * Property ids are copied once from DbNewAttempt_, so loading this class initializes that
     * class first.
     */
    private static final int __ID_contentId = DbNewAttempt_.contentId.id;
    private static final int __ID_courseId = DbNewAttempt_.courseId.id;
    private static final int __ID_comment = DbNewAttempt_.comment.id;

    public DbNewAttemptCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbNewAttempt_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbNewAttempt entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbNewAttempt entity) {
        Long courseId = entity.getCourseId();
        // A null courseId gets id 0, which leaves its long slot unused so nothing is stored, and
        // the later ternary passes 0 instead of unboxing null.
        int __id1 = courseId != null ? __ID_courseId : 0;
        String comment = entity.getComment();
        int __id2 = comment != null ? __ID_comment : 0;

        // Id 0 on the entity asks the store for a new id, and FIRST plus COMPLETE sends the object
        // in a single call. The slots run three strings, one byte array, three longs, three ints,
        // one float and one double; only comment, contentId and courseId are filled.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id2, comment, 0, null, 0, null,
            0, null,
            __ID_contentId, entity.getContentId(),
            __id1, __id1 != 0 ? courseId : 0,
            0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        // Writing the assigned id back means a second put of the same object updates that record
        // instead of adding one, e.g. a draft saved with id 0 that gets 7 is then rewritten as 7.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
