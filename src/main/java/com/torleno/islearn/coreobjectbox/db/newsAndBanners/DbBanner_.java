/*
 * Describes the DbBanner entity to ObjectBox as ten Property constants, covering texts, colors,
 * URLs and two flags, together with its names, model id, cursor factory and id getter. All of
 * these are static fields set up when the class loads, in declaration order: __INSTANCE first,
 * then the Properties, then the array and the id alias that refer to them. The EntityInfo methods
 * return these fields unchanged, so each caller shares the same objects.
 */
package com.torleno.islearn.coreobjectbox.db.newsAndBanners;

import io.objectbox.EntityInfo;

public final class DbBanner_ implements EntityInfo<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner> {

  /**
   * Must stay above the Properties, which would otherwise capture a null owner.
   */
  public static final com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner_
      __INSTANCE = new com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner_();

  // Leave the next lines as is so all properties actually get initialized!
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * Arguments: ordinal 1, which is its position in __ALL_PROPERTIES, then model property id 2,
   * then the String column type and the field name.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      serverId = new io.objectbox.Property<>(__INSTANCE, 1, 2, java.lang.String.class, "serverId");
  /**
   * Ordinal and model id part ways from here: title is ordinal 2 but property id 4. The model ids
   * need not be consecutive, while the ordinals must stay 0 to 9 in array order.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      title = new io.objectbox.Property<>(__INSTANCE, 2, 4, java.lang.String.class, "title");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      titleColor =
      new io.objectbox.Property<>(__INSTANCE, 3, 5, java.lang.String.class, "titleColor");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      backgroundColor =
      new io.objectbox.Property<>(__INSTANCE, 4, 6, java.lang.String.class, "backgroundColor");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      backgroundImageUrl =
      new io.objectbox.Property<>(__INSTANCE, 5, 7, java.lang.String.class, "backgroundImageUrl");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      resourceUrl =
      new io.objectbox.Property<>(__INSTANCE, 6, 8, java.lang.String.class, "resourceUrl");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      buttonText =
      new io.objectbox.Property<>(__INSTANCE, 7, 9, java.lang.String.class, "buttonText");
  /**
   * The primitive boolean column means the flag is never null on the entity; an unset field reads
   * as false.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      isButtonVisible =
      new io.objectbox.Property<>(__INSTANCE, 8, 10, boolean.class, "isButtonVisible");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      isResourceFromAccount =
      new io.objectbox.Property<>(__INSTANCE, 9, 11, boolean.class, "isResourceFromAccount");

  /**
   * Lists all ten Properties in ordinal order. It has to come after them in the file, or the array
   * would contain nulls.
   */
  @SuppressWarnings("unchecked") public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>[]
      __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      serverId,
      title,
      titleColor,
      backgroundColor,
      backgroundImageUrl,
      resourceUrl,
      buttonText,
      isButtonVisible,
      isResourceFromAccount
  };

  /**
   * Aliases id, which was built with the isId flag set to true; it is the long key getIdProperty
   * reports.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      __ID_PROPERTY = id;

  public static final java.lang.Class<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      __ENTITY_CLASS =
      com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner.class;
  public static final java.lang.String __DB_NAME = "DbBanner";
  /**
   * Entity id 72 in the ObjectBox model, returned by getEntityId.
   */
  public static final int __ENTITY_ID = 72;
  public static final java.lang.String __ENTITY_NAME = "DbBanner";
  /**
   * One shared factory the library uses to create DbBanner cursors.
   */
  public static final io.objectbox.internal.CursorFactory<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
      __CURSOR_FACTORY =
      new com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBannerCursor.Factory();

  @SuppressWarnings("unchecked") public java.lang.Class<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
  getEntityClass() {
    return __ENTITY_CLASS;
  }

  public java.lang.String getEntityName() {
    return __ENTITY_NAME;
  }

  public java.lang.String getDbName() {
    return __DB_NAME;
  }

  public io.objectbox.internal.CursorFactory<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
  getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>[]
  getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
  getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * One stateless getter instance, returned by each call to getIdGetter.
   */
  static final com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner_.DbBannerIdGetter
      __ID_GETTER =
      new com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner_.DbBannerIdGetter();

  static final class DbBannerIdGetter
      implements io.objectbox.internal.IdGetter<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner> {
    public long getId(com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner object) {
      // Reads the long id through getId; passing null throws NullPointerException.
      return object.getId();
    }
  }

  @Override public io.objectbox.internal.IdGetter<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner>
  getIdGetter() {
    return __ID_GETTER;
  }

  @Override public int getEntityId() {
    return __ENTITY_ID;
  }
}
