/*
 * Persists DbTincanRequest records, each holding a URL, method, headers and post data as strings.
 * The nested Factory, exposed by DbTincanRequest_, creates the cursor for a transaction. put
 * checks each string for null, sends all four in one native call and copies the assigned id back
 * to the object.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbTincanRequest}.
 */
public final class DbTincanRequestCursor extends Cursor<DbTincanRequest> {
    static final class Factory implements CursorFactory<DbTincanRequest> {
        @Override
        public Cursor<DbTincanRequest> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbTincanRequestCursor(tx, cursor, boxStore);
        }
    }

    private static final DbTincanRequest_.DbTincanRequestIdGetter ID_GETTER = DbTincanRequest_.__ID_GETTER;

    /**
     * Property ids from DbTincanRequest_, resolved when this class loads.
     */
    private static final int __ID_url = DbTincanRequest_.url.id;
    private static final int __ID_method = DbTincanRequest_.method.id;
    private static final int __ID_headers = DbTincanRequest_.headers.id;
    private static final int __ID_postData = DbTincanRequest_.postData.id;

    public DbTincanRequestCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbTincanRequest_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbTincanRequest entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbTincanRequest entity) {
        String url = entity.getUrl();
        // Each of the four strings is checked on its own. A null one gets id 0 and is not written,
        // so only the non-null ones are stored.
        int __id1 = url != null ? __ID_url : 0;
        String method = entity.getMethod();
        int __id2 = method != null ? __ID_method : 0;
        String headers = entity.getHeaders();
        int __id3 = headers != null ? __ID_headers : 0;
        String postData = entity.getPostData();
        int __id4 = postData != null ? __ID_postData : 0;

        // All four slots of this call are strings, filled in property order: url, method, headers,
        // postData.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, url, __id2, method, __id3, headers, __id4, postData);

        // An input id of 0 makes the store assign one; writing it back means a second put updates
        // the record instead of duplicating it.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
