/*
 * Describes DbTrainingType to ObjectBox: entity id 61, its class, and four Property fields that
 * queries use and that the store reads through the EntityInfo methods, which return these
 * constants unchanged. Its cursor factory and id getter are the ones DbTrainingTypeCursor uses on
 * each put.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbTrainingType". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbTrainingType_ implements EntityInfo<DbTrainingType> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbTrainingType";

    public static final int __ENTITY_ID = 61;

    public static final Class<DbTrainingType> __ENTITY_CLASS = DbTrainingType.class;

    public static final String __DB_NAME = "DbTrainingType";

    public static final CursorFactory<DbTrainingType> __CURSOR_FACTORY = new DbTrainingTypeCursor.Factory();

    static final DbTrainingTypeIdGetter __ID_GETTER = new DbTrainingTypeIdGetter();

    /**
     * Declared before the Property fields because they take it as their owner when they are built.
     */
    public static final DbTrainingType_ __INSTANCE = new DbTrainingType_();

    public static final Property<DbTrainingType> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<DbTrainingType> serverId = new Property<>(__INSTANCE, 1, 2,
            String.class, "serverId");
    public static final Property<DbTrainingType> translationsJson = new Property<>(__INSTANCE, 2, 3,
            String.class, "translationsJson");
    /**
     * Stored as int: the converter class and enum class given here let ObjectBox turn
     * DbTrainingTypeSource into its number on write and back on read, so a query on source
     * compares numbers, e.g. 2 for ENROLLED_TRAININGS.
     */
    public static final Property<DbTrainingType> source = new Property<>(__INSTANCE, 3, 4, int.class,
            "source", false, "source", TrainingTypeSourceConverter.class,
            DbTrainingTypeSource.class);

    /**
     * The array's order is the ordinal order, 0 to 3, that each Property states.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbTrainingType>[] __ALL_PROPERTIES = new Property[]{
            id, serverId, translationsJson, source
    };

    public static final Property<DbTrainingType> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbTrainingType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbTrainingType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbTrainingType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbTrainingType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbTrainingType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Gives the cursor the key to pass on a put; 0 means the object is new.
     */
    static final class DbTrainingTypeIdGetter implements IdGetter<DbTrainingType> {
        @Override
        public long getId(DbTrainingType object) {
            return object.getId();
        }
    }
}
