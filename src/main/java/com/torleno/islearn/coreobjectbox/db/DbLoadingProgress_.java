/*
 * Describes the DbLoadingProgress entity to ObjectBox with one shared instance, seven Property
 * descriptors, and the id getter and cursor factory the store uses to read ids and open cursors.
 * Static fields are built in declaration order. The instance therefore exists before the
 * properties that point to it, and the property array and id property are filled from descriptors
 * that are already built. Each EntityInfo method just returns one of these static values, so the
 * methods and the public fields always agree.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbLoadingProgress_ implements EntityInfo<DbLoadingProgress> {

    // Must be initialized before the properties that refer to it
    public static final DbLoadingProgress_ __INSTANCE = new DbLoadingProgress_();

    /**
     * The second argument is the position in __ALL_PROPERTIES (0 to 6 here, in order) and the
     * third is the property id that cursors read through .id. The true before the last name marks
     * this long as the primary key.
     */
    public static final Property<DbLoadingProgress> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DbLoadingProgress> itemType = new Property<>(__INSTANCE, 1, 2, int.class, "itemType");
    public static final Property<DbLoadingProgress> itemId = new Property<>(__INSTANCE, 2, 3, long.class, "itemId");
    public static final Property<DbLoadingProgress> uiLoadingState = new Property<>(__INSTANCE, 3, 4, int.class, "uiLoadingState");
    public static final Property<DbLoadingProgress> loadingState = new Property<>(__INSTANCE, 4, 5, int.class, "loadingState");
    public static final Property<DbLoadingProgress> loadedBytes = new Property<>(__INSTANCE, 5, 6, long.class, "loadedBytes");
    public static final Property<DbLoadingProgress> totalBytes = new Property<>(__INSTANCE, 6, 7, long.class, "totalBytes");

    /**
     * Order must match each descriptor's ordinal: index 0 holds id and index 6 holds totalBytes,
     * so inserting a property means renumbering the ordinals after it.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbLoadingProgress>[] __ALL_PROPERTIES = new Property[]{
            id,
            itemType,
            itemId,
            uiLoadingState,
            loadingState,
            loadedBytes,
            totalBytes
    };
    /**
     * Built after the property array, but nothing above depends on it; the store asks for it
     * through getIdGetter.
     */
    static final DbLoadingProgressIdGetter __ID_GETTER = new DbLoadingProgressIdGetter();
    public static final Property<DbLoadingProgress> __ID_PROPERTY = id;

    @Override
    public Class<DbLoadingProgress> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<DbLoadingProgress> __ENTITY_CLASS = DbLoadingProgress.class;
    /**
     * The store creates every cursor for this entity through this one factory, returned by
     * getCursorFactory.
     */
    public static final CursorFactory<DbLoadingProgress> __CURSOR_FACTORY = new DbLoadingProgressCursor.Factory();

    @Override
    public Property<DbLoadingProgress>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbLoadingProgress> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return "DbLoadingProgress";
    }

    @Override
    public IdGetter<DbLoadingProgress> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbLoadingProgress> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __DB_NAME = "DbLoadingProgress";

    public static final int __ENTITY_ID = 30;

    public static final String __ENTITY_NAME = "DbLoadingProgress";

    /**
     * Reads the entity's own id field, so whatever the cursor last wrote back with setId is what
     * the store sees.
     */
    static final class DbLoadingProgressIdGetter implements IdGetter<DbLoadingProgress> {
        @Override
        public long getId(DbLoadingProgress object) {
            return object.getId();
        }
    }

}
