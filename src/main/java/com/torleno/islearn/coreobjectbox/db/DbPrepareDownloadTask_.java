/*
 * Gives ObjectBox the description of DbPrepareDownloadTask: entity name and model id, class, the
 * id and taskId Property handles, the id getter and the cursor factory. The store and query
 * builders read these through the EntityInfo getters, each returning a static field.
 * DbPrepareDownloadTaskCursor takes its property id from taskId. The static fields are ordered so
 * that __INSTANCE exists before the Properties are built, and the Properties before the arrays
 * that list them.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbPrepareDownloadTask". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbPrepareDownloadTask_ implements EntityInfo<DbPrepareDownloadTask> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbPrepareDownloadTask";

    /**
     * Handed to the store through getEntityId.
     */
    public static final int __ENTITY_ID = 29;

    public static final Class<DbPrepareDownloadTask> __ENTITY_CLASS = DbPrepareDownloadTask.class;

    public static final String __DB_NAME = "DbPrepareDownloadTask";

    /**
     * Lets the store create DbPrepareDownloadTaskCursor objects for a transaction.
     */
    public static final CursorFactory<DbPrepareDownloadTask> __CURSOR_FACTORY = new DbPrepareDownloadTaskCursor.Factory();

    static final DbPrepareDownloadTaskIdGetter __ID_GETTER = new DbPrepareDownloadTaskIdGetter();

    /**
     * Built before id and taskId, which take it as owner; reordering would leave them holding
     * null.
     */
    public static final DbPrepareDownloadTask_ __INSTANCE = new DbPrepareDownloadTask_();

    /**
     * The true flag and the stored name mark this as the id property, which is also returned as
     * __ID_PROPERTY.
     */
    public static final Property<DbPrepareDownloadTask> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");
    /**
     * Ordinal 1 is its place in __ALL_PROPERTIES; 2 is the property id the cursor writes under.
     */
    public static final Property<DbPrepareDownloadTask> taskId = new Property<>(__INSTANCE, 1, 2,
            long.class, "taskId");

    /**
     * Unchecked because a generic array cannot be created directly.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbPrepareDownloadTask>[] __ALL_PROPERTIES = new Property[]{
            id, taskId
    };

    public static final Property<DbPrepareDownloadTask> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbPrepareDownloadTask> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared array itself, not a copy.
     */
    @Override
    public Property<DbPrepareDownloadTask>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbPrepareDownloadTask> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbPrepareDownloadTask> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbPrepareDownloadTask> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id for getIdGetter and DbPrepareDownloadTaskCursor.getId.
     */
    static final class DbPrepareDownloadTaskIdGetter implements IdGetter<DbPrepareDownloadTask> {
        @Override
        public long getId(DbPrepareDownloadTask object) {
            return object.getId();
        }
    }
}
