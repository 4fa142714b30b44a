/*
 * Describes the DbBadge entity to ObjectBox. Static fields hold its names, entity id, class,
 * properties, id property, id getter and cursor factory, and the EntityInfo methods return them.
 * DbBadgeCursor reads each property's id from the Property objects here when writing, and queries
 * refer to the same objects.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "DbBadge". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbBadge_ implements EntityInfo<DbBadge> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbBadge";

    public static final int __ENTITY_ID = 4;

    public static final Class<DbBadge> __ENTITY_CLASS = DbBadge.class;

    public static final String __DB_NAME = "DbBadge";

    public static final CursorFactory<DbBadge> __CURSOR_FACTORY = new DbBadgeCursor.Factory();

    static final DbBadgeIdGetter __ID_GETTER = new DbBadgeIdGetter();

    /**
     * This is created before the Property fields below, which pass it to their constructors. Java
     * initialises statics in textual order, so declaring it after them would hand them null.
     */
    public static final DbBadge_ __INSTANCE = new DbBadge_();

    /**
     * In each Property, the first number is its position in __ALL_PROPERTIES and the second is its
     * property id, which DbBadgeCursor passes when writing. The true flag marks this property as
     * the entity's id.
     */
    public static final Property<DbBadge> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");
    public static final Property<DbBadge> date = new Property<>(__INSTANCE, 1, 2, Date.class,
            "date");
    public static final Property<DbBadge> title = new Property<>(__INSTANCE, 2, 3, String.class,
            "title");
    public static final Property<DbBadge> description = new Property<>(__INSTANCE, 3, 4,
            String.class, "description");
    public static final Property<DbBadge> iconUrl = new Property<>(__INSTANCE, 4, 5, String.class,
            "iconUrl");

    /**
     * Listed in the same order as the positions given to each Property, from 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbBadge>[] __ALL_PROPERTIES = new Property[]{
            id, date, title, description, iconUrl
    };

    public static final Property<DbBadge> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbBadge> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbBadge>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbBadge> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbBadge> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbBadge> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity; DbBadgeCursor.getId goes through this.
     */
    static final class DbBadgeIdGetter implements IdGetter<DbBadge> {
        @Override
        public long getId(DbBadge object) {
            return object.getId();
        }
    }
}
