/*
 * Writes DbReviewRequest objects into an ObjectBox store. All of its properties fit into one
 * native collect call, so put passes the first flag and the complete flag together and gets the
 * assigned id straight back. Factory lets the store create the cursor per transaction, and getId
 * reads the key through DbReviewRequest_.
 */
package com.torleno.islearn.coreobjectbox.db.employeeAppraisal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link DbReviewRequest}.
 */
public final class DbReviewRequestCursor extends Cursor<DbReviewRequest> {
    static final class Factory implements CursorFactory<DbReviewRequest> {
        @Override
        public Cursor<DbReviewRequest> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbReviewRequestCursor(tx, cursor, boxStore);
        }
    }

    private static final DbReviewRequest_.DbReviewRequestIdGetter ID_GETTER = DbReviewRequest_.__ID_GETTER;

    private static final int __ID_request = DbReviewRequest_.request.id;
    private static final int __ID_requestId = DbReviewRequest_.requestId.id;
    private static final int __ID_reviewId = DbReviewRequest_.reviewId.id;
    private static final int __ID_cacheDate = DbReviewRequest_.cacheDate.id;
    private static final int __ID_lastSendAttempt = DbReviewRequest_.lastSendAttempt.id;
    private static final int __ID_countSendAttempt = DbReviewRequest_.countSendAttempt.id;

    public DbReviewRequestCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbReviewRequest_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbReviewRequest entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbReviewRequest entity) {
        String request = entity.getRequest();
        int __id1 = request != null ? __ID_request : 0;
        String requestId = entity.getRequestId();
        int __id2 = requestId != null ? __ID_requestId : 0;
        String reviewId = entity.getReviewId();
        int __id3 = reviewId != null ? __ID_reviewId : 0;
        Date cacheDate = entity.getCacheDate();
        int __id4 = cacheDate != null ? __ID_cacheDate : 0;
        Date lastSendAttempt = entity.getLastSendAttempt();
        // Each nullable Date gives id 0 when it is null, which leaves that property unset in the
        // stored object.
        int __id5 = lastSendAttempt != null ? __ID_lastSendAttempt : 0;

        // The three strings fill the string slots, and both dates go in as epoch milliseconds in
        // the long slots. countSendAttempt is sent unconditionally in an int slot. For example, a
        // put with id 0 inserts the request and returns a new id, and putting the same object
        // again replaces that stored row.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, request, __id2, requestId, __id3, reviewId,
            0, null,
            __id4, __id4 != 0 ? cacheDate.getTime() : 0,
            __id5, __id5 != 0 ? lastSendAttempt.getTime() : 0,
            0, 0,
            __ID_countSendAttempt, entity.getCountSendAttempt(), 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        // Stores the assigned id on the object, so later changes such as a raised countSendAttempt
        // update this row instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
