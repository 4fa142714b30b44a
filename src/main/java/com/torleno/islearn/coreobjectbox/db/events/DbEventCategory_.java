/*
 * Gives ObjectBox the metadata of the DbEventCategory entity: its name, model id, class, database
 * name, the three properties id, serverId and name, the id property, the id getter and the cursor
 * factory. The store reads all of these through the EntityInfo overrides. DbEventCategoryCursor
 * looks up its property ids and its id getter here, and queries can refer to the Property
 * constants.
 */
package com.torleno.islearn.coreobjectbox.db.events;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbEventCategory". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbEventCategory_ implements EntityInfo<DbEventCategory> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbEventCategory";

    public static final int __ENTITY_ID = 52;

    public static final Class<DbEventCategory> __ENTITY_CLASS = DbEventCategory.class;

    public static final String __DB_NAME = "DbEventCategory";

    /**
     * A single shared factory; the store asks it for a new DbEventCategoryCursor for each
     * transaction.
     */
    public static final CursorFactory<DbEventCategory> __CURSOR_FACTORY = new DbEventCategoryCursor.Factory();

    static final DbEventCategoryIdGetter __ID_GETTER = new DbEventCategoryIdGetter();

    /**
     * This must stay above the Property fields. Each of them receives this instance while the
     * class initializes its statics in order, so placing it below them would give the properties a
     * null entity.
     */
    public static final DbEventCategory_ __INSTANCE = new DbEventCategory_();

    /**
     * The constructor takes the entity, the ordinal position, the model property id, the Java type
     * and the name. For id it also takes the id flag and the database name.
     */
    public static final Property<DbEventCategory> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<DbEventCategory> serverId = new Property<>(__INSTANCE, 1, 2,
            String.class, "serverId");
    public static final Property<DbEventCategory> name = new Property<>(__INSTANCE, 2, 3,
            String.class, "name");

    /**
     * The array order follows the ordinal given to each property: id 0, serverId 1, name 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbEventCategory>[] __ALL_PROPERTIES = new Property[]{
            id, serverId, name
    };

    public static final Property<DbEventCategory> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbEventCategory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbEventCategory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbEventCategory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbEventCategory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbEventCategory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the object's own id; a category that has never been put reports 0.
     */
    static final class DbEventCategoryIdGetter implements IdGetter<DbEventCategory> {
        @Override
        public long getId(DbEventCategory object) {
            return object.getId();
        }
    }
}
