/*
 * Describes the DbReviewInfo entity to ObjectBox: its names, model entity ID 37, nine query
 * properties, how to read an object's ID, the cursor factory for reads and writes, and a to-many
 * link to DbReview objects. Every member is a static set once when the class loads. The one shared
 * __INSTANCE is passed into each Property and into the relation so they can point back to this
 * entity. The EntityInfo methods return those statics or literals, so each literal must stay equal
 * to its matching constant.
 */
package com.torleno.islearn.coreobjectbox.db.reviews;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "DbReviewInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbReviewInfo_ implements EntityInfo<DbReviewInfo> {

    public static final String __DB_NAME = "DbReviewInfo";

    /**
     * Model entity ID. getEntityId returns the same literal 37, so change both together.
     */
    public static final int __ENTITY_ID = 37;

    public static final String __ENTITY_NAME = "DbReviewInfo";

    public static final Class<DbReviewInfo> __ENTITY_CLASS = DbReviewInfo.class;

    public static final CursorFactory<DbReviewInfo> __CURSOR_FACTORY = new DbReviewInfoCursor.Factory();

    /**
     * Declared before the Property fields because each Property constructor receives it. Placed
     * below them, it would still be null when they run.
     */
    public static final DbReviewInfo_ __INSTANCE = new DbReviewInfo_();

    public static final Property<DbReviewInfo>[] __ALL_PROPERTIES;

    /**
     * Arguments are the position in __ALL_PROPERTIES, the model property ID, the Java type and the
     * name. The extra true and "id" mark this as the ID property and give its database name. Later
     * properties shift by one, as canAddComments takes position 7 and property ID 8.
     */
    public static final Property<DbReviewInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DbReviewInfo> contentId = new Property<>(__INSTANCE, 1, 2, long.class, "contentId");
    public static final Property<DbReviewInfo> averageRating = new Property<>(__INSTANCE, 2, 3, float.class, "averageRating");
    public static final Property<DbReviewInfo> canAddReview = new Property<>(__INSTANCE, 3, 4, boolean.class, "canAddReview");
    public static final Property<DbReviewInfo> maxReviewLength = new Property<>(__INSTANCE, 4, 5, int.class, "maxReviewLength");
    public static final Property<DbReviewInfo> maxRating = new Property<>(__INSTANCE, 5, 6, int.class, "maxRating");
    public static final Property<DbReviewInfo> minRating = new Property<>(__INSTANCE, 6, 7, int.class, "minRating");
    public static final Property<DbReviewInfo> canAddComments = new Property<>(__INSTANCE, 7, 8, boolean.class, "canAddComments");
    public static final Property<DbReviewInfo> isCourseReviewEnabled = new Property<>(__INSTANCE, 8, 9, boolean.class, "isCourseReviewEnabled");

    public static final Property<DbReviewInfo> __ID_PROPERTY = id;

    static final DbReviewInfoIdGetter __ID_GETTER = new DbReviewInfoIdGetter();

    static {
        // Runs after the Property fields above are set, in text order. Entry k must be the
        // Property built with position k, from 0 through 8.
        __ALL_PROPERTIES = new Property[]{
                id,
                contentId,
                averageRating,
                canAddReview,
                maxReviewLength,
                maxRating,
                minRating,
                canAddComments,
                isCourseReviewEnabled
        };
    }

    static final class DbReviewInfoIdGetter implements IdGetter<DbReviewInfo> {
        public long getId(DbReviewInfo object) {
            // Reads the ID through the entity's getter. A null object throws NullPointerException.
            return object.getId();
        }
    }

    /** To-many relation to DbReview. Properties for target are available in {@link DbReview_}. */
    public static final RelationInfo<DbReviewInfo, DbReview> reviews = new RelationInfo<>(__INSTANCE,
            DbReview_.__INSTANCE,
            new ToManyGetter<DbReviewInfo>() {
                @Override
                public List<DbReview> getToMany(DbReviewInfo entity) {
                    // Returns the entity's own reviews field rather than a copy, so callers act on
                    // that same list.
                    return entity.reviews;
                }
            }, 6);

    @Override
    public String getEntityName() {
        return "DbReviewInfo";
    }

    @Override
    public Class<DbReviewInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DbReviewInfo";
    }

    @Override
    public Property<DbReviewInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbReviewInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbReviewInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbReviewInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID.
        return 37;
    }

}
