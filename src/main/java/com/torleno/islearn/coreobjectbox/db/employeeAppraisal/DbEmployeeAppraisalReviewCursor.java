/*
 * Writes DbEmployeeAppraisalReview objects into an ObjectBox store within a transaction. The store
 * creates the cursor through Factory, and getId reads the key through the shared id getter of
 * DbEmployeeAppraisalReview_. put spreads the properties over two native collect calls. The first
 * call opens the write, and the second completes it and returns the id the store assigned, which
 * is then written back onto the object.
 */
package com.torleno.islearn.coreobjectbox.db.employeeAppraisal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbEmployeeAppraisalReview}.
 */
public final class DbEmployeeAppraisalReviewCursor extends Cursor<DbEmployeeAppraisalReview> {
    /**
     * Lets the store build a cursor of this type for a given transaction and its native cursor
     * handle.
     */
    static final class Factory implements CursorFactory<DbEmployeeAppraisalReview> {
        @Override
        public Cursor<DbEmployeeAppraisalReview> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbEmployeeAppraisalReviewCursor(tx, cursor, boxStore);
        }
    }

    private static final DbEmployeeAppraisalReview_.DbEmployeeAppraisalReviewIdGetter ID_GETTER = DbEmployeeAppraisalReview_.__ID_GETTER;

    /**
     * These are the model's property ids. put passes 0 in place of one of these ids to leave that
     * property out of the stored object.
     */
    private static final int __ID_serverId = DbEmployeeAppraisalReview_.serverId.id;
    private static final int __ID_serverOrder = DbEmployeeAppraisalReview_.serverOrder.id;
    private static final int __ID_progress = DbEmployeeAppraisalReview_.progress.id;
    private static final int __ID_employeeServerId = DbEmployeeAppraisalReview_.employeeServerId.id;
    private static final int __ID_employeeName = DbEmployeeAppraisalReview_.employeeName.id;
    private static final int __ID_employeePosition = DbEmployeeAppraisalReview_.employeePosition.id;
    private static final int __ID_employeeAvatarUrl = DbEmployeeAppraisalReview_.employeeAvatarUrl.id;

    public DbEmployeeAppraisalReviewCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbEmployeeAppraisalReview_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbEmployeeAppraisalReview entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbEmployeeAppraisalReview entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        Integer progress = entity.getProgress();
        // A null progress gives id 0, and progress is unboxed below only when that id is nonzero.
        // A review that is not yet started is therefore stored without progress instead of
        // throwing on unboxing.
        int __id2 = progress != null ? __ID_progress : 0;
        String employeeServerId = entity.getEmployeeServerId();
        int __id3 = employeeServerId != null ? __ID_employeeServerId : 0;
        String employeeName = entity.getEmployeeName();
        int __id4 = employeeName != null ? __ID_employeeName : 0;
        String employeePosition = entity.getEmployeePosition();
        int __id5 = employeePosition != null ? __ID_employeePosition : 0;
        String employeeAvatarUrl = entity.getEmployeeAvatarUrl();
        int __id6 = employeeAvatarUrl != null ? __ID_employeeAvatarUrl : 0;

        // The first call opens the put. Its slots take, in order, three strings, one byte array,
        // three longs, three ints, one float and one double. Slots not needed get id 0 and a 0 or
        // null value. The object id is passed as 0 here because only the completing call takes it.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverId, __id3, employeeServerId, __id4, employeeName,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_serverOrder, entity.getServerOrder(), __id2, __id2 != 0 ? progress : 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // Completes the put with the two remaining optional strings. An entity id of 0 makes the
        // store assign a new id, while any other id overwrites the stored review with that id.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id5, employeePosition, __id6, employeeAvatarUrl, 0, null, 0, null);

        // Writes the assigned id back, so a later put of the same object updates it instead of
        // inserting a second copy.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
