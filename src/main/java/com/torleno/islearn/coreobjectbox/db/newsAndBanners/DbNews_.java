/*
 * Describes the DbNews entity to ObjectBox: nine Property constants with their ordinals and model
 * ids, the entity names, model id 70, a cursor factory and an id getter. The fields are static and
 * set up once, in text order, so __INSTANCE comes before the Properties and the array comes after
 * them. The EntityInfo methods hand back these shared fields.
 */
package com.torleno.islearn.coreobjectbox.db.newsAndBanners;

import io.objectbox.EntityInfo;

public final class DbNews_ implements EntityInfo<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews> {

  /**
   * Shared owner for every Property below; declaring it later would leave them with a null entity.
   */
  public static final com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews_
      __INSTANCE = new com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews_();

  // Leave the next lines as is so all properties actually get initialized!
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * Ordinal 1 but model property id 5, while title below is ordinal 2 with id 2. The array follows
   * the ordinals, not the ids.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      serverId = new io.objectbox.Property<>(__INSTANCE, 1, 5, java.lang.String.class, "serverId");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      title = new io.objectbox.Property<>(__INSTANCE, 2, 2, java.lang.String.class, "title");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      description =
      new io.objectbox.Property<>(__INSTANCE, 3, 3, java.lang.String.class, "description");
  /**
   * A primitive int column: page can never be null and defaults to 0, unlike the Integer counts
   * below.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      page = new io.objectbox.Property<>(__INSTANCE, 4, 4, int.class, "page");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      thumbnailUrl =
      new io.objectbox.Property<>(__INSTANCE, 5, 6, java.lang.String.class, "thumbnailUrl");
  /**
   * Kept as a plain String column with no converter, so any date parsing is left to the code that
   * reads it.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      publicationDate =
      new io.objectbox.Property<>(__INSTANCE, 6, 7, java.lang.String.class, "publicationDate");
  /**
   * A boxed Integer, so reactionsCount and commentsCount can be null on the entity.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      reactionsCount =
      new io.objectbox.Property<>(__INSTANCE, 7, 8, java.lang.Integer.class, "reactionsCount");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      commentsCount =
      new io.objectbox.Property<>(__INSTANCE, 8, 9, java.lang.Integer.class, "commentsCount");

  /**
   * Every Property in ordinal order, 0 to 8. It must follow their declarations, or it would
   * capture nulls.
   */
  @SuppressWarnings("unchecked") public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>[]
      __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      serverId,
      title,
      description,
      page,
      thumbnailUrl,
      publicationDate,
      reactionsCount,
      commentsCount
  };

  /**
   * Points to id, the single Property flagged as the id; getIdProperty returns it.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      __ID_PROPERTY = id;

  public static final java.lang.Class<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      __ENTITY_CLASS =
      com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews.class;
  public static final java.lang.String __DB_NAME = "DbNews";
  public static final int __ENTITY_ID = 70;
  public static final java.lang.String __ENTITY_NAME = "DbNews";
  /**
   * One factory instance that the library uses to open DbNews cursors.
   */
  public static final io.objectbox.internal.CursorFactory<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
      __CURSOR_FACTORY =
      new com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNewsCursor.Factory();

  @SuppressWarnings("unchecked") public java.lang.Class<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
  getEntityClass() {
    return __ENTITY_CLASS;
  }

  public java.lang.String getEntityName() {
    return __ENTITY_NAME;
  }

  public java.lang.String getDbName() {
    return __DB_NAME;
  }

  public io.objectbox.internal.CursorFactory<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
  getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>[]
  getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
  getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Stateless, so this one getter is shared across all calls to getIdGetter.
   */
  static final DbNews_.DbNewsIdGetter
      __ID_GETTER =
      new DbNews_.DbNewsIdGetter();

  static final class DbNewsIdGetter
      implements io.objectbox.internal.IdGetter<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews> {
    public long getId(com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews object) {
      // Returns the long id from the entity; a null argument throws NullPointerException.
      return object.getId();
    }
  }

  @Override public io.objectbox.internal.IdGetter<com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews>
  getIdGetter() {
    return __ID_GETTER;
  }

  @Override public int getEntityId() {
    return __ENTITY_ID;
  }
}
