/*
 * Tells ObjectBox how the DbMaterial entity maps to storage. Sixteen Property constants give each
 * field's ordinal, model id, stored type and, where needed, a converter. The EntityInfo methods
 * return the fixed name, entity id, id getter and cursor factory. Dates are held as Strings
 * through ZonedDateTimeConverter, and the type, documentType and feedbackType enums are held as
 * Strings through their own converters. The static properties are also what query code passes to
 * filter or sort materials.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import org.threeten.bp.ZonedDateTime;

public final class DbMaterial_ implements EntityInfo<DbMaterial> {

    // Must be initialized before the properties, which refer to it.
    public static final DbMaterial_ __INSTANCE = new DbMaterial_();

    public static final Property<DbMaterial> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DbMaterial> uid =
        new Property<>(__INSTANCE, 1, 2, String.class, "uid");

    public static final Property<DbMaterial> parentFolderId =
        new Property<>(__INSTANCE, 2, 3, String.class, "parentFolderId");

    public static final Property<DbMaterial> name =
        new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public static final Property<DbMaterial> description =
        new Property<>(__INSTANCE, 4, 5, String.class, "description");

    public static final Property<DbMaterial> shareLink =
        new Property<>(__INSTANCE, 5, 6, String.class, "shareLink");

    public static final Property<DbMaterial> size =
        new Property<>(__INSTANCE, 6, 7, long.class, "size");

    /**
     * updatedAt and lastAccessTime both go through ZonedDateTimeConverter, so the stored column is
     * a String; sorting on it compares Strings, which follows time order only as far as the
     * converter's format does.
     */
    public static final Property<DbMaterial> updatedAt =
        new Property<>(__INSTANCE, 7, 8, String.class, "updatedAt", false, "updatedAt", ZonedDateTimeConverter.class, ZonedDateTime.class);

    public static final Property<DbMaterial> lastAccessTime =
        new Property<>(__INSTANCE, 8, 9, String.class, "lastAccessTime", false, "lastAccessTime", ZonedDateTimeConverter.class, ZonedDateTime.class);

    /**
     * The DbMaterialType field is stored as a String through DbMaterialTypeConverter.
     */
    public static final Property<DbMaterial> type =
        new Property<>(__INSTANCE, 9, 10, String.class, "type", false, "type", DbMaterialTypeConverter.class, DbMaterialType.class);

    public static final Property<DbMaterial> link =
        new Property<>(__INSTANCE, 10, 11, String.class, "link");

    public static final Property<DbMaterial> documentType =
        new Property<>(__INSTANCE, 11, 12, String.class, "documentType", false, "documentType", DbDocumentTypeConverter.class, DbDocumentType.class);

    public static final Property<DbMaterial> mimeType =
        new Property<>(__INSTANCE, 12, 13, String.class, "mimeType");

    /**
     * From here on, model ids no longer equal ordinal plus one: ordinal 13 has id 16, so ids 14
     * and 15 belong to no property in this list, and an id cannot be worked out from an ordinal.
     */
    public static final Property<DbMaterial> thumbnailUrl =
        new Property<>(__INSTANCE, 13, 16, String.class, "thumbnailUrl");

    /**
     * Boxed Integer rather than int, so unlike size this field can hold null.
     */
    public static final Property<DbMaterial> sortingIndex =
        new Property<>(__INSTANCE, 14, 17, Integer.class, "sortingIndex");

    /**
     * Stored as a String through DbFeedbackTypeConverter; ordinal 15, model id 18.
     */
    public static final Property<DbMaterial> feedbackType =
        new Property<>(__INSTANCE, 15, 18, String.class, "feedbackType", false, "feedbackType", DbFeedbackTypeConverter.class, DbFeedbackType.class);

    /**
     * Listed in ordinal order, 0 through 15, so index and ordinal agree even where model ids skip.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbMaterial>[] __ALL_PROPERTIES = new Property[] {
        id,
        uid,
        parentFolderId,
        name,
        description,
        shareLink,
        size,
        updatedAt,
        lastAccessTime,
        type,
        link,
        documentType,
        mimeType,
        thumbnailUrl,
        sortingIndex,
        feedbackType
    };

    public static final Property<DbMaterial> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return "DbMaterial"; }

    @Override
    public Class<DbMaterial> getEntityClass() { return DbMaterial.class; }

    @Override
    public String getDbName() { return "DbMaterial"; }

    /**
     * Must stay equal to __ENTITY_ID below; both are 102.
     */
    @Override
    public int getEntityId() { return 102; }

    @Override
    public Property<DbMaterial>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<DbMaterial> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<DbMaterial> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<DbMaterial> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Gives the store an object's id by calling getId on it; a null object throws
     * NullPointerException.
     */
    static final class DbMaterialIdGetter implements IdGetter<DbMaterial> {
        @Override
        public long getId(DbMaterial object) {
            return object.getId();
        }
    }

    static final DbMaterialIdGetter __ID_GETTER = new DbMaterialIdGetter();

    public static final CursorFactory<DbMaterial> __CURSOR_FACTORY = new DbMaterialCursor.Factory();

    public static final int __ENTITY_ID = 102;

    public static final String __ENTITY_NAME = "DbMaterial";

    public static final String __DB_NAME = "DbMaterial";

    public static final Class<DbMaterial> __ENTITY_CLASS = DbMaterial.class;
}
