/*
 * Describes the DbMessageNotification entity to the ObjectBox library: one Property per stored
 * field, plus the entity's names, model id, id property, cursor factory and id getter. Each of
 * these is a static final field, built once when the class loads. The EntityInfo methods only
 * return those fields. Callers can also use the Property constants as typed handles in queries.
 * Static fields initialize in text order, so each field must be declared after the fields it
 * refers to.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.notification;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.EntityInfo;

import org.threeten.bp.ZonedDateTime;

/**
 * Keeps no per-instance state, so one shared __INSTANCE serves as the owner of every Property.
 */
public final class DbMessageNotification_ implements EntityInfo<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification> {

  /**
   * Each Property below receives this singleton as its owning entity. If it were declared after
   * them, each would get null, because static initializers run top to bottom.
   */
  public static final com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification_
      __INSTANCE = new com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification_();

  // Leave the next lines as is so all properties actually get initialized!
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * The Property arguments are the ordinal (its index in __ALL_PROPERTIES), the model property id,
   * the column type, the field name, the id flag and the database name. Here the column is a
   * String while the entity field is a ZonedDateTime, and ZonedDateTimeConverter converts between
   * the two on every read and write.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      creationDate = new io.objectbox.Property<>(
          __INSTANCE, 1, 2, java.lang.String.class, "creationDate", false, "creationDate",
          ZonedDateTimeConverter.class, ZonedDateTime.class);
  /**
   * In this entity the model id is always one more than the ordinal (ordinal 2, id 3). Only the
   * ordinal has to match the position in the array.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      chatId = new io.objectbox.Property<>(__INSTANCE, 2, 3, java.lang.String.class, "chatId");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      chatImageUrl =
      new io.objectbox.Property<>(__INSTANCE, 3, 4, java.lang.String.class, "chatImageUrl");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      groupChatName =
      new io.objectbox.Property<>(__INSTANCE, 4, 5, java.lang.String.class, "groupChatName");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      authorId = new io.objectbox.Property<>(__INSTANCE, 5, 6, java.lang.String.class, "authorId");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      authorLogin =
      new io.objectbox.Property<>(__INSTANCE, 6, 7, java.lang.String.class, "authorLogin");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      authorFirstName =
      new io.objectbox.Property<>(__INSTANCE, 7, 8, java.lang.String.class, "authorFirstName");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      authorLastName =
      new io.objectbox.Property<>(__INSTANCE, 8, 9, java.lang.String.class, "authorLastName");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      authorAvatarUrl =
      new io.objectbox.Property<>(__INSTANCE, 9, 10, java.lang.String.class, "authorAvatarUrl");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      messageId = new io.objectbox.Property<>(__INSTANCE, 10, 11, java.lang.String.class, "messageId");
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      messageText =
      new io.objectbox.Property<>(__INSTANCE, 11, 12, java.lang.String.class, "messageText");
  /**
   * The boxed Integer lets the count be null on the entity instead of falling back to 0.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      attachmentsCount =
      new io.objectbox.Property<>(__INSTANCE, 12, 13, java.lang.Integer.class, "attachmentsCount");

  /**
   * Holds every Property in ordinal order, so entry i has ordinal i. It has to come after all of
   * them, or it would hold nulls. The unchecked warning is suppressed because a raw Property[] is
   * assigned to a generic array type.
   */
  @SuppressWarnings("unchecked") public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>[]
      __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      creationDate,
      chatId,
      chatImageUrl,
      groupChatName,
      authorId,
      authorLogin,
      authorFirstName,
      authorLastName,
      authorAvatarUrl,
      messageId,
      messageText,
      attachmentsCount
  };

  /**
   * Points at id, the only Property built with the isId flag set to true. getIdProperty returns
   * it.
   */
  public static final io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      __ID_PROPERTY = id;

  public static final java.lang.Class<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      __ENTITY_CLASS =
      com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification.class;
  /**
   * The entity name and the database name are the same string here, but getDbName and
   * getEntityName return them separately.
   */
  public static final java.lang.String __DB_NAME = "DbMessageNotification";
  /**
   * The model entity id, returned by getEntityId; it pairs with the property ids above to describe
   * this entity in the ObjectBox model.
   */
  public static final int __ENTITY_ID = 117;
  public static final java.lang.String __ENTITY_NAME = "DbMessageNotification";
  /**
   * A single factory the library calls to create cursors that read and write DbMessageNotification
   * objects.
   */
  public static final io.objectbox.internal.CursorFactory<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
      __CURSOR_FACTORY =
      new com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotificationCursor.Factory();

  @SuppressWarnings("unchecked") public java.lang.Class<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
  getEntityClass() {
    return __ENTITY_CLASS;
  }

  public java.lang.String getEntityName() {
    return __ENTITY_NAME;
  }

  public java.lang.String getDbName() {
    return __DB_NAME;
  }

  public io.objectbox.internal.CursorFactory<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
  getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>[]
  getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public io.objectbox.Property<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
  getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * One stateless getter, reused for every call to getIdGetter.
   */
  static final com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification_.DbMessageNotificationIdGetter
      __ID_GETTER =
      new com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification_.DbMessageNotificationIdGetter();

  static final class DbMessageNotificationIdGetter
      implements io.objectbox.internal.IdGetter<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification> {
    /**
     * Returns the entity's long id; a null object throws NullPointerException.
     */
    public long getId(com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification object) {
      return object.getId();
    }
  }

  @Override public io.objectbox.internal.IdGetter<com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification>
  getIdGetter() {
    return __ID_GETTER;
  }

  @Override public int getEntityId() {
    return __ENTITY_ID;
  }
}
