/*
 * Describes the DbDownloadItem entity to ObjectBox: its names, entity id 25, its six properties,
 * how to read an object's id and how to open a cursor for it. The Property constants also serve as
 * query handles and supply the ids that DbDownloadItemCursor caches. Every EntityInfo getter
 * returns one of these static constants or an equal literal.
 */
package com.torleno.islearn.coreobjectbox.db.downloading;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbDownloadItem_ implements EntityInfo<DbDownloadItem> {
  public static final String __DB_NAME = "DbDownloadItem";

  /**
   * getEntityId returns the literal 25 rather than this constant, so the two must be changed
   * together.
   */
  public static final int __ENTITY_ID = 25;

  public static final String __ENTITY_NAME = "DbDownloadItem";

  public static final Class<DbDownloadItem> __ENTITY_CLASS = DbDownloadItem.class;

  public static final CursorFactory<DbDownloadItem> __CURSOR_FACTORY = new DbDownloadItemCursor.Factory();

  static final DbDownloadItemIdGetter __ID_GETTER = new DbDownloadItemIdGetter();

  /**
   * Must be declared before the Property fields because each one is built with it. Static fields
   * initialise in textual order, so moving this below them would hand them null.
   */
  public static final DbDownloadItem_ __INSTANCE = new DbDownloadItem_();

  /**
   * The arguments are entity, ordinal, property id, Java type, name, id flag and stored name. Here
   * the ordinal is 0 and the property id is 3, and the cursor writes by the id, not the ordinal.
   */
  public static final Property<DbDownloadItem> id = new Property<>(__INSTANCE, 0, 3, long.class, "id", true, "id");

  /**
   * Stored as an int and read back as DbItemType through ItemTypeConverter.
   */
  public static final Property<DbDownloadItem> type = new Property<>(__INSTANCE, 1, 1, int.class, "type", false, "type", ItemTypeConverter.class, DbItemType.class);

  public static final Property<DbDownloadItem> itemId = new Property<>(__INSTANCE, 2, 8, long.class, "itemId");

  public static final Property<DbDownloadItem> itemLoadedBytes = new Property<>(__INSTANCE, 3, 9, long.class, "itemLoadedBytes");

  public static final Property<DbDownloadItem> itemTotalBytes = new Property<>(__INSTANCE, 4, 10, long.class, "itemTotalBytes");

  public static final Property<DbDownloadItem> downloadProgressState = new Property<>(__INSTANCE, 5, 13, int.class, "downloadProgressState", false, "downloadProgressState", DownloadProgressStateConverter.class, DbDownloadProgressState.class);

  @SuppressWarnings("unchecked")
  public static final Property<DbDownloadItem>[] __ALL_PROPERTIES = new Property[]{
      id,
      type,
      itemId,
      itemLoadedBytes,
      itemTotalBytes,
      downloadProgressState
  };

  public static final Property<DbDownloadItem> __ID_PROPERTY = id;

  public String getEntityName() {
    return "DbDownloadItem";
  }

  public Class<DbDownloadItem> getEntityClass() {
    return DbDownloadItem.class;
  }

  public String getDbName() {
    return "DbDownloadItem";
  }

  public Property<DbDownloadItem>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<DbDownloadItem> getIdProperty() {
    return __ID_PROPERTY;
  }

  public IdGetter<DbDownloadItem> getIdGetter() {
    return __ID_GETTER;
  }

  public CursorFactory<DbDownloadItem> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public int getEntityId() {
    return 25;
  }

  static final class DbDownloadItemIdGetter implements IdGetter<DbDownloadItem> {
    public long getId(DbDownloadItem object) {
      return object.getId();
    }
  }
}
