/*
 * Describes DbEmployeeAppraisalSession to ObjectBox in the same way as the review metadata: name,
 * entity id 67, class, cursor factory, id getter and eight Property descriptors, each returned
 * unchanged by the EntityInfo methods. It also defines the reviews RelationInfo, registered with
 * relation id 10, which links one session to many DbEmployeeAppraisalReview objects through
 * DbEmployeeAppraisalReview_.__INSTANCE, so this class depends on that metadata class. The
 * relation is not a Property and is kept out of __ALL_PROPERTIES.
 */
package com.torleno.islearn.coreobjectbox.db.employeeAppraisal;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;

/**
 * ObjectBox entity metadata for {@link DbEmployeeAppraisalSession}.
 */
public final class DbEmployeeAppraisalSession_ implements EntityInfo<DbEmployeeAppraisalSession> {

    public static final String __DB_NAME = "DbEmployeeAppraisalSession";
    public static final int __ENTITY_ID = 67;
    public static final String __ENTITY_NAME = "DbEmployeeAppraisalSession";
    public static final Class<DbEmployeeAppraisalSession> __ENTITY_CLASS = DbEmployeeAppraisalSession.class;
    public static final CursorFactory<DbEmployeeAppraisalSession> __CURSOR_FACTORY = new DbEmployeeAppraisalSessionCursor.Factory();
    static final DbEmployeeAppraisalSessionIdGetter __ID_GETTER = new DbEmployeeAppraisalSessionIdGetter();
    /**
     * Must come before the Property and RelationInfo fields, which all take __INSTANCE as their
     * owner; static fields initialize top to bottom, so a later position would give them null.
     */
    public static final DbEmployeeAppraisalSession_ __INSTANCE = new DbEmployeeAppraisalSession_();

    /**
     * Ordinal 0 and model id 1; the true flag makes this the primary key, which __ID_PROPERTY
     * points to.
     */
    public static final Property<DbEmployeeAppraisalSession> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DbEmployeeAppraisalSession> serverOrder = new Property<>(__INSTANCE, 1, 2, int.class, "serverOrder");
    public static final Property<DbEmployeeAppraisalSession> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public static final Property<DbEmployeeAppraisalSession> managerServerId = new Property<>(__INSTANCE, 3, 4, String.class, "managerServerId");
    public static final Property<DbEmployeeAppraisalSession> managerName = new Property<>(__INSTANCE, 4, 5, String.class, "managerName");
    public static final Property<DbEmployeeAppraisalSession> managerAvatarUrl = new Property<>(__INSTANCE, 5, 6, String.class, "managerAvatarUrl");
    /**
     * ObjectBox stores Date values as millisecond timestamps, so queries on startDate and endDate
     * compare those numbers.
     */
    public static final Property<DbEmployeeAppraisalSession> startDate = new Property<>(__INSTANCE, 6, 7, Date.class, "startDate");
    public static final Property<DbEmployeeAppraisalSession> endDate = new Property<>(__INSTANCE, 7, 8, Date.class, "endDate");

    /**
     * Holds the eight plain properties in ordinal order, 0 to 7; the reviews relation is defined
     * separately below and is not one of them.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbEmployeeAppraisalSession>[] __ALL_PROPERTIES = new Property[]{
        id,
        serverOrder,
        title,
        managerServerId,
        managerName,
        managerAvatarUrl,
        startDate,
        endDate
    };

    public static final Property<DbEmployeeAppraisalSession> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "DbEmployeeAppraisalSession";
    }

    @Override
    public Class<DbEmployeeAppraisalSession> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DbEmployeeAppraisalSession";
    }

    @Override
    public Property<DbEmployeeAppraisalSession>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbEmployeeAppraisalSession> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbEmployeeAppraisalSession> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbEmployeeAppraisalSession> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Hard-coded copy of __ENTITY_ID; the two must agree.
        return 67;
    }

    static final class DbEmployeeAppraisalSessionIdGetter implements IdGetter<DbEmployeeAppraisalSession> {
        @Override
        public long getId(DbEmployeeAppraisalSession object) {
            return object.getId();
        }
    }

    /** To-many relation "reviews" to target entity "DbEmployeeAppraisalReview" */
    public static final RelationInfo<DbEmployeeAppraisalSession, DbEmployeeAppraisalReview> reviews = new RelationInfo<>(__INSTANCE, DbEmployeeAppraisalReview_.__INSTANCE,
        new ToManyGetter<DbEmployeeAppraisalSession>() {
            // Returns the entity's reviews field directly rather than through a getter, so that
            // field must stay reachable from this package; the library uses this list as the
            // session's to-many collection.
            @Override
            public List<DbEmployeeAppraisalReview> getToMany(DbEmployeeAppraisalSession entity) {
                return entity.reviews;
            }
        }, 10);

}
