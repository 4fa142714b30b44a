/*
 * Writes DbAttachment entities into the ObjectBox store through one transaction's native cursor.
 * put spreads the sixteen properties over three collect calls, because one call has too few typed
 * slots, and tags each value with a property ID copied from DbAttachment_. getId reads keys
 * through the ID getter that DbAttachment_ also uses, and DbAttachment_ exposes the nested Factory
 * to create one cursor per transaction.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Properly wraps a transaction's cursor.
 */

public final class DbAttachmentCursor extends Cursor<DbAttachment> {
    private static final DbAttachment_.DbAttachmentIdGetter ID_GETTER = DbAttachment_.__ID_GETTER;

    /**
     * Each of these holds a property ID copied from DbAttachment_ when the class loads. Passing 0
     * in place of one tells a collect call to leave that slot empty.
     */
    private static final int __ID_uiLoadingState = DbAttachment_.uiLoadingState.id;
    private static final int __ID_loadingState = DbAttachment_.loadingState.id;
    private static final int __ID_loadedBytes = DbAttachment_.loadedBytes.id;
    private static final int __ID_totalBytes = DbAttachment_.totalBytes.id;
    private static final int __ID_catalogContent = DbAttachment_.catalogContent.id;
    private static final int __ID_mainContent = DbAttachment_.mainContent.id;
    private static final int __ID_homeworkId = DbAttachment_.homeworkId.id;
    private static final int __ID_parentId = DbAttachment_.parentId.id;
    private static final int __ID_linkType = DbAttachment_.linkType.id;
    private static final int __ID_fileId = DbAttachment_.fileId.id;
    private static final int __ID_fileSize = DbAttachment_.fileSize.id;
    private static final int __ID_date = DbAttachment_.date.id;
    private static final int __ID_title = DbAttachment_.title.id;
    private static final int __ID_sendState = DbAttachment_.sendState.id;
    private static final int __ID_uploadProgress = DbAttachment_.uploadProgress.id;


    public DbAttachmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbAttachment_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbAttachment entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity in three chained calls and sets the resulting ID on it.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final long put(DbAttachment entity) {
        // This opening call passes flag 1 and key 0, with the title string, three longs and three
        // ints. A null title or homeworkId sends ID 0, so nothing is written for it. homeworkId is
        // unboxed only after its null check, which avoids a NullPointerException.
        Cursor.collect313311(
                cursor, 0, 1,
                entity.getTitle() != null ? __ID_title : 0, entity.getTitle(),
                0, null,
                0, null,
                0, null,
                __ID_loadedBytes, entity.getLoadedBytes(),
                __ID_totalBytes, entity.getTotalBytes(),
                entity.getHomeworkId() != null ? __ID_homeworkId : 0, entity.getHomeworkId() != null ? entity.getHomeworkId() : 0,
                __ID_uiLoadingState, entity.getUiLoadingState(),
                __ID_loadingState, entity.getLoadingState(),
                __ID_linkType, entity.getLinkType(),
                0, 0.0F,
                0, 0.0
        );
        // This middle call passes flag 0 and fills four long slots. A null fileId or date is
        // skipped the same way, and a date is stored as its getTime() milliseconds.
        Cursor.collect004000(
                cursor, 0, 0,
                __ID_parentId, entity.getParentId(),
                entity.getFileId() != null ? __ID_fileId : 0, entity.getFileId() != null ? entity.getFileId() : 0,
                __ID_fileSize, entity.getFileSize(),
                entity.getDate() != null ? __ID_date : 0, entity.getDate() != null ? entity.getDate().getTime() : 0
        );
        // This closing call passes flag 2. It is the only call given the entity's own ID, and only
        // its result is used as the key. The two booleans are stored as 1 or 0.
        long id = collect004000(
                cursor, entity.getId(), 2,
                __ID_sendState, entity.getSendState(),
                __ID_uploadProgress, entity.getUploadProgress(),
                __ID_catalogContent, entity.getCatalogContent() ? 1 : 0,
                __ID_mainContent, entity.getMainContent() ? 1 : 0
        );
        // Writes the returned key back, so the object points at its stored record.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DbAttachment> {
        @Override
        public Cursor<DbAttachment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbAttachmentCursor(tx, cursor, boxStore);
        }
    }
}
