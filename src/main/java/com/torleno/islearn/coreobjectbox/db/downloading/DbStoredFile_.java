/*
 * Describes DbStoredFile to ObjectBox as entity 16 with nine properties. They are the id, a Long
 * fileId, three strings for directory, name and url, a file type and a loading state stored as
 * ints through converters, a long size and an int progress. The EntityInfo getters hand out these
 * static constants, and cursors come from DbStoredFileCursor.Factory.
 */
package com.torleno.islearn.coreobjectbox.db.downloading;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbStoredFile_ implements EntityInfo<DbStoredFile> {
  public static final String __DB_NAME = "DbStoredFile";

  public static final int __ENTITY_ID = 16;

  public static final String __ENTITY_NAME = "DbStoredFile";

  public static final Class<DbStoredFile> __ENTITY_CLASS = DbStoredFile.class;

  public static final CursorFactory<DbStoredFile> __CURSOR_FACTORY = new DbStoredFileCursor.Factory();

  static final DbStoredFileIdGetter __ID_GETTER = new DbStoredFileIdGetter();

  public static final DbStoredFile_ __INSTANCE = new DbStoredFile_();

  /**
   * This is ordinal 0 with property id 1.
   */
  public static final Property<DbStoredFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The Java type is the boxed Long rather than long, so this property can hold null.
   */
  public static final Property<DbStoredFile> fileId = new Property<>(__INSTANCE, 1, 2, Long.class, "fileId");

  /**
   * fileDir and fileName have property ids 9 and 10 but sit at ordinals 2 and 3, so look
   * properties up by id, not by position.
   */
  public static final Property<DbStoredFile> fileDir = new Property<>(__INSTANCE, 2, 9, String.class, "fileDir");

  public static final Property<DbStoredFile> fileName = new Property<>(__INSTANCE, 3, 10, String.class, "fileName");

  public static final Property<DbStoredFile> url = new Property<>(__INSTANCE, 4, 4, String.class, "url");

  public static final Property<DbStoredFile> fileType = new Property<>(__INSTANCE, 5, 5, int.class, "fileType", false, "fileType", FileTypeConverter.class, DbFileType.class);

  public static final Property<DbStoredFile> fileSize = new Property<>(__INSTANCE, 6, 6, long.class, "fileSize");

  /**
   * Uses the same LoadingStateConverter and DbLoadingState as DbLoadingProgress_.loadingState, so
   * both store the same int for a given state.
   */
  public static final Property<DbStoredFile> loadingState = new Property<>(__INSTANCE, 7, 7, int.class, "loadingState", false, "loadingState", LoadingStateConverter.class, DbLoadingState.class);

  /**
   * Unlike loadingState, this is a plain int with no converter.
   */
  public static final Property<DbStoredFile> loadingProgress = new Property<>(__INSTANCE, 8, 8, int.class, "loadingProgress");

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

  public static final Property<DbStoredFile> __ID_PROPERTY = id;

  public String getEntityName() {
    return "DbStoredFile";
  }

  public Class<DbStoredFile> getEntityClass() {
    return DbStoredFile.class;
  }

  public String getDbName() {
    return "DbStoredFile";
  }

  public Property<DbStoredFile>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<DbStoredFile> getIdProperty() {
    return __ID_PROPERTY;
  }

  public IdGetter<DbStoredFile> getIdGetter() {
    return __ID_GETTER;
  }

  public CursorFactory<DbStoredFile> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public int getEntityId() {
    // Must equal __ENTITY_ID, since the two are written as separate literals.
    return 16;
  }

  static final class DbStoredFileIdGetter implements IdGetter<DbStoredFile> {
    public long getId(DbStoredFile object) {
      return object.getId();
    }
  }
}
