/*
 * Describes the DbMaterialDownload entity to ObjectBox: one Property per stored field, plus the
 * entity name, numeric id, id getter and cursor factory that the store needs to read and write
 * rows. Each Property carries its ordinal, its model id, its stored type and, for the state and
 * date fields, a converter that turns the stored String back into the field's type. The EntityInfo
 * methods only hand back the static constants below, so the instance and the constants describe
 * one entity. Query code can pass the static Property fields directly, for example to filter on
 * materialId.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import org.threeten.bp.ZonedDateTime;

public final class DbMaterialDownload_ implements EntityInfo<DbMaterialDownload> {

    // Must be initialized before the properties, which refer to it.
    public static final DbMaterialDownload_ __INSTANCE = new DbMaterialDownload_();

    /**
     * Ordinal 0 and model id 1; the true flag marks this long as the object id, which the store
     * reads through the id getter further down.
     */
    public static final Property<DbMaterialDownload> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DbMaterialDownload> materialId =
        new Property<>(__INSTANCE, 1, 2, String.class, "materialId");

    public static final Property<DbMaterialDownload> filePath =
        new Property<>(__INSTANCE, 2, 3, String.class, "filePath");

    /**
     * Kept as a String column; DbDownloadStateConverter maps it to and from the DbDownloadState
     * field, so the stored value is the converted String, not the enum itself.
     */
    public static final Property<DbMaterialDownload> downloadedState =
        new Property<>(__INSTANCE, 3, 4, String.class, "downloadedState", false, "downloadedState", DbDownloadStateConverter.class, DbDownloadState.class);

    public static final Property<DbMaterialDownload> downloadedProgress =
        new Property<>(__INSTANCE, 4, 5, int.class, "downloadedProgress");

    public static final Property<DbMaterialDownload> isHidden =
        new Property<>(__INSTANCE, 5, 6, boolean.class, "isHidden");

    public static final Property<DbMaterialDownload> downloadId =
        new Property<>(__INSTANCE, 6, 7, long.class, "downloadId");

    public static final Property<DbMaterialDownload> createdAt =
        new Property<>(__INSTANCE, 7, 8, String.class, "createdAt", false, "createdAt", ZonedDateTimeConverter.class, ZonedDateTime.class);

    /**
     * Kept in ordinal order, 0 through 7, so each Property's index here equals its ordinal
     * argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbMaterialDownload>[] __ALL_PROPERTIES = new Property[] {
        id,
        materialId,
        filePath,
        downloadedState,
        downloadedProgress,
        isHidden,
        downloadId,
        createdAt
    };

    public static final Property<DbMaterialDownload> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return "DbMaterialDownload"; }

    @Override
    public Class<DbMaterialDownload> getEntityClass() { return DbMaterialDownload.class; }

    @Override
    public String getDbName() { return "DbMaterialDownload"; }

    /**
     * Returns the same value as __ENTITY_ID; the two literals must be changed together.
     */
    @Override
    public int getEntityId() { return 103; }

    @Override
    public Property<DbMaterialDownload>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<DbMaterialDownload> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<DbMaterialDownload> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<DbMaterialDownload> getCursorFactory() { return __CURSOR_FACTORY; }

    static final class DbMaterialDownloadIdGetter implements IdGetter<DbMaterialDownload> {
        @Override
        public long getId(DbMaterialDownload object) {
            return object.getId();
        }
    }

    static final DbMaterialDownloadIdGetter __ID_GETTER = new DbMaterialDownloadIdGetter();

    public static final CursorFactory<DbMaterialDownload> __CURSOR_FACTORY = new DbMaterialDownloadCursor.Factory();

    public static final int __ENTITY_ID = 103;

    public static final String __ENTITY_NAME = "DbMaterialDownload";

    public static final String __DB_NAME = "DbMaterialDownload";

    public static final Class<DbMaterialDownload> __ENTITY_CLASS = DbMaterialDownload.class;
}
