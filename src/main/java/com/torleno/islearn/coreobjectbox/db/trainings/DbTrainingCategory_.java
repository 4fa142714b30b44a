/*
 * Gives ObjectBox the DbTrainingCategory entity's metadata: names, entity id, class, cursor
 * factory, id getter and a Property for each of id, serverId and name. The EntityInfo methods only
 * return these static fields. DbTrainingCategoryCursor reads its property ids from them when it
 * loads.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbTrainingCategory". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbTrainingCategory_ implements EntityInfo<DbTrainingCategory> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbTrainingCategory";

    public static final int __ENTITY_ID = 62;

    public static final Class<DbTrainingCategory> __ENTITY_CLASS = DbTrainingCategory.class;

    public static final String __DB_NAME = "DbTrainingCategory";

    public static final CursorFactory<DbTrainingCategory> __CURSOR_FACTORY = new DbTrainingCategoryCursor.Factory();

    static final DbTrainingCategoryIdGetter __ID_GETTER = new DbTrainingCategoryIdGetter();

    /**
     * Must stay above the Property fields, which are built with __INSTANCE during static
     * initialization in textual order.
     */
    public static final DbTrainingCategory_ __INSTANCE = new DbTrainingCategory_();

    /**
     * id is the id property, marked by the true argument. Its position 0 and property id 1 are
     * separate numbers; the position is also its index in __ALL_PROPERTIES.
     */
    public static final Property<DbTrainingCategory> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");
    public static final Property<DbTrainingCategory> serverId = new Property<>(__INSTANCE, 1, 2,
            String.class, "serverId");
    public static final Property<DbTrainingCategory> name = new Property<>(__INSTANCE, 2, 3,
            String.class, "name");

    /**
     * Listed in position order, id, serverId, name, as each Property's second argument requires.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbTrainingCategory>[] __ALL_PROPERTIES = new Property[]{
            id, serverId, name
    };

    public static final Property<DbTrainingCategory> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbTrainingCategory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbTrainingCategory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbTrainingCategory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbTrainingCategory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbTrainingCategory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returned by getIdGetter and used by the cursor's getId; it only reads the entity's getId().
     */
    static final class DbTrainingCategoryIdGetter implements IdGetter<DbTrainingCategory> {
        @Override
        public long getId(DbTrainingCategory object) {
            return object.getId();
        }
    }
}
