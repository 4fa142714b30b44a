/*
 * Tells ObjectBox how DbLoadingProgress is laid out: entity id 30, six properties, the id getter,
 * and the factory that builds DbLoadingProgressCursor. Each Property constant carries both an
 * ordinal and a property id. The cursor writes by the id, while __ALL_PROPERTIES lists them in
 * ordinal order. Two of the properties hold enums stored as ints through converters.
 */
package com.torleno.islearn.coreobjectbox.db.downloading;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbLoadingProgress_ implements EntityInfo<DbLoadingProgress> {
  public static final String __DB_NAME = "DbLoadingProgress";

  /**
   * getEntityId repeats this value as a literal, so change both together.
   */
  public static final int __ENTITY_ID = 30;

  public static final String __ENTITY_NAME = "DbLoadingProgress";

  public static final Class<DbLoadingProgress> __ENTITY_CLASS = DbLoadingProgress.class;

  public static final CursorFactory<DbLoadingProgress> __CURSOR_FACTORY = new DbLoadingProgressCursor.Factory();

  static final DbLoadingProgressIdGetter __ID_GETTER = new DbLoadingProgressIdGetter();

  /**
   * Must stay above the Property fields, which take it as their first argument and would see null
   * during static initialisation if it came later.
   */
  public static final DbLoadingProgress_ __INSTANCE = new DbLoadingProgress_();

  public static final Property<DbLoadingProgress> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<DbLoadingProgress> itemType = new Property<>(__INSTANCE, 1, 2, int.class, "itemType", false, "itemType", ItemTypeConverter.class, DbItemType.class);

  public static final Property<DbLoadingProgress> itemId = new Property<>(__INSTANCE, 2, 3, long.class, "itemId");

  /**
   * This is property id 5, and no property here uses 4. The ids are not contiguous, so never
   * derive one from the ordinal.
   */
  public static final Property<DbLoadingProgress> loadingState = new Property<>(__INSTANCE, 3, 5, int.class, "loadingState", false, "loadingState", LoadingStateConverter.class, DbLoadingState.class);

  public static final Property<DbLoadingProgress> loadedBytes = new Property<>(__INSTANCE, 4, 6, long.class, "loadedBytes");

  public static final Property<DbLoadingProgress> totalBytes = new Property<>(__INSTANCE, 5, 7, long.class, "totalBytes");

  /**
   * The order matches the ordinals 0 to 5 given to each property.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DbLoadingProgress>[] __ALL_PROPERTIES = new Property[]{
      id,
      itemType,
      itemId,
      loadingState,
      loadedBytes,
      totalBytes
  };

  public static final Property<DbLoadingProgress> __ID_PROPERTY = id;

  public String getEntityName() {
    return "DbLoadingProgress";
  }

  public Class<DbLoadingProgress> getEntityClass() {
    return DbLoadingProgress.class;
  }

  public String getDbName() {
    return "DbLoadingProgress";
  }

  public Property<DbLoadingProgress>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<DbLoadingProgress> getIdProperty() {
    return __ID_PROPERTY;
  }

  public IdGetter<DbLoadingProgress> getIdGetter() {
    return __ID_GETTER;
  }

  public CursorFactory<DbLoadingProgress> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public int getEntityId() {
    return 30;
  }

  /**
   * DbLoadingProgressCursor.getId reaches this through __ID_GETTER.
   */
  static final class DbLoadingProgressIdGetter implements IdGetter<DbLoadingProgress> {
    public long getId(DbLoadingProgress object) {
      return object.getId();
    }
  }
}
