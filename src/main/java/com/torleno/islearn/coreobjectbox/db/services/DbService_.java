/*
 * Describes the DbService entity to ObjectBox: model entity ID 69, four properties (url, title,
 * description and id), the ID reader and the cursor factory. All statics are set once at class
 * load, with the shared __INSTANCE passed to each Property. The EntityInfo methods hand those
 * statics back or return literals equal to them.
 */
package com.torleno.islearn.coreobjectbox.db.services;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbService". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbService_ implements EntityInfo<DbService> {

    public static final String __DB_NAME = "DbService";

    public static final int __ENTITY_ID = 69;

    public static final String __ENTITY_NAME = "DbService";

    public static final Class<DbService> __ENTITY_CLASS = DbService.class;

    public static final CursorFactory<DbService> __CURSOR_FACTORY = new DbServiceCursor.Factory();

    public static final DbService_ __INSTANCE = new DbService_();

    public static final Property<DbService>[] __ALL_PROPERTIES;
    /**
     * The ID property is not first here. url takes position 0 with property ID 2, while id takes
     * position 3 with property ID 1, so position and model ID are set independently.
     */
    public static final Property<DbService> url = new Property<>(__INSTANCE, 0, 2, String.class, "url");
    public static final Property<DbService> title = new Property<>(__INSTANCE, 1, 3, String.class, "title");
    public static final Property<DbService> description = new Property<>(__INSTANCE, 2, 4, String.class, "description");
    public static final Property<DbService> id = new Property<>(__INSTANCE, 3, 1, long.class, "id", true, "id");
    public static final Property<DbService> __ID_PROPERTY = id;
    static final DbServiceIdGetter __ID_GETTER = new DbServiceIdGetter();

    static {
        // Array order follows the positions, which puts id last at index 3.
        __ALL_PROPERTIES = new Property[]{
                url,
                title,
                description,
                id
        };
    }

    static final class DbServiceIdGetter implements IdGetter<DbService> {
        public long getId(DbService object) {
            // A null object throws NullPointerException.
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "DbService";
    }

    @Override
    public Class<DbService> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DbService";
    }

    @Override
    public Property<DbService>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbService> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbService> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbService> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Equal to __ENTITY_ID, so change both together.
        return 69;
    }

}
