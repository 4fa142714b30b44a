/*
 * Describes the DbResource entity to ObjectBox: its name, entity id, class, eleven properties, id
 * getter and cursor factory. Each is held in a static constant and handed back by the EntityInfo
 * methods. Queries use the Property constants to name a field, and DbResourceCursor reads their
 * ids to know where each value goes. The type and fileDownloadState properties are stored as ints
 * and carry the converter and enum class that turn them back into DbResourceType and
 * DbResourceDownloadState.
 */
package com.torleno.islearn.coreobjectbox.db.resourcesBase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbResource". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbResource_ implements EntityInfo<DbResource> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbResource";

    public static final int __ENTITY_ID = 40;

    public static final Class<DbResource> __ENTITY_CLASS = DbResource.class;

    public static final String __DB_NAME = "DbResource";

    public static final CursorFactory<DbResource> __CURSOR_FACTORY = new DbResourceCursor.Factory();

    static final DbResourceIdGetter __ID_GETTER = new DbResourceIdGetter();

    /**
     * __INSTANCE must be set before the Property constants below, since each one passes it in;
     * static fields start in text order, so if it were moved lower they would receive null.
     */
    public static final DbResource_ __INSTANCE = new DbResource_();

    /**
     * In each Property the first number is its place in __ALL_PROPERTIES and the second is its
     * property id, the number DbResourceCursor writes the value under; true marks id as the id
     * property.
     */
    public static final Property<DbResource> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");
    public static final Property<DbResource> serverId = new Property<>(__INSTANCE, 1, 2,
            String.class, "serverId");
    public static final Property<DbResource> parentServerId = new Property<>(__INSTANCE, 2, 3,
            String.class, "parentServerId");
    public static final Property<DbResource> orderInParent = new Property<>(__INSTANCE, 3, 4,
            int.class, "orderInParent");
    /**
     * Stored as an int; ResourceTypeConverter maps it to and from DbResourceType, so the enum's
     * Value numbers are what the database holds.
     */
    public static final Property<DbResource> type = new Property<>(__INSTANCE, 4, 5, int.class,
            "type", false, "type", ResourceTypeConverter.class, DbResourceType.class);
    public static final Property<DbResource> title = new Property<>(__INSTANCE, 5, 6, String.class,
            "title");
    public static final Property<DbResource> creationDateInMillis = new Property<>(__INSTANCE, 6, 7,
            long.class, "creationDateInMillis");
    public static final Property<DbResource> fileDownloadState = new Property<>(__INSTANCE, 7, 8,
            int.class, "fileDownloadState", false, "fileDownloadState",
            ResourceDownloadStateConverter.class, DbResourceDownloadState.class);
    public static final Property<DbResource> fileDownloadProgress = new Property<>(__INSTANCE, 8, 9,
            int.class, "fileDownloadProgress");
    public static final Property<DbResource> fileSize = new Property<>(__INSTANCE, 9, 10, long.class,
            "fileSize");
    public static final Property<DbResource> linkUrl = new Property<>(__INSTANCE, 10, 11,
            String.class, "linkUrl");

    /**
     * Listed in the same order as the first number of each Property, 0 to 10.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbResource>[] __ALL_PROPERTIES = new Property[]{
            id, serverId, parentServerId, orderInParent, type, title, creationDateInMillis,
            fileDownloadState, fileDownloadProgress, fileSize, linkUrl
    };

    public static final Property<DbResource> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbResource> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbResource>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbResource> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbResource> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbResource> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through the entity's getter; DbResourceCursor.getId reaches it through
     * __ID_GETTER.
     */
    static final class DbResourceIdGetter implements IdGetter<DbResource> {
        @Override
        public long getId(DbResource object) {
            return object.getId();
        }
    }
}
