/*
 * Maps the two-field DbRecentMaterial entity for ObjectBox: a long object id and a uid String. It
 * also supplies the name, entity id 104, id getter and cursor factory that the store uses. The
 * EntityInfo methods only return the static constants declared here.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbRecentMaterial_ implements EntityInfo<DbRecentMaterial> {

    // Must be initialized before the properties, which refer to it.
    public static final DbRecentMaterial_ __INSTANCE = new DbRecentMaterial_();

    public static final Property<DbRecentMaterial> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Plain String with no converter; any tie to a DbMaterial with the same uid exists only by
     * value.
     */
    public static final Property<DbRecentMaterial> uid =
        new Property<>(__INSTANCE, 1, 2, String.class, "uid");

    /**
     * Two entries in ordinal order, 0 then 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbRecentMaterial>[] __ALL_PROPERTIES = new Property[] {
        id,
        uid
    };

    public static final Property<DbRecentMaterial> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return "DbRecentMaterial"; }

    @Override
    public Class<DbRecentMaterial> getEntityClass() { return DbRecentMaterial.class; }

    @Override
    public String getDbName() { return "DbRecentMaterial"; }

    @Override
    public int getEntityId() { return 104; }

    @Override
    public Property<DbRecentMaterial>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<DbRecentMaterial> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<DbRecentMaterial> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<DbRecentMaterial> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Returns the entity's own id; a null object throws NullPointerException on the getId call.
     */
    static final class DbRecentMaterialIdGetter implements IdGetter<DbRecentMaterial> {
        @Override
        public long getId(DbRecentMaterial object) {
            return object.getId();
        }
    }

    static final DbRecentMaterialIdGetter __ID_GETTER = new DbRecentMaterialIdGetter();

    public static final CursorFactory<DbRecentMaterial> __CURSOR_FACTORY = new DbRecentMaterialCursor.Factory();

    /**
     * Must match getEntityId above; both are 104.
     */
    public static final int __ENTITY_ID = 104;

    public static final String __ENTITY_NAME = "DbRecentMaterial";

    public static final String __DB_NAME = "DbRecentMaterial";

    public static final Class<DbRecentMaterial> __ENTITY_CLASS = DbRecentMaterial.class;
}
