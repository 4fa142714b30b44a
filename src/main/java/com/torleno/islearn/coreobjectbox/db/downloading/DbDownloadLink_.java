/*
 * Registers DbDownloadLink with ObjectBox as entity 26 with six properties: the id, a parent and a
 * child each stored as a converted DbItemType plus a long id, and an int active value.
 * DbDownloadLinkCursor reads its property ids from these constants. The EntityInfo getters return
 * the static fields or matching literals.
 */
package com.torleno.islearn.coreobjectbox.db.downloading;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbDownloadLink_ implements EntityInfo<DbDownloadLink> {
  public static final String __DB_NAME = "DbDownloadLink";

  public static final int __ENTITY_ID = 26;

  public static final String __ENTITY_NAME = "DbDownloadLink";

  public static final Class<DbDownloadLink> __ENTITY_CLASS = DbDownloadLink.class;

  public static final CursorFactory<DbDownloadLink> __CURSOR_FACTORY = new DbDownloadLinkCursor.Factory();

  static final DbDownloadLinkIdGetter __ID_GETTER = new DbDownloadLinkIdGetter();

  public static final DbDownloadLink_ __INSTANCE = new DbDownloadLink_();

  /**
   * This is ordinal 0 with property id 5. The ordinals follow the field order but the ids do not,
   * and writes go by the id.
   */
  public static final Property<DbDownloadLink> id = new Property<>(__INSTANCE, 0, 5, long.class, "id", true, "id");

  /**
   * parentType and childType both use ItemTypeConverter, so a given DbItemType is stored as the
   * same int in either field.
   */
  public static final Property<DbDownloadLink> parentType = new Property<>(__INSTANCE, 1, 6, int.class, "parentType", false, "parentType", ItemTypeConverter.class, DbItemType.class);

  public static final Property<DbDownloadLink> parentId = new Property<>(__INSTANCE, 2, 2, long.class, "parentId");

  public static final Property<DbDownloadLink> childType = new Property<>(__INSTANCE, 3, 7, int.class, "childType", false, "childType", ItemTypeConverter.class, DbItemType.class);

  public static final Property<DbDownloadLink> childId = new Property<>(__INSTANCE, 4, 3, long.class, "childId");

  /**
   * A plain int with no converter, so the stored value is exactly what getActive returns.
   */
  public static final Property<DbDownloadLink> active = new Property<>(__INSTANCE, 5, 8, int.class, "active");

  @SuppressWarnings("unchecked")
  public static final Property<DbDownloadLink>[] __ALL_PROPERTIES = new Property[]{
      id,
      parentType,
      parentId,
      childType,
      childId,
      active
  };

  public static final Property<DbDownloadLink> __ID_PROPERTY = id;

  public String getEntityName() {
    return "DbDownloadLink";
  }

  public Class<DbDownloadLink> getEntityClass() {
    return DbDownloadLink.class;
  }

  public String getDbName() {
    return "DbDownloadLink";
  }

  public Property<DbDownloadLink>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<DbDownloadLink> getIdProperty() {
    return __ID_PROPERTY;
  }

  public IdGetter<DbDownloadLink> getIdGetter() {
    return __ID_GETTER;
  }

  public CursorFactory<DbDownloadLink> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public int getEntityId() {
    // Must match __ENTITY_ID, which is declared separately with the same value.
    return 26;
  }

  /**
   * DbDownloadLinkCursor.getId delegates to this through __ID_GETTER.
   */
  static final class DbDownloadLinkIdGetter implements IdGetter<DbDownloadLink> {
    public long getId(DbDownloadLink object) {
      return object.getId();
    }
  }
}
