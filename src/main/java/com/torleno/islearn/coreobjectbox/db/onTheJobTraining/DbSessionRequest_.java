/*
 * Describes the DbSessionRequest entity to ObjectBox with five Property constants: the long id and
 * four String columns, with ordinals 0 to 4 and model ids 1 to 5. Its name, model id 77, cursor
 * factory and id getter sit in static fields. Those fields initialize in text order when the class
 * loads, and the EntityInfo methods return them unchanged.
 */
package com.torleno.islearn.coreobjectbox.db.onTheJobTraining;

import io.objectbox.EntityInfo;

public final class DbSessionRequest_ implements EntityInfo<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest> {

  /**
   * Must be initialized before the Properties, since each takes it as its owning entity.
   */
  public static final com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest_
      __INSTANCE = new com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest_();

  // Leave the next lines as is so all properties actually get initialized!
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
      id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * Arguments: ordinal 1, model property id 2, the String column type and the field name. The
   * request is stored as text, with no converter.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
      request = new io.objectbox.Property<>(__INSTANCE, 1, 2, java.lang.String.class, "request");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
      requestId =
      new io.objectbox.Property<>(__INSTANCE, 2, 3, java.lang.String.class, "requestId");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
      sessionId =
      new io.objectbox.Property<>(__INSTANCE, 3, 4, java.lang.String.class, "sessionId");
  /**
   * cacheDate is kept as a plain String with no converter, unlike a typed date field; whatever
   * writes it decides its format.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
      cacheDate = new io.objectbox.Property<>(__INSTANCE, 4, 5, java.lang.String.class, "cacheDate");

  /**
   * All five Properties in ordinal order, so index i holds ordinal i. Declared after them so that
   * no entry is null.
   */
  @SuppressWarnings("unchecked") public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>[]
      __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      request,
      requestId,
      sessionId,
      cacheDate
  };

  /**
   * The id Property, the only one built with the isId flag true; getIdProperty returns it.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
      __ID_PROPERTY = id;

  public static final java.lang.Class<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
      __ENTITY_CLASS =
      com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest.class;
  public static final java.lang.String __DB_NAME = "DbSessionRequest";
  /**
   * Model entity id 77, returned by getEntityId alongside the names.
   */
  public static final int __ENTITY_ID = 77;
  public static final java.lang.String __ENTITY_NAME = "DbSessionRequest";
  /**
   * A shared factory the library calls to create DbSessionRequest cursors.
   */
  public static final io.objectbox.internal.CursorFactory<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
      __CURSOR_FACTORY =
      new com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequestCursor.Factory();

  @SuppressWarnings("unchecked") public java.lang.Class<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
  getEntityClass() {
    return __ENTITY_CLASS;
  }

  public java.lang.String getEntityName() {
    return __ENTITY_NAME;
  }

  public java.lang.String getDbName() {
    return __DB_NAME;
  }

  public io.objectbox.internal.CursorFactory<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
  getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>[]
  getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
  getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * A single stateless getter, reused for every call to getIdGetter.
   */
  static final com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest_.DbSessionRequestIdGetter
      __ID_GETTER =
      new com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest_.DbSessionRequestIdGetter();

  static final class DbSessionRequestIdGetter
      implements io.objectbox.internal.IdGetter<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest> {
    public long getId(com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest object) {
      // Reads the long id with getId; a null object throws NullPointerException.
      return object.getId();
    }
  }

  @Override public io.objectbox.internal.IdGetter<com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest>
  getIdGetter() {
    return __ID_GETTER;
  }

  @Override public int getEntityId() {
    return __ENTITY_ID;
  }
}
