/*
 * Writes DbStoredFile entities through an ObjectBox cursor. Property ids are read once from
 * DbStoredFile_. put packs every field into a single collect313311 call and then copies the id the
 * store returned back onto the entity. The nested Factory is what DbStoredFile_ hands out, so the
 * store can build one of these cursors for a transaction.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbStoredFileCursor extends Cursor<DbStoredFile> {

    private static final DbStoredFile_.DbStoredFileIdGetter ID_GETTER = DbStoredFile_.__ID_GETTER;

    /**
     * These cache property ids, not ordinals: fileDir resolves to 9 and fileName to 10, although
     * they are third and fourth in the property list.
     */
    private static final int __ID_fileId = DbStoredFile_.fileId.id;
    private static final int __ID_fileDir = DbStoredFile_.fileDir.id;
    private static final int __ID_fileName = DbStoredFile_.fileName.id;
    private static final int __ID_url = DbStoredFile_.url.id;
    private static final int __ID_fileType = DbStoredFile_.fileType.id;
    private static final int __ID_fileSize = DbStoredFile_.fileSize.id;
    private static final int __ID_loadingState = DbStoredFile_.loadingState.id;
    private static final int __ID_loadingProgress = DbStoredFile_.loadingProgress.id;

    public DbStoredFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbStoredFile_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbStoredFile entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbStoredFile entity) {
        String fileDir = entity.getFileDir();
        // Passing 0 as a slot's id makes collect skip that slot, so a null string is left out
        // rather than written.
        int __id2 = fileDir != null ? __ID_fileDir : 0;
        String fileName = entity.getFileName();
        int __id3 = fileName != null ? __ID_fileName : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? __ID_url : 0;

        Long fileId = entity.getFileId();
        // fileId is a boxed Long, so it can be null and then gets the same skip treatment as the
        // strings.
        int __id1 = fileId != null ? __ID_fileId : 0;

        // The three string slots take the directory, name and url, and the byte-array slot is
        // unused. The long slots take fileId, fileSize and the int fileType widened to long. The
        // int slots take the two loading fields, and the float and double slots get id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, fileDir, __id3, fileName, __id4, url, 0, null,
                __id1, __id1 != 0 ? fileId : 0, __ID_fileSize, entity.getFileSize(), __ID_fileType, entity.getFileType(),
                __ID_loadingState, entity.getLoadingState(), __ID_loadingProgress, entity.getLoadingProgress(), 0, 0,
                0, 0, 0, 0);
        // Writing the returned id back means a later put of the same object updates that record
        // instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }


    static final class Factory implements CursorFactory<DbStoredFile> {
        @Override
        public Cursor<DbStoredFile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbStoredFileCursor(tx, cursor, boxStore);
        }
    }
}
