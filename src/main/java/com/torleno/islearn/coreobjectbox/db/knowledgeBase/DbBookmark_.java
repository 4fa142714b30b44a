/*
 * Describes the DbBookmark entity to the ObjectBox store through one shared instance. It holds the
 * id, uid and indexBookmark properties, the entity's name and numeric id, an id getter, and the
 * factory that builds DbBookmarkCursor. Queries use the static Property fields. The cursor reads
 * each property's id from them to tag the values it writes.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbBookmark_ implements EntityInfo<DbBookmark> {

  /**
   * Declared before the Property fields because they pass it to their constructors during static
   * initialization; declared after them, they would receive null.
   */
  public static final DbBookmark_ __INSTANCE = new DbBookmark_();

  // Properties for referencing properties in queries and for using ID property with relations
  public static final io.objectbox.Property<DbBookmark> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final io.objectbox.Property<DbBookmark> uid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");

  /**
   * The third argument is the property id that writes are tagged with (5 here), separate from the
   * ordinal in the second argument (2), so property ids need not be consecutive.
   */
  public static final io.objectbox.Property<DbBookmark> indexBookmark = new io.objectbox.Property<>(__INSTANCE, 2, 5, int.class, "indexBookmark");

  /**
   * Must stay below the fields it lists, because static fields initialize top to bottom and an
   * earlier placement would fill the array with nulls.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<DbBookmark>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      uid,
      indexBookmark
  };

  public static final io.objectbox.Property<DbBookmark> __ID_PROPERTY = id;

  public static final int __ENTITY_ID = 107;

  public static final String __DB_NAME = "DbBookmark";

  public static final String __ENTITY_NAME = "DbBookmark";

  public static final Class<DbBookmark> __ENTITY_CLASS = DbBookmark.class;

  public static final CursorFactory<DbBookmark> __CURSOR_FACTORY = new DbBookmarkCursor.Factory();

  static final DbBookmarkIdGetter __ID_GETTER = new DbBookmarkIdGetter();

  /**
   * Lets store code read any bookmark's id without depending on the entity class itself; the
   * cursor's getId goes through this same getter.
   */
  static final class DbBookmarkIdGetter implements IdGetter<DbBookmark> {
    @Override
    public long getId(DbBookmark object) {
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
  public Class<DbBookmark> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public io.objectbox.Property<DbBookmark>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<DbBookmark> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbBookmark> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbBookmark> getCursorFactory() {
    return __CURSOR_FACTORY;
  }
}
