/*
 * Describes DbReviewRequest to ObjectBox: name, entity id 68, class, cursor factory, id getter and
 * seven Property descriptors, each returned unchanged by the EntityInfo methods. Unlike the two
 * appraisal metadata classes, its model property ids do not run in step with the ordinals:
 * cacheDate has ordinal 4 and id 7, lastSendAttempt has 5 and 6, and countSendAttempt has 6 and 9.
 * The ordinal sets the position in __ALL_PROPERTIES, while the id names the stored property, so
 * changing one does not permit changing the other.
 */
package com.torleno.islearn.coreobjectbox.db.employeeAppraisal;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * ObjectBox entity metadata for {@link DbReviewRequest}.
 */
public final class DbReviewRequest_ implements EntityInfo<DbReviewRequest> {

    public static final String __DB_NAME = "DbReviewRequest";
    public static final int __ENTITY_ID = 68;
    public static final String __ENTITY_NAME = "DbReviewRequest";
    public static final Class<DbReviewRequest> __ENTITY_CLASS = DbReviewRequest.class;
    public static final CursorFactory<DbReviewRequest> __CURSOR_FACTORY = new DbReviewRequestCursor.Factory();
    static final DbReviewRequestIdGetter __ID_GETTER = new DbReviewRequestIdGetter();
    /**
     * Declared ahead of the Property fields because they pass it to their constructors and static
     * initialization runs in textual order.
     */
    public static final DbReviewRequest_ __INSTANCE = new DbReviewRequest_();

    public static final Property<DbReviewRequest> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The three String properties that follow hold reference values, so each of them can be null.
     */
    public static final Property<DbReviewRequest> request = new Property<>(__INSTANCE, 1, 2, String.class, "request");
    public static final Property<DbReviewRequest> requestId = new Property<>(__INSTANCE, 2, 3, String.class, "requestId");
    public static final Property<DbReviewRequest> reviewId = new Property<>(__INSTANCE, 3, 4, String.class, "reviewId");
    /**
     * Ordinal 4 but model id 7; if this field is moved within the array, its id must stay 7.
     */
    public static final Property<DbReviewRequest> cacheDate = new Property<>(__INSTANCE, 4, 7, Date.class, "cacheDate");
    public static final Property<DbReviewRequest> lastSendAttempt = new Property<>(__INSTANCE, 5, 6, Date.class, "lastSendAttempt");
    /**
     * A primitive int, so unlike the two Date properties it cannot hold null.
     */
    public static final Property<DbReviewRequest> countSendAttempt = new Property<>(__INSTANCE, 6, 9, int.class, "countSendAttempt");

    /**
     * Ordered by ordinal, 0 to 6, not by model id, which is why cacheDate (id 7) comes before
     * lastSendAttempt (id 6).
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbReviewRequest>[] __ALL_PROPERTIES = new Property[]{
        id,
        request,
        requestId,
        reviewId,
        cacheDate,
        lastSendAttempt,
        countSendAttempt
    };

    public static final Property<DbReviewRequest> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "DbReviewRequest";
    }

    @Override
    public Class<DbReviewRequest> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DbReviewRequest";
    }

    @Override
    public Property<DbReviewRequest>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbReviewRequest> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbReviewRequest> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbReviewRequest> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must match __ENTITY_ID, which holds the same 68.
        return 68;
    }

    static final class DbReviewRequestIdGetter implements IdGetter<DbReviewRequest> {
        @Override
        public long getId(DbReviewRequest object) {
            // Delegates to the entity's getId, so that method alone decides which id the library
            // reads.
            return object.getId();
        }
    }
}
