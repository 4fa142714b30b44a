/*
 * Writes DbLoadingProgress entities through a transaction's native cursor, tagging values with
 * property IDs copied from DbLoadingProgress_. Keys are read through its shared ID getter, and the
 * nested Factory creates one cursor per transaction.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Properly wraps a transaction's cursor.
 */

public final class DbLoadingProgressCursor extends Cursor<DbLoadingProgress> {
    private static final DbLoadingProgress_.DbLoadingProgressIdGetter ID_GETTER = DbLoadingProgress_.__ID_GETTER;

    /**
     * These are copied from DbLoadingProgress_ when the class loads. put passes them so that each
     * value lands in its own column.
     */
    private static final int __ID_itemType = DbLoadingProgress_.itemType.id;
    private static final int __ID_itemId = DbLoadingProgress_.itemId.id;
    private static final int __ID_uiLoadingState = DbLoadingProgress_.uiLoadingState.id;
    private static final int __ID_loadingState = DbLoadingProgress_.loadingState.id;
    private static final int __ID_loadedBytes = DbLoadingProgress_.loadedBytes.id;
    private static final int __ID_totalBytes = DbLoadingProgress_.totalBytes.id;


    public DbLoadingProgressCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbLoadingProgress_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbLoadingProgress entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity and sets the resulting ID on it.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final long put(DbLoadingProgress entity) {
        // One call passes the entity's ID and flag 3, so it both opens and completes the record.
        // Its three long slots take itemId, loadedBytes and totalBytes, and its three int slots
        // take itemType and the two loading states. The string, bytes, float and double slots
        // carry ID 0.
        long id = collect313311(
                cursor, entity.getId(), 3,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_itemId, entity.getItemId(),
                __ID_loadedBytes, entity.getLoadedBytes(),
                __ID_totalBytes, entity.getTotalBytes(),
                __ID_itemType, entity.getItemType(),
                __ID_uiLoadingState, entity.getUiLoadingState(),
                __ID_loadingState, entity.getLoadingState(),
                0, 0.0F, 0, 0.0);
        // Stores the returned key on the entity, so a following put reaches the same record.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DbLoadingProgress> {
        @Override
        public Cursor<DbLoadingProgress> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbLoadingProgressCursor(tx, cursor, boxStore);
        }
    }
}
