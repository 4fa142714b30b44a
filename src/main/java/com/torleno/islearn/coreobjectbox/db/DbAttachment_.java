/*
 * Describes the DbAttachment entity to ObjectBox: its name, numeric entity ID, Java class, cursor
 * factory, ID getter and sixteen properties. Each property is a Property holding its ordinal,
 * property ID, Java type and name. DbAttachmentCursor copies its property IDs and the ID getter
 * from these statics, and each EntityInfo getter returns one of the same values.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DbAttachment_ implements EntityInfo<DbAttachment> {
  public static final String __DB_NAME = "DbAttachment";

  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "DbAttachment";

  public static final Class<DbAttachment> __ENTITY_CLASS = DbAttachment.class;

  public static final CursorFactory<DbAttachment> __CURSOR_FACTORY = new DbAttachmentCursor.Factory();

  static final DbAttachmentIdGetter __ID_GETTER = new DbAttachmentIdGetter();

  /**
   * __INSTANCE must stay above the Property fields. Java runs static initializers in textual order
   * and each Property is handed __INSTANCE, so declaring it lower would pass them null.
   */
  public final static DbAttachment_ __INSTANCE = new DbAttachment_();

  /**
   * The second argument is the ordinal and equals the property's index in __ALL_PROPERTIES, so
   * uiLoadingState is 0 and uploadProgress is 15. The third is the property ID that the cursor
   * writes under.
   */
  public final static Property<DbAttachment> uiLoadingState = new Property<DbAttachment>(__INSTANCE, 0, 16, int.class, "uiLoadingState");

  public final static Property<DbAttachment> loadingState = new Property<DbAttachment>(__INSTANCE, 1, 17, int.class, "loadingState");

  public final static Property<DbAttachment> loadedBytes = new Property<DbAttachment>(__INSTANCE, 2, 14, long.class, "loadedBytes");

  public final static Property<DbAttachment> totalBytes = new Property<DbAttachment>(__INSTANCE, 3, 15, long.class, "totalBytes");

  public final static Property<DbAttachment> catalogContent = new Property<DbAttachment>(__INSTANCE, 4, 8, boolean.class, "catalogContent");

  public final static Property<DbAttachment> mainContent = new Property<DbAttachment>(__INSTANCE, 5, 9, boolean.class, "mainContent");

  /**
   * Only id passes the extra true flag, which marks it as the key. __ID_PROPERTY also points to
   * it.
   */
  public final static Property<DbAttachment> id = new Property<DbAttachment>(__INSTANCE, 6, 7, long.class, "id", true, "id");

  /**
   * homeworkId and fileId are boxed Long, so they can be null, and the cursor skips them when they
   * are.
   */
  public final static Property<DbAttachment> homeworkId = new Property<DbAttachment>(__INSTANCE, 7, 10, Long.class, "homeworkId");

  public final static Property<DbAttachment> parentId = new Property<DbAttachment>(__INSTANCE, 8, 11, long.class, "parentId");

  public final static Property<DbAttachment> linkType = new Property<DbAttachment>(__INSTANCE, 9, 12, int.class, "linkType");

  public final static Property<DbAttachment> fileId = new Property<DbAttachment>(__INSTANCE, 10, 2, Long.class, "fileId");

  public final static Property<DbAttachment> fileSize = new Property<DbAttachment>(__INSTANCE, 11, 13, long.class, "fileSize");

  /**
   * The cursor writes a Date into a long slot as its getTime() milliseconds.
   */
  public final static Property<DbAttachment> date = new Property<DbAttachment>(__INSTANCE, 12, 3, Date.class, "date");

  public final static Property<DbAttachment> title = new Property<DbAttachment>(__INSTANCE, 13, 4, String.class, "title");

  public final static Property<DbAttachment> sendState = new Property<DbAttachment>(__INSTANCE, 14, 5, int.class, "sendState");

  public final static Property<DbAttachment> uploadProgress = new Property<DbAttachment>(__INSTANCE, 15, 6, int.class, "uploadProgress");

  /**
   * This array must come after every Property field, or it would capture nulls. Its element order
   * matches the ordinals.
   */
  @SuppressWarnings("unchecked")
  public final static Property<DbAttachment>[] __ALL_PROPERTIES = new Property[]{
      uiLoadingState,
      loadingState,
      loadedBytes,
      totalBytes,
      catalogContent,
      mainContent,
      id,
      homeworkId,
      parentId,
      linkType,
      fileId,
      fileSize,
      date,
      title,
      sendState,
      uploadProgress
  };

  public final static Property<DbAttachment> __ID_PROPERTY = id;

  @Override
  public Class<DbAttachment> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<DbAttachment>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DbAttachment> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbAttachment> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbAttachment> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    // Returns a literal equal to __DB_NAME rather than the field, so a rename must change both.
    return "DbAttachment";
  }

  @Override
  public int getEntityId() {
    // A literal copy of __ENTITY_ID; keep the two equal.
    return 1;
  }

  static final class DbAttachmentIdGetter implements IdGetter<DbAttachment> {
    @Override
    public long getId(DbAttachment object) {
      return object.getId();
    }
  }
}
