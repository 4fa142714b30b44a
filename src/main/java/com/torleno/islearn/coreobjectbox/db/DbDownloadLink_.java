/*
 * Describes the DbDownloadLink entity to ObjectBox: its name, entity ID, class, cursor factory, ID
 * getter and six properties. DbDownloadLinkCursor and the EntityInfo getters read all of these
 * from the statics.
 */
package com.torleno.islearn.coreobjectbox.db;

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

  /**
   * __INSTANCE is kept above the Property fields because static initializers run in order and
   * every Property takes __INSTANCE. Declared later, it would be null.
   */
  public final static DbDownloadLink_ __INSTANCE = new DbDownloadLink_();

  /**
   * After __INSTANCE come the ordinal, the property ID, the Java type and the name. The true flag
   * marks the key property, which is also exposed as __ID_PROPERTY.
   */
  public final static Property<DbDownloadLink> id = new Property<DbDownloadLink>(__INSTANCE, 0, 5, long.class, "id", true, "id");

  public final static Property<DbDownloadLink> parentType = new Property<DbDownloadLink>(__INSTANCE, 1, 6, int.class, "parentType");

  public final static Property<DbDownloadLink> parentId = new Property<DbDownloadLink>(__INSTANCE, 2, 2, long.class, "parentId");

  public final static Property<DbDownloadLink> childType = new Property<DbDownloadLink>(__INSTANCE, 3, 7, int.class, "childType");

  public final static Property<DbDownloadLink> childId = new Property<DbDownloadLink>(__INSTANCE, 4, 3, long.class, "childId");

  /**
   * active is an int column, not a boolean, so the cursor writes getActive() as it is.
   */
  public final static Property<DbDownloadLink> active = new Property<DbDownloadLink>(__INSTANCE, 5, 8, int.class, "active");

  /**
   * Declared after every Property field, so it holds no nulls. Its order matches the ordinals 0 to
   * 5.
   */
  @SuppressWarnings("unchecked")
  public final static Property<DbDownloadLink>[] __ALL_PROPERTIES = new Property[]{
      id,
      parentType,
      parentId,
      childType,
      childId,
      active
  };

  public final static Property<DbDownloadLink> __ID_PROPERTY = id;

  @Override
  public Class<DbDownloadLink> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<DbDownloadLink>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DbDownloadLink> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbDownloadLink> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbDownloadLink> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    // The same value as __DB_NAME written as a literal; change both together.
    return "DbDownloadLink";
  }

  @Override
  public int getEntityId() {
    // The same value as __ENTITY_ID written as a literal; keep the two equal.
    return 26;
  }

  static final class DbDownloadLinkIdGetter implements IdGetter<DbDownloadLink> {
    @Override
    public long getId(DbDownloadLink object) {
      return object.getId();
    }
  }
}
