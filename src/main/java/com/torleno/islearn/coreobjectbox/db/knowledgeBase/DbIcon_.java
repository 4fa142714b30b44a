/*
 * Describes the DbIcon entity to the ObjectBox store: an id, a uid and four URL strings, plus the
 * entity's name and numeric id, an id getter and the factory for DbIconCursor. Queries reference
 * the static Property fields. The cursor caches each property's id from them to tag the strings it
 * writes. None of the properties uses a converter.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbIcon_ implements EntityInfo<DbIcon> {

  /**
   * Must stay above the Property fields, which pass it to their constructors during static
   * initialization.
   */
  public static final DbIcon_ __INSTANCE = new DbIcon_();

  // Properties for referencing properties in queries and for using ID property with relations
  public static final io.objectbox.Property<DbIcon> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final io.objectbox.Property<DbIcon> uid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");

  /**
   * Ordinals 2 to 5 map to property ids 7 to 10 for the four URL properties; writes are tagged
   * with these ids, not with the ordinals.
   */
  public static final io.objectbox.Property<DbIcon> pngUrlX1 = new io.objectbox.Property<>(__INSTANCE, 2, 7, String.class, "pngUrlX1");

  public static final io.objectbox.Property<DbIcon> pngUrlX2 = new io.objectbox.Property<>(__INSTANCE, 3, 8, String.class, "pngUrlX2");

  public static final io.objectbox.Property<DbIcon> pngUrlX4 = new io.objectbox.Property<>(__INSTANCE, 4, 9, String.class, "pngUrlX4");

  public static final io.objectbox.Property<DbIcon> svgUrl = new io.objectbox.Property<>(__INSTANCE, 5, 10, String.class, "svgUrl");

  /**
   * Lists the six properties in ordinal order and must follow their declarations, or the array
   * would hold nulls.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<DbIcon>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      uid,
      pngUrlX1,
      pngUrlX2,
      pngUrlX4,
      svgUrl
  };

  public static final io.objectbox.Property<DbIcon> __ID_PROPERTY = id;

  public static final int __ENTITY_ID = 109;

  public static final String __DB_NAME = "DbIcon";

  public static final String __ENTITY_NAME = "DbIcon";

  public static final Class<DbIcon> __ENTITY_CLASS = DbIcon.class;

  public static final CursorFactory<DbIcon> __CURSOR_FACTORY = new DbIconCursor.Factory();

  /**
   * DbIconCursor's static ID_GETTER reads this field, so the cursor and the entity info share one
   * getter.
   */
  static final DbIconIdGetter __ID_GETTER = new DbIconIdGetter();

  static final class DbIconIdGetter implements IdGetter<DbIcon> {
    @Override
    public long getId(DbIcon object) {
      return object.getId();
    }
  }


  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<DbIcon> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public io.objectbox.Property<DbIcon>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<DbIcon> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbIcon> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbIcon> getCursorFactory() {
    return __CURSOR_FACTORY;
  }
}
