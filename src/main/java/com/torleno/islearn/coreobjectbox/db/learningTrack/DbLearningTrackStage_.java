/*
 * Describes the DbLearningTrackStage entity to ObjectBox. It holds the entity name, numeric id,
 * Java class, cursor factory, id getter and eleven Property constants, all built from the shared
 * __INSTANCE. The progress property differs from the rest: it is stored as an int and read through
 * a converter as a DbLearningTrackStage.Progress. The EntityInfo getters only return the static
 * constants.
 */
package com.torleno.islearn.coreobjectbox.db.learningTrack;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbLearningTrackStage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbLearningTrackStage_ implements EntityInfo<DbLearningTrackStage> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbLearningTrackStage";

    /**
     * Returned as is by getEntityId. It is independent of the property ids, which start at 1.
     */
    public static final int __ENTITY_ID = 43;

    public static final Class<DbLearningTrackStage> __ENTITY_CLASS = DbLearningTrackStage.class;

    public static final String __DB_NAME = "DbLearningTrackStage";

    /**
     * Returned by getCursorFactory. The store uses it to create a DbLearningTrackStageCursor for
     * each transaction that needs one.
     */
    public static final CursorFactory<DbLearningTrackStage> __CURSOR_FACTORY = new DbLearningTrackStageCursor.Factory();

    static final DbLearningTrackStageIdGetter __ID_GETTER = new DbLearningTrackStageIdGetter();

    /**
     * Static initializers run in textual order, so this must precede the Property fields.
     * Otherwise each Property would be built with a null entity info.
     */
    public static final DbLearningTrackStage_ __INSTANCE = new DbLearningTrackStage_();

    /**
     * The arguments are entity info, ordinal, property id, Java type and name. The flag and "id"
     * mark the id property and its DB name. Ordinals run from 0 to 10 and ids from 1 to 11, so
     * each id is the ordinal plus one, for example title is 3 and 4.
     */
    public static final Property<DbLearningTrackStage> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");
    public static final Property<DbLearningTrackStage> serverId = new Property<>(__INSTANCE, 1, 2,
            String.class, "serverId");
    public static final Property<DbLearningTrackStage> learningTrackServerId = new Property<>(__INSTANCE,
            2, 3, long.class, "learningTrackServerId");
    public static final Property<DbLearningTrackStage> title = new Property<>(__INSTANCE, 3, 4,
            String.class, "title");
    /**
     * The column type is int, but the value exposed to the entity is
     * DbLearningTrackStage.Progress. false says this is not the id, "progress" is the DB name, and
     * ProgressConverter converts in both directions between the stored int and the Progress value.
     */
    public static final Property<DbLearningTrackStage> progress = new Property<>(__INSTANCE, 4, 5,
            int.class, "progress", false, "progress", DbLearningTrackStage.ProgressConverter.class,
            DbLearningTrackStage.Progress.class);
    public static final Property<DbLearningTrackStage> isAvailable = new Property<>(__INSTANCE, 5, 6,
            boolean.class, "isAvailable");
    public static final Property<DbLearningTrackStage> isBuiltIn = new Property<>(__INSTANCE, 6, 7,
            boolean.class, "isBuiltIn");
    public static final Property<DbLearningTrackStage> order = new Property<>(__INSTANCE, 7, 8,
            int.class, "order");
    public static final Property<DbLearningTrackStage> isExpanded = new Property<>(__INSTANCE, 8, 9,
            boolean.class, "isExpanded");
    /**
     * These are boxed Boolean, unlike the primitive isAvailable, isBuiltIn and isExpanded, so
     * these two can be null.
     */
    public static final Property<DbLearningTrackStage> catalogContent = new Property<>(__INSTANCE, 9,
            10, Boolean.class, "catalogContent");
    public static final Property<DbLearningTrackStage> mainContent = new Property<>(__INSTANCE, 10,
            11, Boolean.class, "mainContent");

    /**
     * A generic array cannot be created directly, hence the raw array and the unchecked cast. Each
     * index must equal its Property's ordinal, for example isExpanded is ordinal 8 at index 8.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbLearningTrackStage>[] __ALL_PROPERTIES = new Property[]{
            id, serverId, learningTrackServerId, title, progress, isAvailable, isBuiltIn, order,
            isExpanded, catalogContent, mainContent
    };

    /**
     * getIdProperty returns this alias of id.
     */
    public static final Property<DbLearningTrackStage> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbLearningTrackStage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbLearningTrackStage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbLearningTrackStage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbLearningTrackStage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbLearningTrackStage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity for the store. A null entity throws a
     * NullPointerException.
     */
    static final class DbLearningTrackStageIdGetter implements IdGetter<DbLearningTrackStage> {
        @Override
        public long getId(DbLearningTrackStage object) {
            return object.getId();
        }
    }
}
