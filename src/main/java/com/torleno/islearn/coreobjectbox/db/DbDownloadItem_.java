/*
 * Describes the DbDownloadItem entity to ObjectBox: its name, entity ID, class, cursor factory, ID
 * getter and six properties. DbDownloadItemCursor copies property IDs and the ID getter from these
 * statics, and each EntityInfo getter returns one of them.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbDownloadItem_ implements EntityInfo<DbDownloadItem> {
  public static final String __DB_NAME = "DbDownloadItem";

  public static final int __ENTITY_ID = 25;

  public static final String __ENTITY_NAME = "DbDownloadItem";

  public static final Class<DbDownloadItem> __ENTITY_CLASS = DbDownloadItem.class;

  public static final CursorFactory<DbDownloadItem> __CURSOR_FACTORY = new DbDownloadItemCursor.Factory();

  static final DbDownloadItemIdGetter __ID_GETTER = new DbDownloadItemIdGetter();

  /**
   * __INSTANCE is declared before the Property fields because static initializers run top to
   * bottom and each Property takes __INSTANCE. Placed below them, it would still be null.
   */
  public final static DbDownloadItem_ __INSTANCE = new DbDownloadItem_();

  /**
   * After __INSTANCE come the ordinal (the index in __ALL_PROPERTIES), the property ID, the Java
   * type and the name. The true flag marks id as the key, and __ID_PROPERTY also points to it.
   */
  public final static Property<DbDownloadItem> id = new Property<DbDownloadItem>(__INSTANCE, 0, 3, long.class, "id", true, "id");

  public final static Property<DbDownloadItem> type = new Property<DbDownloadItem>(__INSTANCE, 1, 1, int.class, "type");

  public final static Property<DbDownloadItem> itemId = new Property<DbDownloadItem>(__INSTANCE, 2, 8, long.class, "itemId");

  public final static Property<DbDownloadItem> itemLoadedBytes = new Property<DbDownloadItem>(__INSTANCE, 3, 9, long.class, "itemLoadedBytes");

  public final static Property<DbDownloadItem> itemTotalBytes = new Property<DbDownloadItem>(__INSTANCE, 4, 10, long.class, "itemTotalBytes");

  public final static Property<DbDownloadItem> downloadProgressState = new Property<DbDownloadItem>(__INSTANCE, 5, 13, int.class, "downloadProgressState");

  /**
   * This array must follow every Property field, so that none is captured as null. Its element
   * order matches the ordinals 0 to 5.
   */
  @SuppressWarnings("unchecked")
  public final static Property<DbDownloadItem>[] __ALL_PROPERTIES = new Property[]{
      id,
      type,
      itemId,
      itemLoadedBytes,
      itemTotalBytes,
      downloadProgressState
  };

  public final static Property<DbDownloadItem> __ID_PROPERTY = id;

  @Override
  public Class<DbDownloadItem> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<DbDownloadItem>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DbDownloadItem> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbDownloadItem> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbDownloadItem> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    // A literal copy of __DB_NAME, so a rename has to change both.
    return "DbDownloadItem";
  }

  @Override
  public int getEntityId() {
    // A literal copy of __ENTITY_ID; keep the two equal.
    return 25;
  }

  static final class DbDownloadItemIdGetter implements IdGetter<DbDownloadItem> {
    @Override
    public long getId(DbDownloadItem object) {
      return object.getId();
    }
  }
}
