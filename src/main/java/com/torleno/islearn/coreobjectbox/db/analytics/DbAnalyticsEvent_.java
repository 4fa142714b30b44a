/*
 * Describes the stored analytics event record to the ObjectBox store: its name, its entity model
 * id, four properties, how to read an object's id and how to build cursors for it. The static
 * fields hold this metadata once, and the overridden EntityInfo getters hand out those shared
 * objects. Declaration order matters because Java runs static initializers top to bottom: the
 * instance must exist before the properties that point at it, and the properties before the array
 * that lists them.
 */
package com.torleno.islearn.coreobjectbox.db.analytics;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbAnalyticsEvent_ implements EntityInfo<DbAnalyticsEvent> {

    // Unchanging values
    public static final String __DB_NAME = "DbAnalyticsEvent";

    /**
     * Model id of the entity type, separate from the per-object values kept in the id property.
     */
    public static final int __ENTITY_ID = 73;

    public static final String __ENTITY_NAME = "DbAnalyticsEvent";

    public static final Class<DbAnalyticsEvent> __ENTITY_CLASS = DbAnalyticsEvent.class;

    public static final CursorFactory<DbAnalyticsEvent> __CURSOR_FACTORY = new DbAnalyticsEventCursor.Factory();

    static final DbAnalyticsEventIdGetter __ID_GETTER = new DbAnalyticsEventIdGetter();

    static final class DbAnalyticsEventIdGetter
        implements IdGetter<DbAnalyticsEvent> {

        @Override
        public long getId(DbAnalyticsEvent entity) {
            // Reads the id through the entity's own getter; the cursor uses this to learn the key
            // of an object it writes.
            return entity.getId();
        }
    }

    public static final DbAnalyticsEvent_ __INSTANCE = new DbAnalyticsEvent_();

    /**
     * Arguments are the owning entity info, the ordinal (position in the properties array), the
     * model property id, the Java type, the name, the flag marking this as the id property, and
     * the database name.
     */
    public static final Property<DbAnalyticsEvent> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DbAnalyticsEvent> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public static final Property<DbAnalyticsEvent> propertiesJson = new Property<>(__INSTANCE, 2, 3, String.class, "propertiesJson");

    public static final Property<DbAnalyticsEvent> userPropertiesJson = new Property<>(__INSTANCE, 3, 4, String.class, "userPropertiesJson");

    /**
     * Element i must be the property whose ordinal is i, which holds here: id 0, type 1,
     * propertiesJson 2, userPropertiesJson 3.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbAnalyticsEvent>[] __ALL_PROPERTIES = new Property[]{
        id,
        type,
        propertiesJson,
        userPropertiesJson
    };

    public static final Property<DbAnalyticsEvent> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbAnalyticsEvent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbAnalyticsEvent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbAnalyticsEvent> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbAnalyticsEvent> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbAnalyticsEvent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

}
