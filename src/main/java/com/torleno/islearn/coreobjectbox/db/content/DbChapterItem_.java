/*
 * Metadata for the DbChapterItem entity in ObjectBox: it holds property descriptors, the entity
 * name and id, the cursor factory, the id getter, and the training relation to DbCourseTraining.
 * DbChapterItemCursor reads its property ids from here, and queries can use the same Property
 * fields. The training relation links the trainingId property to DbCourseTraining_ and reaches
 * each entity's ToOne through a getter.
 */
package com.torleno.islearn.coreobjectbox.db.content;

import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTraining;
import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTraining_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "DbChapterItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbChapterItem_ implements EntityInfo<DbChapterItem> {
    public static final DbChapterItem_ __INSTANCE = new DbChapterItem_();

// @formatter:off
    public static final Property<DbChapterItem> id = new Property<>(__INSTANCE, 0, 13, long.class, "id", true, "id");
    public static final Property<DbChapterItem> chapterId = new Property<>(__INSTANCE, 1, 14, long.class, "chapterId");
    /**
     * type is stored as an int; the extra arguments name ChapterItemTypeConverter and the
     * DbChapterItemType field type, so reads and writes go through that converter.
     */
    public static final Property<DbChapterItem> type = new Property<>(__INSTANCE, 2, 25, int.class, "type", false, "type", ChapterItemTypeConverter.class, DbChapterItemType.class);
    public static final Property<DbChapterItem> contentId = new Property<>(__INSTANCE, 3, 15, long.class, "contentId");
    /**
     * The position and the model id differ here: orderNumber is at position 4 but has property id
     * 1.
     */
    public static final Property<DbChapterItem> orderNumber = new Property<>(__INSTANCE, 4, 1, int.class, "orderNumber");
    public static final Property<DbChapterItem> available = new Property<>(__INSTANCE, 5, 2, boolean.class, "available");
    public static final Property<DbChapterItem> restricted = new Property<>(__INSTANCE, 6, 3, boolean.class, "restricted");
    public static final Property<DbChapterItem> shortDescription = new Property<>(__INSTANCE, 7, 24, String.class, "shortDescription");
    public static final Property<DbChapterItem> catalogContent = new Property<>(__INSTANCE, 8, 17, boolean.class, "catalogContent");
    public static final Property<DbChapterItem> mainContent = new Property<>(__INSTANCE, 9, 18, boolean.class, "mainContent");
    public static final Property<DbChapterItem> isOptional = new Property<>(__INSTANCE, 10, 28, boolean.class, "isOptional");
    /**
     * trainingId holds the target id of the training relation, which the cursor fills from
     * training.getTargetId().
     */
    public static final Property<DbChapterItem> trainingId = new Property<>(__INSTANCE, 11, 27, long.class, "trainingId", true);
// @formatter:on

    @SuppressWarnings("unchecked")
    public static final Property<DbChapterItem>[] __ALL_PROPERTIES =
        new Property[]{id, chapterId, type, contentId, orderNumber, available, restricted,
            shortDescription, catalogContent, mainContent, isOptional, trainingId};
    /**
     * getIdProperty returns id, the property built with the true id flag.
     */
    public static final Property<DbChapterItem> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbChapterItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final String __DB_NAME = "DbChapterItem";
    /**
     * getEntityId returns the literal 8, so this constant and that method must agree.
     */
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "DbChapterItem";
    public static final Class<DbChapterItem> __ENTITY_CLASS = DbChapterItem.class;
    /**
     * Supplies a DbChapterItemCursor for each transaction that touches DbChapterItem.
     */
    public static final CursorFactory<DbChapterItem> __CURSOR_FACTORY = new DbChapterItemCursor.Factory();

    static final DbChapterItemIdGetter __ID_GETTER = new DbChapterItemIdGetter();

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbChapterItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbChapterItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbChapterItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbChapterItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    /**
     * Returns the entity's own id; DbChapterItemCursor.getId delegates here.
     */
    static final class DbChapterItemIdGetter implements IdGetter<DbChapterItem> {
        @Override
        public long getId(DbChapterItem object) {
            return object.getId();
        }
    }

    // Relations
    public static final RelationInfo<DbChapterItem, DbCourseTraining> training = new RelationInfo<>(__INSTANCE, DbCourseTraining_.__INSTANCE,
        trainingId, new ToOneGetter<DbChapterItem>() {
            // Gives the relation machinery the entity's training ToOne so it can read or set the
            // target behind trainingId.
            @Override
            public ToOne<DbCourseTraining> getToOne(DbChapterItem entity) {
                return entity.training;
            }
        });
}
