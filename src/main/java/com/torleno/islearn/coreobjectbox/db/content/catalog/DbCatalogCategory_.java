/*
 * Describes the DbCatalogCategory entity to ObjectBox: five stored properties, an id getter and a
 * cursor factory, with no relations. __INSTANCE is created before the Property fields that refer
 * to it. The properties are collected in ordinal order in __ALL_PROPERTIES, and the EntityInfo
 * getters hand these constants to the framework, while application code uses the Property fields
 * in queries.
 */
package com.torleno.islearn.coreobjectbox.db.content.catalog;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbCatalogCategory". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbCatalogCategory_ implements EntityInfo<DbCatalogCategory> {

    // region Internal API
    public final static String __DB_NAME = "DbCatalogCategory";

    /**
     * Model entity id 5 returned by getEntityId. It identifies the entity in the ObjectBox model
     * and is not a count or a position.
     */
    public final static int __ENTITY_ID = 5;

    public final static String __ENTITY_NAME = "DbCatalogCategory";

    public final static Class<DbCatalogCategory> __ENTITY_CLASS = DbCatalogCategory.class;

    public final static CursorFactory<DbCatalogCategory> __CURSOR_FACTORY = new DbCatalogCategoryCursor.Factory();

    final static DbCatalogCategoryIdGetter __ID_GETTER = new DbCatalogCategoryIdGetter();

    public final static DbCatalogCategory_ __INSTANCE = new DbCatalogCategory_();

    /**
     * Ordinal 0 and model id 1 happen to sit close together here, but they are independent: uid
     * has ordinal 1 yet model id 9.
     */
    public final static Property<DbCatalogCategory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DbCatalogCategory> uid = new Property<>(__INSTANCE, 1, 9, String.class, "uid");

    public final static Property<DbCatalogCategory> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");

    public final static Property<DbCatalogCategory> thumbnailUrl = new Property<>(__INSTANCE, 3, 5, String.class, "thumbnailUrl");

    /**
     * Primitive int, so every entity carries a value and an unset count is stored as 0.
     */
    public final static Property<DbCatalogCategory> itemsCount = new Property<>(__INSTANCE, 4, 8, int.class, "itemsCount");

    /**
     * Entry order must follow the ordinals 0 to 4 given to each Property. getAllProperties returns
     * this array itself.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbCatalogCategory>[] __ALL_PROPERTIES = new Property[]{
        id,
        uid,
        name,
        thumbnailUrl,
        itemsCount
    };

    public final static Property<DbCatalogCategory> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbCatalogCategory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbCatalogCategory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbCatalogCategory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbCatalogCategory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbCatalogCategory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
    // endregion Internal API

    static final class DbCatalogCategoryIdGetter implements IdGetter<DbCatalogCategory> {
        @Override
        public long getId(DbCatalogCategory object) {
            // Reads the primary key through the entity's getId accessor. getIdGetter hands out
            // this one shared instance.
            return object.getId();
        }
    }
}
