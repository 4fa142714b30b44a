/*
 * Describes the DbEmployeeAppraisalReview entity to ObjectBox: its name, entity id 66, Java class,
 * cursor factory, id getter and eight typed Property descriptors. All of these are static fields
 * built once when the class loads, and each EntityInfo method returns one of them unchanged, so
 * the library and any query code share the same Property objects. Code that builds queries uses
 * the public Property fields, such as employeeName, to name the fields it filters or sorts on.
 */
package com.torleno.islearn.coreobjectbox.db.employeeAppraisal;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity metadata for {@link DbEmployeeAppraisalReview}.
 */
public final class DbEmployeeAppraisalReview_ implements EntityInfo<DbEmployeeAppraisalReview> {

    public static final String __DB_NAME = "DbEmployeeAppraisalReview";
    /**
     * Must stay equal to the literal returned by getEntityId, because both give this entity's
     * number in the model.
     */
    public static final int __ENTITY_ID = 66;
    public static final String __ENTITY_NAME = "DbEmployeeAppraisalReview";
    public static final Class<DbEmployeeAppraisalReview> __ENTITY_CLASS = DbEmployeeAppraisalReview.class;
    public static final CursorFactory<DbEmployeeAppraisalReview> __CURSOR_FACTORY = new DbEmployeeAppraisalReviewCursor.Factory();
    /**
     * getIdGetter returns this single shared instance, which reads the long id from an entity
     * object.
     */
    static final DbEmployeeAppraisalReviewIdGetter __ID_GETTER = new DbEmployeeAppraisalReviewIdGetter();
    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor, and static fields initialize in textual order, so moving this line lower would
     * hand them null.
     */
    public static final DbEmployeeAppraisalReview_ __INSTANCE = new DbEmployeeAppraisalReview_();

    /**
     * The arguments are owner, ordinal, model property id, Java type, name, an id flag and column
     * name; here ordinal 0 and id 1, and true marks this as the primary key.
     */
    public static final Property<DbEmployeeAppraisalReview> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DbEmployeeAppraisalReview> serverId = new Property<>(__INSTANCE, 1, 2, String.class, "serverId");
    public static final Property<DbEmployeeAppraisalReview> serverOrder = new Property<>(__INSTANCE, 2, 3, int.class, "serverOrder");
    /**
     * Declared as Integer rather than int, so unlike serverOrder this value can be null.
     */
    public static final Property<DbEmployeeAppraisalReview> progress = new Property<>(__INSTANCE, 3, 4, Integer.class, "progress");
    public static final Property<DbEmployeeAppraisalReview> employeeServerId = new Property<>(__INSTANCE, 4, 5, String.class, "employeeServerId");
    public static final Property<DbEmployeeAppraisalReview> employeeName = new Property<>(__INSTANCE, 5, 6, String.class, "employeeName");
    public static final Property<DbEmployeeAppraisalReview> employeePosition = new Property<>(__INSTANCE, 6, 7, String.class, "employeePosition");
    public static final Property<DbEmployeeAppraisalReview> employeeAvatarUrl = new Property<>(__INSTANCE, 7, 8, String.class, "employeeAvatarUrl");

    /**
     * Entries must follow the ordinals given above, 0 through 7, because a property's ordinal is
     * its index in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbEmployeeAppraisalReview>[] __ALL_PROPERTIES = new Property[]{
        id,
        serverId,
        serverOrder,
        progress,
        employeeServerId,
        employeeName,
        employeePosition,
        employeeAvatarUrl
    };

    public static final Property<DbEmployeeAppraisalReview> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // Repeats the value of __ENTITY_NAME instead of reading it, so the two must be changed
        // together.
        return "DbEmployeeAppraisalReview";
    }

    @Override
    public Class<DbEmployeeAppraisalReview> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DbEmployeeAppraisalReview";
    }

    @Override
    public Property<DbEmployeeAppraisalReview>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbEmployeeAppraisalReview> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbEmployeeAppraisalReview> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbEmployeeAppraisalReview> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 66;
    }

    static final class DbEmployeeAppraisalReviewIdGetter implements IdGetter<DbEmployeeAppraisalReview> {
        @Override
        public long getId(DbEmployeeAppraisalReview object) {
            // The id comes from the entity's own getId, so whatever that getter returns is the id
            // the library sees.
            return object.getId();
        }
    }
}
