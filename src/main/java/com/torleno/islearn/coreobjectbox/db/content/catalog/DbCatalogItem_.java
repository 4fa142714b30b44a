/*
 * Describes the DbCatalogItem entity to ObjectBox: nine stored properties, an id getter and a
 * cursor factory, with no relations. The single __INSTANCE is built before the Property fields so
 * that each of them can refer to it. __ALL_PROPERTIES then gathers the properties in ordinal
 * order, and the EntityInfo getters expose these constants to the framework. Application code uses
 * the static Property fields to build queries, for example on category or title.
 */
package com.torleno.islearn.coreobjectbox.db.content.catalog;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "DbCatalogItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbCatalogItem_ implements EntityInfo<DbCatalogItem> {

    // region Internal API
    public final static String __DB_NAME = "DbCatalogItem";

    /**
     * Model entity id 18 returned by getEntityId. It must match the entity's id in the ObjectBox
     * model.
     */
    public final static int __ENTITY_ID = 18;

    public final static String __ENTITY_NAME = "DbCatalogItem";

    public final static Class<DbCatalogItem> __ENTITY_CLASS = DbCatalogItem.class;

    public final static CursorFactory<DbCatalogItem> __CURSOR_FACTORY = new DbCatalogItemCursor.Factory();

    final static DbCatalogItemIdGetter __ID_GETTER = new DbCatalogItemIdGetter();

    public final static DbCatalogItem_ __INSTANCE = new DbCatalogItem_();

    /**
     * The only property flagged as the id, with ordinal 0 and model id 5. getIdProperty returns it
     * through __ID_PROPERTY.
     */
    public final static Property<DbCatalogItem> id = new Property<>(__INSTANCE, 0, 5, long.class, "id", true, "id");

    public final static Property<DbCatalogItem> uid = new Property<>(__INSTANCE, 1, 8, String.class, "uid");

    /**
     * Primitive long, so it defaults to 0 when unset. It sits alongside the categoryIds list below
     * rather than replacing it.
     */
    public final static Property<DbCatalogItem> categoryId = new Property<>(__INSTANCE, 2, 6, long.class, "categoryId");

    /**
     * Declared with the raw List type and no converter class, unlike the converter-backed
     * properties of other entities, so no element type is recorded in this descriptor.
     */
    public final static Property<DbCatalogItem> categoryIds = new Property<>(__INSTANCE, 3, 10, List.class, "categoryIds");

    /**
     * Primitive boolean, like the other flag properties here, so these flags cannot be null and
     * default to false.
     */
    public final static Property<DbCatalogItem> assigned = new Property<>(__INSTANCE, 4, 1, boolean.class, "assigned");

    public final static Property<DbCatalogItem> needConfirmation = new Property<>(__INSTANCE, 5, 2, boolean.class, "needConfirmation");

    public final static Property<DbCatalogItem> waitingForRequestApproving = new Property<>(__INSTANCE, 6, 3, boolean.class, "waitingForRequestApproving");

    public final static Property<DbCatalogItem> titleLower = new Property<>(__INSTANCE, 7, 7, String.class, "titleLower");

    public final static Property<DbCatalogItem> isProctoringEnabled = new Property<>(__INSTANCE, 8, 9, boolean.class, "isProctoringEnabled");

    /**
     * Order must match the ordinals 0 to 8, so a new property would take ordinal 9 and the last
     * slot.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbCatalogItem>[] __ALL_PROPERTIES = new Property[] {
        id,
        uid,
        categoryId,
        categoryIds,
        assigned,
        needConfirmation,
        waitingForRequestApproving,
        titleLower,
        isProctoringEnabled
    };

    public final static Property<DbCatalogItem> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public Class<DbCatalogItem> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public Property<DbCatalogItem>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<DbCatalogItem> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<DbCatalogItem> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<DbCatalogItem> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }
    // endregion Internal API

    static final class DbCatalogItemIdGetter implements IdGetter<DbCatalogItem> {
        @Override
        public long getId(DbCatalogItem object) {
            // Reads the id through DbCatalogItem.getId for the framework, which obtains this
            // getter via getIdGetter.
            return object.getId();
        }
    }
}
