/*
 * Describes the DbComplaint entity to ObjectBox: model entity ID 74, eight query properties, the
 * ID reader and the cursor factory. Each static is set once at class load. The shared __INSTANCE
 * ties every Property back to this entity. The EntityInfo methods return those statics or literals
 * that must stay equal to them.
 */
package com.torleno.islearn.coreobjectbox.db.termsOfUse;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "DbComplaint". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbComplaint_ implements EntityInfo<DbComplaint> {

    public static final String __DB_NAME = "DbComplaint";

    public static final int __ENTITY_ID = 74;

    public static final String __ENTITY_NAME = "DbComplaint";

    public static final Class<DbComplaint> __ENTITY_CLASS = DbComplaint.class;

    public static final CursorFactory<DbComplaint> __CURSOR_FACTORY = new DbComplaintCursor.Factory();

    public static final DbComplaint_ __INSTANCE = new DbComplaint_();

    public static final Property<DbComplaint>[] __ALL_PROPERTIES;

    public static final Property<DbComplaint> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DbComplaint> userId = new Property<>(__INSTANCE, 1, 6, String.class, "userId");
    public static final Property<DbComplaint> source = new Property<>(__INSTANCE, 2, 8, int.class, "source");
    /**
     * Typed as List, unlike the scalar and String properties around it. Its position 3 pairs with
     * property ID 10, while the next one, userToComplainUid, has position 4 with ID 9, so property
     * IDs don't rise with position.
     */
    public static final Property<DbComplaint> content = new Property<>(__INSTANCE, 3, 10, List.class, "content");
    public static final Property<DbComplaint> userToComplainUid = new Property<>(__INSTANCE, 4, 9, String.class, "userToComplainUid");
    /**
     * Uses the boxed Integer type, so a cause may be null, unlike the primitive int source above.
     */
    public static final Property<DbComplaint> cause = new Property<>(__INSTANCE, 5, 4, Integer.class, "cause");
    public static final Property<DbComplaint> text = new Property<>(__INSTANCE, 6, 5, String.class, "text");
    public static final Property<DbComplaint> date = new Property<>(__INSTANCE, 7, 7, String.class, "date");

    public static final Property<DbComplaint> __ID_PROPERTY = id;

    static final DbComplaintIdGetter __ID_GETTER = new DbComplaintIdGetter();

    static {
        // Entries follow positions 0 through 7, matching each Property's first constructor
        // argument.
        __ALL_PROPERTIES = new Property[]{
                id,
                userId,
                source,
                content,
                userToComplainUid,
                cause,
                text,
                date
        };
    }

    static final class DbComplaintIdGetter implements IdGetter<DbComplaint> {
        public long getId(DbComplaint object) {
            // A null object throws NullPointerException.
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "DbComplaint";
    }

    @Override
    public Class<DbComplaint> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DbComplaint";
    }

    @Override
    public Property<DbComplaint>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbComplaint> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbComplaint> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbComplaint> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID.
        return 74;
    }

}
