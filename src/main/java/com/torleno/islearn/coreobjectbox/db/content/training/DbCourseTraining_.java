/*
 * Describes DbCourseTraining to ObjectBox and links it to DbCourseTrainingSession through the
 * session relation. The sessionId property holds that relation's target id; the class has no field
 * for it, so the cursor fills it from session.getTargetId(). Static fields are set in declaration
 * order, so __INSTANCE must stay above the constants that take it.
 */
package com.torleno.islearn.coreobjectbox.db.content.training;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "DbCourseTraining". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbCourseTraining_ implements EntityInfo<DbCourseTraining> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbCourseTraining";

    public static final int __ENTITY_ID = 64;

    public static final Class<DbCourseTraining> __ENTITY_CLASS = DbCourseTraining.class;

    public static final String __DB_NAME = "DbCourseTraining";

    public static final CursorFactory<DbCourseTraining> __CURSOR_FACTORY = new DbCourseTrainingCursor.Factory();

    static final DbCourseTrainingIdGetter __ID_GETTER = new DbCourseTrainingIdGetter();

    public static final DbCourseTraining_ __INSTANCE = new DbCourseTraining_();

    /**
     * The first number is the position in __ALL_PROPERTIES and the second the property id; the ids
     * here skip values (1, 3, 4, 5, 11, 12), so neither number can be worked out from the other.
     */
    public static final Property<DbCourseTraining> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<DbCourseTraining> registrationId = new Property<>(__INSTANCE, 1, 3,
            String.class, "registrationId");
    public static final Property<DbCourseTraining> trainingId = new Property<>(__INSTANCE, 2, 4,
            String.class, "trainingId");
    public static final Property<DbCourseTraining> title = new Property<>(__INSTANCE, 3, 5,
            String.class, "title");
    public static final Property<DbCourseTraining> typeId = new Property<>(__INSTANCE, 4, 11,
            String.class, "typeId");
    /**
     * Queries can filter trainings by session through this property, since it holds the stored
     * session id.
     */
    public static final Property<DbCourseTraining> sessionId = new Property<>(__INSTANCE, 5, 12,
            long.class, "sessionId", true);

    /**
     * The order must match the positions 0 to 5 given above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbCourseTraining>[] __ALL_PROPERTIES = new Property[]{
            id, registrationId, trainingId, title, typeId, sessionId
    };

    public static final Property<DbCourseTraining> __ID_PROPERTY = id;

    /**
     * Joins the source entity, the target entity and sessionId; the getter returns the object's
     * own session field, which is how ObjectBox reaches the ToOne when it resolves or stores the
     * relation.
     */
    public static final RelationInfo<DbCourseTraining, DbCourseTrainingSession> session = new RelationInfo<>(__INSTANCE,
        DbCourseTrainingSession_.__INSTANCE, sessionId, new ToOneGetter<DbCourseTraining>() {
            @Override
            public ToOne<DbCourseTrainingSession> getToOne(DbCourseTraining entity) {
                return entity.session;
            }
        });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbCourseTraining> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbCourseTraining>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbCourseTraining> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbCourseTraining> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbCourseTraining> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through getId, for code that only holds this EntityInfo.
     */
    static final class DbCourseTrainingIdGetter implements IdGetter<DbCourseTraining> {
        @Override
        public long getId(DbCourseTraining object) {
            return object.getId();
        }
    }
}
