/*
 * Describes the DbUserField entity to ObjectBox: its names, entity id, six stored properties, and
 * the cursor factory and id getter the store uses. It declares no relations. All descriptors are
 * static constants tied to __INSTANCE, and each EntityInfo method returns one of them.
 */
package com.torleno.islearn.coreobjectbox.db.user;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbUserField_ implements EntityInfo<DbUserField> {

    // Entity meta data:
    public static final String __DB_NAME = "DbUserField";

    public static final int __ENTITY_ID = 75;

    public static final String __ENTITY_NAME = "DbUserField";

    public static final Class<DbUserField> __ENTITY_CLASS = DbUserField.class;

    public static final CursorFactory<DbUserField> __CURSOR_FACTORY = new DbUserFieldCursor.Factory();

    static final DbUserFieldIdGetter __ID_GETTER = new DbUserFieldIdGetter();

    /**
     * Must be declared before the Property fields, since static fields initialize in order and
     * each Property takes this as its owner.
     */
    public final static DbUserField_ __INSTANCE = new DbUserField_();

    // Properties:
    public final static Property<DbUserField> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");

    public final static Property<DbUserField> fieldId = new Property<>(__INSTANCE, 1, 2, String.class,
            "fieldId");

    public final static Property<DbUserField> type = new Property<>(__INSTANCE, 2, 3, String.class,
            "type");

    public final static Property<DbUserField> value = new Property<>(__INSTANCE, 3, 4, String.class,
            "value");

    /**
     * Ordinal 4 but model id 6. Model ids need not be contiguous or match ordinals, so neither
     * number can be derived from the other.
     */
    public final static Property<DbUserField> isEditable = new Property<>(__INSTANCE, 4, 6,
            boolean.class, "isEditable");

    /**
     * Uses the boxed Integer type, while isEditable above uses primitive boolean.
     */
    public final static Property<DbUserField> maxSize = new Property<>(__INSTANCE, 5, 7, Integer.class,
            "maxSize");

    /**
     * Slot order matches the ordinals 0 through 5 given in each Property constructor.
     */
    public final static Property<DbUserField>[] __ALL_PROPERTIES = new Property[]{
            id,
            fieldId,
            type,
            value,
            isEditable,
            maxSize
    };

    public final static Property<DbUserField> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbUserField> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbUserField>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbUserField> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbUserField> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbUserField> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key through DbUserField.getId(). getIdGetter always returns this one shared
     * instance.
     */
    static final class DbUserFieldIdGetter implements IdGetter<DbUserField> {
        @Override
        public long getId(DbUserField object) {
            return object.getId();
        }
    }
}
