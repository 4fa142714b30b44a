/*
 * Persists DbPrepareDownloadTask objects, whose only stored field besides the id is taskId. The
 * nested Factory, held by DbPrepareDownloadTask_, creates the cursor. put writes taskId with one
 * native call and copies the assigned id back onto the object.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbPrepareDownloadTask}.
 */
public final class DbPrepareDownloadTaskCursor extends Cursor<DbPrepareDownloadTask> {
    static final class Factory implements CursorFactory<DbPrepareDownloadTask> {
        @Override
        public Cursor<DbPrepareDownloadTask> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbPrepareDownloadTaskCursor(tx, cursor, boxStore);
        }
    }

    private static final DbPrepareDownloadTask_.DbPrepareDownloadTaskIdGetter ID_GETTER = DbPrepareDownloadTask_.__ID_GETTER;

    /**
     * Read from DbPrepareDownloadTask_ when this class loads.
     */
    private static final int __ID_taskId = DbPrepareDownloadTask_.taskId.id;

    public DbPrepareDownloadTaskCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbPrepareDownloadTask_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbPrepareDownloadTask entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbPrepareDownloadTask entity) {

        // This call carries four id/value slots and no strings; taskId fills the first, and the
        // other three are left at id 0. No null check is needed, since getTaskId returns a
        // primitive long.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __ID_taskId, entity.getTaskId(), 0, 0, 0, 0, 0, 0);

        // Id 0 on input means a new record; the id written back makes the next put an update.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
