/*
 * Holds the ObjectBox description of DbTincanRequest: entity name, model id, class, five Property
 * handles, id getter and cursor factory. The store reads it through the EntityInfo getters, each
 * returning a static field. Queries use the Property handles, and DbTincanRequestCursor takes its
 * write ids from them. Static fields are initialized top to bottom, so __INSTANCE has to come
 * before the Properties that refer to it, and the arrays after the Properties they list.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbTincanRequest". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbTincanRequest_ implements EntityInfo<DbTincanRequest> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbTincanRequest";

    /**
     * Returned by getEntityId.
     */
    public static final int __ENTITY_ID = 17;

    public static final Class<DbTincanRequest> __ENTITY_CLASS = DbTincanRequest.class;

    public static final String __DB_NAME = "DbTincanRequest";

    /**
     * Lets the store open a DbTincanRequestCursor for a transaction.
     */
    public static final CursorFactory<DbTincanRequest> __CURSOR_FACTORY = new DbTincanRequestCursor.Factory();

    static final DbTincanRequestIdGetter __ID_GETTER = new DbTincanRequestIdGetter();

    /**
     * Declared before the Properties because each is built with it as owner; placed later, it
     * would still be null when they are made.
     */
    public static final DbTincanRequest_ __INSTANCE = new DbTincanRequest_();

    /**
     * The true flag with the stored name marks the id property, at ordinal 0 with property id 1.
     */
    public static final Property<DbTincanRequest> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    /**
     * For the string properties, ordinal and property id differ by one, e.g. postData is ordinal 4
     * with id 5.
     */
    public static final Property<DbTincanRequest> url = new Property<>(__INSTANCE, 1, 2,
            String.class, "url");
    public static final Property<DbTincanRequest> method = new Property<>(__INSTANCE, 2, 3,
            String.class, "method");
    public static final Property<DbTincanRequest> headers = new Property<>(__INSTANCE, 3, 4,
            String.class, "headers");
    public static final Property<DbTincanRequest> postData = new Property<>(__INSTANCE, 4, 5,
            String.class, "postData");

    /**
     * A generic array cannot be created directly in Java, hence the raw array; the order follows
     * the ordinals.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbTincanRequest>[] __ALL_PROPERTIES = new Property[]{
            id, url, method, headers, postData
    };

    public static final Property<DbTincanRequest> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbTincanRequest> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Hands out the same array every time.
     */
    @Override
    public Property<DbTincanRequest>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbTincanRequest> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbTincanRequest> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbTincanRequest> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns getId for getIdGetter and DbTincanRequestCursor.getId.
     */
    static final class DbTincanRequestIdGetter implements IdGetter<DbTincanRequest> {
        @Override
        public long getId(DbTincanRequest object) {
            return object.getId();
        }
    }
}
