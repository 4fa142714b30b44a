/*
 * Writes DbMaterialDownload objects in two native calls: the first opens the put with three
 * strings and the numeric fields, and the second adds createdAt, closes the put and returns the id
 * the store assigned. The state and date go through converter instances held by the cursor, with
 * DbDownloadStateConverter storing the state's name and ZonedDateTimeConverter turning createdAt
 * into a string.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

/**
 * Cursor class for {@link DbMaterialDownload}.
 */
public final class DbMaterialDownloadCursor extends Cursor<DbMaterialDownload> {
    static final class Factory implements CursorFactory<DbMaterialDownload> {
        @Override
        public Cursor<DbMaterialDownload> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbMaterialDownloadCursor(tx, cursor, boxStore);
        }
    }

    private static final DbMaterialDownload_.DbMaterialDownloadIdGetter ID_GETTER = DbMaterialDownload_.__ID_GETTER;

    private static final int __ID_materialId = DbMaterialDownload_.materialId.id;
    private static final int __ID_filePath = DbMaterialDownload_.filePath.id;
    private static final int __ID_downloadedState = DbMaterialDownload_.downloadedState.id;
    private static final int __ID_downloadedProgress = DbMaterialDownload_.downloadedProgress.id;
    private static final int __ID_isHidden = DbMaterialDownload_.isHidden.id;
    private static final int __ID_downloadId = DbMaterialDownload_.downloadId.id;
    private static final int __ID_createdAt = DbMaterialDownload_.createdAt.id;

    /**
     * Held per cursor and reused for every put made through it.
     */
    private final DbDownloadStateConverter downloadedStateConverter = new DbDownloadStateConverter();
    private final ZonedDateTimeConverter createdAtConverter = new ZonedDateTimeConverter();

    public DbMaterialDownloadCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbMaterialDownload_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbMaterialDownload entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbMaterialDownload entity) {
        String materialId = entity.getMaterialId();
        // Each nullable field gets property id 0 when null, which makes the collect call skip that
        // slot, so nulls are left unwritten.
        int __id1 = materialId != null ? __ID_materialId : 0;
        String filePath = entity.getFilePath();
        int __id2 = filePath != null ? __ID_filePath : 0;
        DbDownloadState downloadedState = entity.getDownloadedState();
        int __id3 = downloadedState != null ? __ID_downloadedState : 0;
        ZonedDateTime createdAt = entity.getCreatedAt();
        int __id4 = createdAt != null ? __ID_createdAt : 0;

        // Opens the put with PUT_FLAG_FIRST and id 0, since only the closing call passes the real
        // id; isHidden goes as 1 or 0.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, materialId,
            __id2, filePath,
            __id3, __id3 != 0 ? downloadedStateConverter.convertToDatabaseValue(downloadedState) : null,
            0, null, __ID_downloadId, entity.getDownloadId(), 0, 0, 0, 0,
            __ID_downloadedProgress, entity.getDownloadedProgress(),
            __ID_isHidden, entity.isHidden() ? 1 : 0,
            0, 0,
            0, 0.0f, 0, 0.0);
        // createdAt is a fourth string and the three string slots above are taken, so it comes in
        // this closing call, which sets PUT_FLAG_COMPLETE, passes entity.getId() and returns the
        // assigned id.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, __id4 != 0 ? createdAtConverter.convertToDatabaseValue(createdAt) : null,
            0, null,
            0, null,
            0, null);

        // Writing the id back lets a later put of this object update the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
