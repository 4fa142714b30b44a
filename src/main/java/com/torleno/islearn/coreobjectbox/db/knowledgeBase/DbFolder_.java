/*
 * Describes the DbFolder entity to the ObjectBox store: its thirteen properties, its name and
 * numeric id, how to read an object's id, and which cursor factory writes it. Queries reference
 * the static Property fields. DbFolderCursor caches each property's id from them so the values it
 * writes match this schema. Three properties hold a richer Java type in memory but a String in the
 * database, and each of those names its converter.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import org.threeten.bp.ZonedDateTime;

public final class DbFolder_ implements EntityInfo<DbFolder> {

  /**
   * Must stay above the Property fields, which pass it to their constructors while the class
   * initializes; below them it would still be null.
   */
  public static final DbFolder_ __INSTANCE = new DbFolder_();

  // Properties for referencing properties in queries and for using ID property with relations
  public static final io.objectbox.Property<DbFolder> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final io.objectbox.Property<DbFolder> uid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");

  public static final io.objectbox.Property<DbFolder> parentFolderId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "parentFolderId");

  public static final io.objectbox.Property<DbFolder> name = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "name");

  /**
   * Stored as String but held as ZonedDateTime in memory; the last two arguments record
   * ZonedDateTimeConverter and that in-memory type, and DbFolderCursor runs the same converter
   * before writing.
   */
  public static final io.objectbox.Property<DbFolder> updatedAt = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "updatedAt", false, "updatedAt", ZonedDateTimeConverter.class, ZonedDateTime.class);

  public static final io.objectbox.Property<DbFolder> description = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "description");

  public static final io.objectbox.Property<DbFolder> shareLink = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "shareLink");

  /**
   * Same pattern as updatedAt: DbFolderIconType in memory, String in the database via
   * DbFolderIconTypeConverter.
   */
  public static final io.objectbox.Property<DbFolder> iconType = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "iconType", false, "iconType", DbFolderIconTypeConverter.class, DbFolderIconType.class);

  public static final io.objectbox.Property<DbFolder> emojiText = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "emojiText");

  public static final io.objectbox.Property<DbFolder> iconImageId = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "iconImageId");

  public static final io.objectbox.Property<DbFolder> iconColor = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "iconColor");

  /**
   * Boxed Integer rather than int, so the cursor can leave the value unwritten when it is null
   * instead of storing 0.
   */
  public static final io.objectbox.Property<DbFolder> sortingIndex = new io.objectbox.Property<>(__INSTANCE, 11, 12, Integer.class, "sortingIndex");

  /**
   * Property id 16 with ordinal 12; DbFolderCursor caches and writes under 16, so the ids need not
   * follow the ordinals.
   */
  public static final io.objectbox.Property<DbFolder> sortType = new io.objectbox.Property<>(__INSTANCE, 12, 16, String.class, "sortType", false, "sortType", DbServerSortTypeConverter.class, DbServerSortType.class);

  /**
   * Lists the properties in ordinal order, 0 through 12, and must come after all of them since
   * static fields initialize top to bottom.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<DbFolder>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      uid,
      parentFolderId,
      name,
      updatedAt,
      description,
      shareLink,
      iconType,
      emojiText,
      iconImageId,
      iconColor,
      sortingIndex,
      sortType
  };

  public static final io.objectbox.Property<DbFolder> __ID_PROPERTY = id;

  public static final int __ENTITY_ID = 113;

  public static final String __DB_NAME = "DbFolder";

  public static final String __ENTITY_NAME = "DbFolder";

  public static final Class<DbFolder> __ENTITY_CLASS = DbFolder.class;

  public static final CursorFactory<DbFolder> __CURSOR_FACTORY = new DbFolderCursor.Factory();

  /**
   * DbFolderCursor's static ID_GETTER reads this field, so both classes share this one getter.
   */
  static final DbFolderIdGetter __ID_GETTER = new DbFolderIdGetter();

  static final class DbFolderIdGetter implements IdGetter<DbFolder> {
    @Override
    public long getId(DbFolder object) {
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
  public Class<DbFolder> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public io.objectbox.Property<DbFolder>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<DbFolder> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbFolder> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbFolder> getCursorFactory() {
    return __CURSOR_FACTORY;
  }
}
