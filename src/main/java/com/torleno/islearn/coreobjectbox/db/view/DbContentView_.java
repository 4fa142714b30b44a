/*
 * Gives ObjectBox the description of DbContentView: entity id 48, its class, and a Property for
 * each of its seven fields, with ordinal and model id. Queries use the static Property fields to
 * select views. The store reaches the property array, the id property, the id getter and the
 * cursor factory through the EntityInfo methods, which only return these constants.
 */
package com.torleno.islearn.coreobjectbox.db.view;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbContentView". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbContentView_ implements EntityInfo<DbContentView> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbContentView";

    public static final int __ENTITY_ID = 48;

    public static final Class<DbContentView> __ENTITY_CLASS = DbContentView.class;

    public static final String __DB_NAME = "DbContentView";

    public static final CursorFactory<DbContentView> __CURSOR_FACTORY = new DbContentViewCursor.Factory();

    static final DbContentViewIdGetter __ID_GETTER = new DbContentViewIdGetter();

    /**
     * Must precede the Property fields, which take it as their owner during static initialisation.
     */
    public static final DbContentView_ __INSTANCE = new DbContentView_();

    /**
     * Ordinals 0 to 6 follow the order of __ALL_PROPERTIES, and the model ids run 1 to 7 alongside
     * them; the true marks id as the key.
     */
    public static final Property<DbContentView> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<DbContentView> contentId = new Property<>(__INSTANCE, 1, 2,
            long.class, "contentId");
    /**
     * The Long and Integer types of courseId, contentItemViewId and lastViewEndTime let those
     * fields be stored as absent, while contentId is a primitive long and always has a value.
     */
    public static final Property<DbContentView> courseId = new Property<>(__INSTANCE, 2, 3,
            Long.class, "courseId");
    public static final Property<DbContentView> keyAccess = new Property<>(__INSTANCE, 3, 4,
            String.class, "keyAccess");
    public static final Property<DbContentView> lastState = new Property<>(__INSTANCE, 4, 5,
            String.class, "lastState");
    public static final Property<DbContentView> contentItemViewId = new Property<>(__INSTANCE, 5, 6,
            Long.class, "contentItemViewId");
    public static final Property<DbContentView> lastViewEndTime = new Property<>(__INSTANCE, 6, 7,
            Integer.class, "lastViewEndTime");

    @SuppressWarnings("unchecked")
    public static final Property<DbContentView>[] __ALL_PROPERTIES = new Property[]{
            id, contentId, courseId, keyAccess, lastState, contentItemViewId, lastViewEndTime
    };

    public static final Property<DbContentView> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbContentView> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbContentView>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbContentView> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbContentView> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbContentView> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key that the cursor sends with each put.
     */
    static final class DbContentViewIdGetter implements IdGetter<DbContentView> {
        @Override
        public long getId(DbContentView object) {
            return object.getId();
        }
    }
}
