/*
 * Describes the award image record to ObjectBox: its entity name and model id, its three
 * properties (id, type and url), the id reader and the cursor factory. DbAwardImageCursor reads
 * the model ids of type and url from here and uses __ID_GETTER directly. Java runs static
 * initializers in declaration order, so __INSTANCE must come before the properties that reference
 * it, and the properties before __ALL_PROPERTIES.
 */
package com.torleno.islearn.coreobjectbox.db.awards;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbAwardImage_ implements EntityInfo<DbAwardImage> {

    // Unchanging values
    public static final String __DB_NAME = "DbAwardImage";

    public static final int __ENTITY_ID = 118;

    public static final String __ENTITY_NAME = "DbAwardImage";

    public static final Class<DbAwardImage> __ENTITY_CLASS = DbAwardImage.class;

    public static final CursorFactory<DbAwardImage> __CURSOR_FACTORY = new DbAwardImageCursor.Factory();

    /**
     * Package-private, so DbAwardImageCursor in this package can keep its own reference to it.
     */
    static final DbAwardImageIdGetter __ID_GETTER = new DbAwardImageIdGetter();

    static final class DbAwardImageIdGetter
        implements IdGetter<DbAwardImage> {

        @Override
        public long getId(DbAwardImage entity) {
            return entity.getId();
        }
    }

    public static final DbAwardImage_ __INSTANCE = new DbAwardImage_();

    /**
     * The true argument marks id as the id property; here ordinals and model ids line up one step
     * apart: 0 to 1, 1 to 2, 2 to 3.
     */
    public static final Property<DbAwardImage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Its model id 2 is what DbAwardImageCursor passes with the type string when writing.
     */
    public static final Property<DbAwardImage> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public static final Property<DbAwardImage> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");

    /**
     * Element i must be the property whose ordinal is i: id 0, type 1, url 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbAwardImage>[] __ALL_PROPERTIES = new Property[]{
        id,
        type,
        url
    };

    public static final Property<DbAwardImage> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbAwardImage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbAwardImage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbAwardImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbAwardImage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbAwardImage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

}
