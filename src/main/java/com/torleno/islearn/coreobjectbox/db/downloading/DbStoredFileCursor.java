/*
 * Writes DbStoredFile objects into the store in one call: three strings, the file id and size, and
 * the file type, loading state and progress as ints. The two enum fields go through converters
 * that each cursor owns, and the stored id is written back to the object. Property ids are read
 * once from DbStoredFile_.
 */
package com.torleno.islearn.coreobjectbox.db.downloading;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbStoredFile}.
 */
public final class DbStoredFileCursor extends Cursor<DbStoredFile> {
    static final class Factory implements CursorFactory<DbStoredFile> {
        @Override
        public Cursor<DbStoredFile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbStoredFileCursor(tx, cursor, boxStore);
        }
    }

    private static final DbStoredFile_.DbStoredFileIdGetter ID_GETTER = DbStoredFile_.__ID_GETTER;

    private static final int __ID_fileId = DbStoredFile_.fileId.id;
    private static final int __ID_fileDir = DbStoredFile_.fileDir.id;
    private static final int __ID_fileName = DbStoredFile_.fileName.id;
    private static final int __ID_url = DbStoredFile_.url.id;
    private static final int __ID_fileType = DbStoredFile_.fileType.id;
    private static final int __ID_fileSize = DbStoredFile_.fileSize.id;
    private static final int __ID_loadingState = DbStoredFile_.loadingState.id;
    private static final int __ID_loadingProgress = DbStoredFile_.loadingProgress.id;

    /**
     * Created with the cursor and reused for each of its puts.
     */
    private final FileTypeConverter fileTypeConverter = new FileTypeConverter();
    private final LoadingStateConverter loadingStateConverter = new LoadingStateConverter();

    public DbStoredFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbStoredFile_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbStoredFile entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbStoredFile entity) {
        Long fileId = entity.getFileId();
        // fileId is a nullable Long, so a null gets property id 0 and is left out instead of being
        // stored as 0.
        int __id1 = fileId != null ? __ID_fileId : 0;
        String fileDir = entity.getFileDir();
        int __id2 = fileDir != null ? __ID_fileDir : 0;
        String fileName = entity.getFileName();
        int __id3 = fileName != null ? __ID_fileName : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? __ID_url : 0;
        DbFileType fileType = entity.getFileType();
        int __id5 = fileType != null ? __ID_fileType : 0;
        DbLoadingState loadingState = entity.getLoadingState();
        int __id6 = loadingState != null ? __ID_loadingState : 0;

        // fileDir, fileName and url take the three string slots, fileId and fileSize two long
        // slots, and fileType, loadingState and loadingProgress the three int slots; converters
        // run only for non-null enums. A put with id 0 gets a new id from the store.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id2, fileDir, __id3, fileName, __id4, url,
            0, null, __id1, __id1 != 0 ? fileId : 0, __ID_fileSize, entity.getFileSize(), 0, 0,
            __id5, __id5 != 0 ? fileTypeConverter.convertToDatabaseValue(fileType) : 0,
            __id6, __id6 != 0 ? loadingStateConverter.convertToDatabaseValue(loadingState) : 0,
            __ID_loadingProgress, entity.getLoadingProgress(),
            0, 0.0f, 0, 0.0);

        // The object carries the stored id afterwards, so a later put updates the same row instead
        // of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
