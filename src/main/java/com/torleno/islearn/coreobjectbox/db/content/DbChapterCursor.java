/*
 * Writes DbChapter objects into the ObjectBox store. put first stores a pending progressData
 * target, then sends every field to the native cursor in four collect calls. The first call
 * carries PUT_FLAG_FIRST, and the last carries PUT_FLAG_COMPLETE with the entity's id and returns
 * the stored id. Field ids are cached from DbChapter_. Nullable values are passed with property id
 * 0 so that they are skipped. Two LoadingStateConverter instances turn DbLoadingState values into
 * ints.
 */
package com.torleno.islearn.coreobjectbox.db.content;

import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState;
import com.torleno.islearn.coreobjectbox.db.downloading.LoadingStateConverter;
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor class for {@link DbChapter}.
 */
@SuppressWarnings("unused")
public final class DbChapterCursor extends Cursor<DbChapter> {
    /**
     * Called by the store to bind a new cursor to a transaction and its native cursor handle.
     */
    static final class Factory implements CursorFactory<DbChapter> {
        @Override
        public Cursor<DbChapter> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbChapterCursor(tx, cursor, boxStore);
        }
    }

    private static final DbChapter_.DbChapterIdGetter ID_GETTER = DbChapter_.__ID_GETTER;

    /**
     * Property ids are copied from DbChapter_ once, so put reads plain ints instead of Property
     * objects.
     */
    private static final int __ID_uiLoadingState = DbChapter_.uiLoadingState.id;
    private static final int __ID_loadingState = DbChapter_.loadingState.id;
    private static final int __ID_loadedBytes = DbChapter_.loadedBytes.id;
    private static final int __ID_totalBytes = DbChapter_.totalBytes.id;
    private static final int __ID_catalogContent = DbChapter_.catalogContent.id;
    private static final int __ID_mainContent = DbChapter_.mainContent.id;

    private static final int __ID_progressDataId = DbChapter_.progressDataId.id;

    private static final int __ID_contentId = DbChapter_.contentId.id;
    private static final int __ID_title = DbChapter_.title.id;
    private static final int __ID_titleLower = DbChapter_.titleLower.id;
    private static final int __ID_description = DbChapter_.description.id;
    private static final int __ID_orderNumber = DbChapter_.orderNumber.id;
    private static final int __ID_available = DbChapter_.available.id;
    private static final int __ID_unlockDate = DbChapter_.unlockDate.id;
    private static final int __ID_dueDate = DbChapter_.dueDate.id;
    private static final int __ID_duration = DbChapter_.duration.id;
    private static final int __ID_spentTime = DbChapter_.spentTime.id;
    private static final int __ID_offline = DbChapter_.offline.id;
    private static final int __ID_lockAfterDueDate = DbChapter_.lockAfterDueDate.id;
    private static final int __ID_completed = DbChapter_.completed.id;
    private static final int __ID_waitingSync = DbChapter_.waitingSync.id;
    private static final int __ID_expanded = DbChapter_.expanded.id;
    private static final int __ID_isBuiltin = DbChapter_.isBuiltin.id;

    /**
     * One converter per converted property: this one serves uiLoadingState and the next serves
     * loadingState.
     */
    private final LoadingStateConverter uiLoadingStateConverter = new LoadingStateConverter();
    private final LoadingStateConverter loadingStateConverter = new LoadingStateConverter();

    public DbChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbChapter_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbChapter entity) {
        return ID_GETTER.getId(entity);
    }

    private void attachEntity(DbChapter entity) {
        // Gives the entity this store, which its relation fields need in order to resolve targets
        // later.
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbChapter entity) {
        ToOne<DbProgressData> progressData = entity.progressData;
        // If the relation holds a target that must be stored first, it is put through a
        // DbProgressData cursor in the same transaction, so that getTargetId returns a real id in
        // the second collect call; try-with-resources closes that cursor.
        if (progressData != null && progressData.internalRequiresPutTarget()) {
            try (Cursor<DbProgressData> targetCursor = getRelationTargetCursor(DbProgressData.class)) {
                progressData.internalPutTarget(targetCursor);
            }
        }

        String title = entity.getTitle();
        // A property id of 0 tells collect to skip the slot, so a null title is left absent rather
        // than written.
        int __id3 = title != null ? __ID_title : 0;
        String titleLower = entity.getTitleLower();
        int __id4 = titleLower != null ? __ID_titleLower : 0;
        String description = entity.getDescription();
        int __id5 = description != null ? __ID_description : 0;
        DbLoadingState uiLoadingState = entity.getUiLoadingState();
        int __id6 = uiLoadingState != null ? __ID_uiLoadingState : 0;
        // The converter only runs on non-null states; 0 is just a placeholder that is ignored
        // because __id6 is then 0.
        int uiLoadingState_ = uiLoadingState != null ? uiLoadingStateConverter.convertToDatabaseValue(uiLoadingState) : 0;
        DbLoadingState loadingState = entity.getLoadingState();
        int __id7 = loadingState != null ? __ID_loadingState : 0;
        int loadingState_ = loadingState != null ? loadingStateConverter.convertToDatabaseValue(loadingState) : 0;

        // The first call fills three string slots, one unused byte-array slot, three long slots
        // (loadedBytes, totalBytes, contentId), three int slots, and unused float and double
        // slots.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id3, title, __id4, titleLower, __id5, description,
            0, null, __ID_loadedBytes, entity.getLoadedBytes(), __ID_totalBytes, entity.getTotalBytes(),
            __ID_contentId, entity.getContentId(), __id6, __id6 != 0 ? uiLoadingState_ : 0,
            __id7, __id7 != 0 ? loadingState_ : 0, __ID_orderNumber, entity.getOrderNumber(),
            0, 0.0f,
            0, 0.0);

        // Dates are written as epoch milliseconds through getTime, only when they are non-null.
        Date unlockDate = entity.getUnlockDate();
        int __id8 = unlockDate != null ? __ID_unlockDate : 0;
        Date dueDate = entity.getDueDate();
        int __id9 = dueDate != null ? __ID_dueDate : 0;
        Integer duration = entity.getDuration();
        int __id10 = duration != null ? __ID_duration : 0;
        Integer spentTime = entity.getSpentTime();
        int __id11 = spentTime != null ? __ID_spentTime : 0;

        // The second call continues the same put with flags 0: it carries no strings, but does
        // carry the progressData target id, the two dates, duration, spentTime and catalogContent,
        // with each boolean sent as 1 or 0.
        collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null,
            0, null,
            __ID_progressDataId, entity.progressData.getTargetId(),
            __id8, __id8 != 0 ? unlockDate.getTime() : 0, __id9, __id9 != 0 ? dueDate.getTime() : 0,
            __id10, __id10 != 0 ? duration : 0, __id11, __id11 != 0 ? spentTime : 0,
            __ID_catalogContent, entity.getCatalogContent() ? 1 : 0,
            0, 0.0f,
            0, 0.0);

        // This call and the next each carry four more booleans, each written as 1 or 0.
        collect004000(cursor, 0, 0,
            __ID_mainContent, entity.getMainContent() ? 1 : 0,
            __ID_available, entity.getAvailable() ? 1 : 0,
            __ID_offline, entity.getOffline() ? 1 : 0,
            __ID_lockAfterDueDate, entity.getLockAfterDueDate() ? 1 : 0);

        // Only this final call passes the entity id and PUT_FLAG_COMPLETE; it returns the id the
        // store used, which is a newly assigned one when the entity's id is 0.
        long insertedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __ID_completed, entity.getCompleted() ? 1 : 0,
            __ID_waitingSync, entity.getWaitingSync() ? 1 : 0,
            __ID_expanded, entity.getExpanded() ? 1 : 0,
            __ID_isBuiltin, entity.isBuiltin() ? 1 : 0);
        // Writing the id back makes a later put of the same object update its record instead of
        // inserting a new one.
        entity.setId(insertedId);
        attachEntity(entity);
        return insertedId;
    }
}
