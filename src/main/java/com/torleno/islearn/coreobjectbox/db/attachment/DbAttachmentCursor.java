/*
 * Writes DbAttachment objects into an ObjectBox store through the cursor of a transaction. put
 * reads every property and uses 0 as the property id for any that is null, so that slot is
 * skipped. It turns the enums into ints through their converters, the Date into milliseconds and
 * booleans into 1 or 0. It then streams the values in three collect calls that run from
 * PUT_FLAG_FIRST to PUT_FLAG_COMPLETE. The last call returns the id the store used, which is
 * written back onto the entity.
 */
package com.torleno.islearn.coreobjectbox.db.attachment;

import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState;
import com.torleno.islearn.coreobjectbox.db.downloading.LoadingStateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link DbAttachment}.
 */
public final class DbAttachmentCursor extends Cursor<DbAttachment> {
    /**
     * Lets the store build a cursor of this entity for a transaction; the long is the native
     * cursor handle that the new cursor passes to its collect calls.
     */
    static final class Factory implements CursorFactory<DbAttachment> {
        @Override
        public Cursor<DbAttachment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbAttachmentCursor(tx, cursor, boxStore);
        }
    }

    private static final DbAttachment_.DbAttachmentIdGetter ID_GETTER = DbAttachment_.__ID_GETTER;

    /**
     * Property ids read once from DbAttachment_; put tags each value with one of them, and a 0 in
     * that position means no value.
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

    /**
     * One converter per enum property; each one maps its enum to the int that is stored.
     */
    private final LoadingStateConverter uiLoadingStateConverter = new LoadingStateConverter();
    private final LoadingStateConverter loadingStateConverter = new LoadingStateConverter();
    private final AttachmentLinkTypeConverter linkTypeConverter = new AttachmentLinkTypeConverter();
    private final AttachmentSendStateConverter sendStateConverter = new AttachmentSendStateConverter();

    public DbAttachmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbAttachment_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbAttachment entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbAttachment entity) {
        // An id is set only when the value is non-null. For example, a null fileId leaves __id5 at
        // 0, so nothing is stored for it, while fileId 42 is written under __ID_fileId.
        DbLoadingState uiLoadingState = entity.getUiLoadingState();
        int __id1 = uiLoadingState != null ? __ID_uiLoadingState : 0;
        DbLoadingState loadingState = entity.getLoadingState();
        int __id2 = loadingState != null ? __ID_loadingState : 0;
        Long homeworkId = entity.getHomeworkId();
        int __id3 = homeworkId != null ? __ID_homeworkId : 0;
        DbAttachmentLinkType linkType = entity.getLinkType();
        int __id4 = linkType != null ? __ID_linkType : 0;
        Long fileId = entity.getFileId();
        int __id5 = fileId != null ? __ID_fileId : 0;
        Date date = entity.getDate();
        int __id6 = date != null ? __ID_date : 0;
        String title = entity.getTitle();
        int __id7 = title != null ? __ID_title : 0;
        DbAttachmentSendState sendState = entity.getSendState();
        int __id8 = sendState != null ? __ID_sendState : 0;

        // Opening call, flagged PUT_FLAG_FIRST and keyed 0 because only the completing call
        // carries the id. It fills the title string slot, three long slots and three int slots.
        // The ternaries evaluate homeworkId and the converters only when the value is non-null, so
        // a null homeworkId is never unboxed.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id7, title, 0, null, 0, null,
            0, null,
            __ID_loadedBytes, entity.getLoadedBytes(),
            __ID_totalBytes, entity.getTotalBytes(),
            __id3, __id3 != 0 ? homeworkId : 0,
            __id1, __id1 != 0 ? uiLoadingStateConverter.convertToDatabaseValue(uiLoadingState) : 0,
            __id2, __id2 != 0 ? loadingStateConverter.convertToDatabaseValue(loadingState) : 0,
            __ID_catalogContent, entity.getCatalogContent() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // Middle call with four long slots; date is stored as its millisecond time and read only
        // when it is non-null.
        collect004000(cursor, 0, 0,
            __ID_parentId, entity.getParentId(),
            __id5, __id5 != 0 ? fileId : 0,
            __ID_fileSize, entity.getFileSize(),
            __id6, __id6 != 0 ? date.getTime() : 0);
        // Completing call keyed by the entity's id: 0 makes the store assign a new id, and any
        // other id overwrites that record.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __ID_mainContent, entity.getMainContent() ? 1 : 0,
            __id4, __id4 != 0 ? linkTypeConverter.convertToDatabaseValue(linkType) : 0,
            __id8, __id8 != 0 ? sendStateConverter.convertToDatabaseValue(sendState) : 0,
            __ID_uploadProgress, entity.getUploadProgress());

        // Written back so the caller's object carries the assigned id, and a later put of it
        // updates instead of inserting.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
