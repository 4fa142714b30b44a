/*
 * Describes the DbReview entity to ObjectBox: its names, model entity ID 36, nineteen query
 * properties, the ID reader and the cursor factory. Every member is a static set once at class
 * load. The shared __INSTANCE is handed to each Property so it can refer back to this entity. The
 * EntityInfo methods return these statics or literals equal to them. No relation is declared here;
 * the to-many link in DbReviewInfo_ targets this class's __INSTANCE.
 */
package com.torleno.islearn.coreobjectbox.db.reviews;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbReview". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbReview_ implements EntityInfo<DbReview> {

    public static final String __DB_NAME = "DbReview";

    /**
     * Kept equal to the literal 36 that getEntityId returns.
     */
    public static final int __ENTITY_ID = 36;

    public static final String __ENTITY_NAME = "DbReview";

    public static final Class<DbReview> __ENTITY_CLASS = DbReview.class;

    public static final CursorFactory<DbReview> __CURSOR_FACTORY = new DbReviewCursor.Factory();

    /**
     * Declared ahead of every Property because each constructor takes it. If placed later, it
     * would still be null when they run.
     */
    public static final DbReview_ __INSTANCE = new DbReview_();

    public static final Property<DbReview>[] __ALL_PROPERTIES;
    /**
     * The first number is the position in __ALL_PROPERTIES and the second is the model property
     * ID. Only id passes true and a database name, which marks it as the ID property.
     */
    public static final Property<DbReview> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Must stay below the id declaration, since Java rejects reading id by simple name earlier in
     * the class.
     */
    public static final Property<DbReview> __ID_PROPERTY = id;
    static final DbReviewIdGetter __ID_GETTER = new DbReviewIdGetter();
    public static final Property<DbReview> contentId = new Property<>(__INSTANCE, 1, 2, long.class, "contentId");
    /**
     * Positions run 0 to 18 without gaps, while property IDs don't follow them. For example,
     * deletable sits at position 2 with ID 5, and serverIdReview at position 4 with ID 16, so
     * neither number can be worked out from the other.
     */
    public static final Property<DbReview> deletable = new Property<>(__INSTANCE, 2, 5, boolean.class, "deletable");
    public static final Property<DbReview> editable = new Property<>(__INSTANCE, 3, 6, boolean.class, "editable");
    public static final Property<DbReview> serverIdReview = new Property<>(__INSTANCE, 4, 16, String.class, "serverIdReview");
    public static final Property<DbReview> rating = new Property<>(__INSTANCE, 5, 8, int.class, "rating");
    public static final Property<DbReview> date = new Property<>(__INSTANCE, 6, 9, String.class, "date");
    public static final Property<DbReview> isDeletedUser = new Property<>(__INSTANCE, 7, 12, boolean.class, "isDeletedUser");
    public static final Property<DbReview> idUser = new Property<>(__INSTANCE, 8, 10, int.class, "idUser");
    public static final Property<DbReview> userUid = new Property<>(__INSTANCE, 9, 19, String.class, "userUid");
    public static final Property<DbReview> text = new Property<>(__INSTANCE, 10, 18, String.class, "text");
    public static final Property<DbReview> userName = new Property<>(__INSTANCE, 11, 11, String.class, "userName");
    public static final Property<DbReview> avatarUrl = new Property<>(__INSTANCE, 12, 17, String.class, "avatarUrl");
    public static final Property<DbReview> isEdited = new Property<>(__INSTANCE, 13, 20, boolean.class, "isEdited");
    public static final Property<DbReview> commentsCount = new Property<>(__INSTANCE, 14, 21, int.class, "commentsCount");
    public static final Property<DbReview> commentId = new Property<>(__INSTANCE, 15, 22, String.class, "commentId");
    public static final Property<DbReview> userFirstName = new Property<>(__INSTANCE, 16, 23, String.class, "userFirstName");
    public static final Property<DbReview> userLastName = new Property<>(__INSTANCE, 17, 24, String.class, "userLastName");
    public static final Property<DbReview> userLogin = new Property<>(__INSTANCE, 18, 25, String.class, "userLogin");

    static {
        // Properties are listed in position order, so entry k is the Property built with k as its
        // first argument. Adding one means giving it position 19 and appending it at the end.
        __ALL_PROPERTIES = new Property[]{
                id,
                contentId,
                deletable,
                editable,
                serverIdReview,
                rating,
                date,
                isDeletedUser,
                idUser,
                userUid,
                text,
                userName,
                avatarUrl,
                isEdited,
                commentsCount,
                commentId,
                userFirstName,
                userLastName,
                userLogin
        };
    }

    static final class DbReviewIdGetter implements IdGetter<DbReview> {
        public long getId(DbReview object) {
            // A null object throws NullPointerException here.
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "DbReview";
    }

    @Override
    public Class<DbReview> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DbReview";
    }

    @Override
    public Property<DbReview>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbReview> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbReview> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbReview> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must match __ENTITY_ID.
        return 36;
    }

}
