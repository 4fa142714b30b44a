/*
 * Describes the DbStoredFile entity to ObjectBox with a shared instance, nine Property
 * descriptors, an id getter and a cursor factory. DbStoredFileCursor reads the .id of these
 * descriptors when it writes rows, so the numbers here decide which column receives each value.
 * Static fields are set up in declaration order, so the instance comes first and the array and id
 * property reuse the finished descriptors. Every EntityInfo method returns one of the static
 * fields.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbStoredFile_ implements EntityInfo<DbStoredFile> {

    // Must be initialized before the properties that refer to it
    public static final DbStoredFile_ __INSTANCE = new DbStoredFile_();

    /**
     * The first number is the ordinal (0, the first entry of __ALL_PROPERTIES) and the second is
     * the property id. The true marks the primary key.
     */
    public static final Property<DbStoredFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Declared as Long.class rather than long.class because the entity field is boxed and may be
     * null; the cursor then omits it.
     */
    public static final Property<DbStoredFile> fileId = new Property<>(__INSTANCE, 1, 2, Long.class, "fileId");
    /**
     * Ordinals and ids need not match: fileDir has ordinal 2 but id 9, and fileName has ordinal 3
     * but id 10. Every other property keeps equal numbers from url onward (4/4 up to 8/8).
     */
    public static final Property<DbStoredFile> fileDir = new Property<>(__INSTANCE, 2, 9, String.class, "fileDir");
    public static final Property<DbStoredFile> fileName = new Property<>(__INSTANCE, 3, 10, String.class, "fileName");
    public static final Property<DbStoredFile> url = new Property<>(__INSTANCE, 4, 4, String.class, "url");
    public static final Property<DbStoredFile> fileType = new Property<>(__INSTANCE, 5, 5, int.class, "fileType");
    public static final Property<DbStoredFile> fileSize = new Property<>(__INSTANCE, 6, 6, long.class, "fileSize");
    public static final Property<DbStoredFile> loadingState = new Property<>(__INSTANCE, 7, 7, int.class, "loadingState");
    public static final Property<DbStoredFile> loadingProgress = new Property<>(__INSTANCE, 8, 8, int.class, "loadingProgress");

    /**
     * Entries follow the ordinals 0 to 8, so the index of each descriptor here equals its second
     * constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbStoredFile>[] __ALL_PROPERTIES = new Property[]{
            id,
            fileId,
            fileDir,
            fileName,
            url,
            fileType,
            fileSize,
            loadingState,
            loadingProgress
    };
    static final DbStoredFileIdGetter __ID_GETTER = new DbStoredFileIdGetter();
    public static final Property<DbStoredFile> __ID_PROPERTY = id;

    @Override
    public Class<DbStoredFile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<DbStoredFile> __ENTITY_CLASS = DbStoredFile.class;
    /**
     * The store gets cursors for this entity only through this factory, via getCursorFactory.
     */
    public static final CursorFactory<DbStoredFile> __CURSOR_FACTORY = new DbStoredFileCursor.Factory();

    @Override
    public Property<DbStoredFile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbStoredFile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return "DbStoredFile";
    }

    @Override
    public IdGetter<DbStoredFile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbStoredFile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __DB_NAME = "DbStoredFile";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "DbStoredFile";

    /**
     * Returns the entity's id field, which DbStoredFileCursor.put sets to the assigned id after
     * each write.
     */
    static final class DbStoredFileIdGetter implements IdGetter<DbStoredFile> {
        @Override
        public long getId(DbStoredFile object) {
            return object.getId();
        }
    }

}
