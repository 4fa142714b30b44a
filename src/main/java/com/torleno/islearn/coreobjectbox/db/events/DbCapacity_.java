/*
 * Describes the DbCapacity entity to ObjectBox: its name, model id, class, database name, its
 * three properties, the id property, the id getter and the cursor factory. The store reads these
 * through the EntityInfo methods. The Property constants also name properties in queries, and
 * DbCapacityCursor takes its property ids and its id getter from here.
 */
package com.torleno.islearn.coreobjectbox.db.events;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbCapacity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbCapacity_ implements EntityInfo<DbCapacity> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbCapacity";

    public static final int __ENTITY_ID = 53;

    public static final Class<DbCapacity> __ENTITY_CLASS = DbCapacity.class;

    public static final String __DB_NAME = "DbCapacity";

    /**
     * Every cursor the store opens for DbCapacity comes from this single factory instance.
     */
    public static final CursorFactory<DbCapacity> __CURSOR_FACTORY = new DbCapacityCursor.Factory();

    static final DbCapacityIdGetter __ID_GETTER = new DbCapacityIdGetter();

    /**
     * This is declared before the Property constants, which pass it in as their entity. Java runs
     * static initializers in text order, so moving this line below them would hand them null.
     */
    public static final DbCapacity_ __INSTANCE = new DbCapacity_();

    /**
     * The constructor takes the entity, the position in __ALL_PROPERTIES, the model property id,
     * the type, the name, and, for id, a flag marking the id property plus its database name.
     */
    public static final Property<DbCapacity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");
    /**
     * The type is Integer rather than int, so the property can hold no value when the count is
     * unknown.
     */
    public static final Property<DbCapacity> available = new Property<>(__INSTANCE, 1, 2,
            Integer.class, "available");
    public static final Property<DbCapacity> total = new Property<>(__INSTANCE, 2, 3, Integer.class,
            "total");

    /**
     * The properties are listed in the order of their positions, which is the second argument each
     * one was built with.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbCapacity>[] __ALL_PROPERTIES = new Property[]{
            id, available, total
    };

    public static final Property<DbCapacity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbCapacity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbCapacity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbCapacity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbCapacity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbCapacity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key straight from the object. A value of 0 means the object has not been put yet.
     */
    static final class DbCapacityIdGetter implements IdGetter<DbCapacity> {
        @Override
        public long getId(DbCapacity object) {
            return object.getId();
        }
    }
}
