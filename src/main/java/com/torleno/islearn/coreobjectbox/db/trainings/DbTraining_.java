/*
 * Describes the DbTraining entity to ObjectBox. It gives the entity's names and entity id,
 * eighteen stored properties, two to-many links (to DbSession and to DbTrainingEnrollment), and
 * the cursor factory and id getter. Every descriptor is a static constant tied to the one
 * __INSTANCE, and the EntityInfo methods only return those constants. Building the sessions
 * relation reads DbSession_.__INSTANCE, so initializing this class also initializes DbSession_.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class DbTraining_ implements EntityInfo<DbTraining> {

    // Entity meta data:
    public static final String __DB_NAME = "DbTraining";

    public static final int __ENTITY_ID = 59;

    public static final String __ENTITY_NAME = "DbTraining";

    public static final Class<DbTraining> __ENTITY_CLASS = DbTraining.class;

    public static final CursorFactory<DbTraining> __CURSOR_FACTORY = new DbTrainingCursor.Factory();

    static final DbTrainingIdGetter __ID_GETTER = new DbTrainingIdGetter();

    /**
     * This has to precede every Property and RelationInfo below. Static initializers run top to
     * bottom, so a later position would give them a null owner.
     */
    public final static DbTraining_ __INSTANCE = new DbTraining_();

    // Properties:
    public final static Property<DbTraining> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");

    /**
     * Model ids do not follow declaration order. serverId has ordinal 1 but id 21, while title,
     * declared later at ordinal 3, has id 4.
     */
    public final static Property<DbTraining> serverId = new Property<>(__INSTANCE, 1, 21, String.class,
            "serverId");

    public final static Property<DbTraining> typeId = new Property<>(__INSTANCE, 2, 22, String.class,
            "typeId");

    public final static Property<DbTraining> title = new Property<>(__INSTANCE, 3, 4, String.class,
            "title");

    public final static Property<DbTraining> description = new Property<>(__INSTANCE, 4, 8, String.class,
            "description");

    public final static Property<DbTraining> organizerId = new Property<>(__INSTANCE, 5, 9, String.class,
            "organizerId");

    public final static Property<DbTraining> organizerName = new Property<>(__INSTANCE, 6, 10,
            String.class, "organizerName");

    public final static Property<DbTraining> organizerAvatarUrl = new Property<>(__INSTANCE, 7, 11,
            String.class, "organizerAvatarUrl");

    /**
     * Declared with the primitive boolean type, as are awardsCertificate, byRequest and
     * isRecommended further down.
     */
    public final static Property<DbTraining> isFromCatalog = new Property<>(__INSTANCE, 8, 18, boolean.class,
            "isFromCatalog");

    public final static Property<DbTraining> categoryId = new Property<>(__INSTANCE, 9, 23, String.class,
            "categoryId");

    /**
     * Typed as List.class, so this one property carries a whole list, alongside the single-valued
     * categoryId string above.
     */
    public final static Property<DbTraining> categoryIds = new Property<>(__INSTANCE, 10, 29, List.class,
            "categoryIds");

    /**
     * Declared as a primitive int, unlike the boxed Integer capacity properties in DbSession_.
     */
    public final static Property<DbTraining> catalogOrderNumber = new Property<>(__INSTANCE, 11, 27, int.class,
            "catalogOrderNumber");

    public final static Property<DbTraining> thumbnailUrl = new Property<>(__INSTANCE, 12, 16, String.class,
            "thumbnailUrl");

    public final static Property<DbTraining> coverImageUrl = new Property<>(__INSTANCE, 13, 17, String.class,
            "coverImageUrl");

    public final static Property<DbTraining> awardsCertificate = new Property<>(__INSTANCE, 14, 24,
            boolean.class, "awardsCertificate");

    public final static Property<DbTraining> byRequest = new Property<>(__INSTANCE, 15, 25, boolean.class,
            "byRequest");

    public final static Property<DbTraining> lastAttendanceDate = new Property<>(__INSTANCE, 16, 26,
            String.class, "lastAttendanceDate");

    public final static Property<DbTraining> isRecommended = new Property<>(__INSTANCE, 17, 28, boolean.class,
            "isRecommended");

    /**
     * The entries run in ordinal order from 0 (id) to 17 (isRecommended). Inserting a property
     * means updating both its ordinal and its slot here, and this array must stay below the fields
     * it lists.
     */
    public final static Property<DbTraining>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            typeId,
            title,
            description,
            organizerId,
            organizerName,
            organizerAvatarUrl,
            isFromCatalog,
            categoryId,
            categoryIds,
            catalogOrderNumber,
            thumbnailUrl,
            coverImageUrl,
            awardsCertificate,
            byRequest,
            lastAttendanceDate,
            isRecommended
    };

    public final static Property<DbTraining> __ID_PROPERTY = id;

    /**
     * Reads the entity's sessions field directly rather than through a method. The trailing 8 is
     * the relation's model id.
     */
    public final static RelationInfo<DbTraining, DbSession> sessions = new RelationInfo<>(__INSTANCE,
            DbSession_.__INSTANCE, new ToManyGetter<DbTraining>() {
        @Override
        public List<DbSession> getToMany(DbTraining entity) {
            return entity.sessions;
        }
    }, 8);

    /**
     * Same shape as sessions, but it targets DbTrainingEnrollment and uses relation id 9. Each
     * relation keeps its own distinct id.
     */
    public final static RelationInfo<DbTraining, DbTrainingEnrollment> enrollments = new RelationInfo<>(
            __INSTANCE, DbTrainingEnrollment_.__INSTANCE, new ToManyGetter<DbTraining>() {
        @Override
        public List<DbTrainingEnrollment> getToMany(DbTraining entity) {
            return entity.enrollments;
        }
    }, 9);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbTraining> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbTraining>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbTraining> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbTraining> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbTraining> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Supplies the key by calling DbTraining.getId(). One instance is shared through __ID_GETTER.
     */
    static final class DbTrainingIdGetter implements IdGetter<DbTraining> {
        @Override
        public long getId(DbTraining object) {
            return object.getId();
        }
    }
}
