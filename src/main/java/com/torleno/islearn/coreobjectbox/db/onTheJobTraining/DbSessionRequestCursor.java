/*
 * Writes DbSessionRequest objects into ObjectBox. All four properties are strings, so one
 * collect400000 call both opens and completes the object, and the id it returns is set on the
 * entity.
 */
package com.torleno.islearn.coreobjectbox.db.onTheJobTraining;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbSessionRequest}.
 */
public final class DbSessionRequestCursor extends Cursor<DbSessionRequest> {
    static final class Factory implements CursorFactory<DbSessionRequest> {
        @Override
        public Cursor<DbSessionRequest> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbSessionRequestCursor(tx, cursor, boxStore);
        }
    }

    private static final DbSessionRequest_.DbSessionRequestIdGetter ID_GETTER = DbSessionRequest_.__ID_GETTER;

    private static final int __ID_request = DbSessionRequest_.request.id;
    private static final int __ID_requestId = DbSessionRequest_.requestId.id;
    private static final int __ID_sessionId = DbSessionRequest_.sessionId.id;
    private static final int __ID_cacheDate = DbSessionRequest_.cacheDate.id;

    public DbSessionRequestCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbSessionRequest_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbSessionRequest entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbSessionRequest entity) {
        String request = entity.getRequest();
        // A null string gets slot id 0 and is left out of the write.
        int __id1 = request != null ? __ID_request : 0;
        String requestId = entity.getRequestId();
        int __id2 = requestId != null ? __ID_requestId : 0;
        String sessionId = entity.getSessionId();
        int __id3 = sessionId != null ? __ID_sessionId : 0;
        String cacheDate = entity.getCacheDate();
        int __id4 = cacheDate != null ? __ID_cacheDate : 0;

        // Both flags fit in one call because four strings fill a single collect400000. An entity
        // id of 0 makes the store assign a new id. For example, a fresh request gets the next free
        // id, and later puts of the same object update that row.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, request, __id2, requestId, __id3, sessionId, __id4, cacheDate);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
