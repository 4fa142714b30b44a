/*
 * Writes DbDownloadItem entities through a transaction's native cursor, tagging each value with a
 * property ID copied from DbDownloadItem_. Keys are read through that class's ID getter, and its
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

public final class DbDownloadItemCursor extends Cursor<DbDownloadItem> {
    private static final DbDownloadItem_.DbDownloadItemIdGetter ID_GETTER = DbDownloadItem_.__ID_GETTER;

    private static final int __ID_type = DbDownloadItem_.type.id;
    private static final int __ID_itemId = DbDownloadItem_.itemId.id;
    private static final int __ID_itemLoadedBytes = DbDownloadItem_.itemLoadedBytes.id;
    private static final int __ID_itemTotalBytes = DbDownloadItem_.itemTotalBytes.id;
    private static final int __ID_downloadProgressState = DbDownloadItem_.downloadProgressState.id;


    public DbDownloadItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDownloadItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbDownloadItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity and sets the resulting ID on it.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final long put(DbDownloadItem entity) {
        // A single call both opens and completes the record, so it passes the entity's ID and flag
        // 3. That is the 1 and 2 that DbAttachmentCursor spreads over separate calls. Three longs
        // and two ints fill typed slots. The string, bytes, third int, float and double slots
        // carry ID 0, so nothing is written there.
        long id = collect313311(
                cursor, entity.getId(), 3,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_itemId, entity.getItemId(),
                __ID_itemLoadedBytes, entity.getItemLoadedBytes(),
                __ID_itemTotalBytes, entity.getItemTotalBytes(),
                __ID_type, entity.getType(),
                __ID_downloadProgressState, entity.getDownloadProgressState(),
                0, 0,
                0, 0.0F, 0, 0.0);
        // Writes the returned key back, so later puts reach the same record.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DbDownloadItem> {
        @Override
        public Cursor<DbDownloadItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbDownloadItemCursor(tx, cursor, boxStore);
        }
    }
}
