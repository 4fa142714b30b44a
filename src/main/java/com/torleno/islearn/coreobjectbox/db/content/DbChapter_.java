/*
 * Describes the DbChapter entity to ObjectBox: its name, model id, class, each property with its
 * position, id, type and converter, and the to-one relation to DbProgressData. Queries use the
 * Property constants to name fields. The store reaches the cursor factory and id getter through
 * the EntityInfo methods at the end. The static fields depend on declaration order, because every
 * Property and the RelationInfo take __INSTANCE when the class is initialized.
 */
package com.torleno.islearn.coreobjectbox.db.content;

import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState;
import com.torleno.islearn.coreobjectbox.db.downloading.LoadingStateConverter;
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData;
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity "DbChapter". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbChapter_ implements EntityInfo<DbChapter> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbChapter";

    /**
     * The entity's id within the store's model.
     */
    public static final int __ENTITY_ID = 7;

    public static final Class<DbChapter> __ENTITY_CLASS = DbChapter.class;

    public static final String __DB_NAME = "DbChapter";

    /**
     * The store builds DbChapter cursors through this factory, which getCursorFactory returns.
     */
    public static final CursorFactory<DbChapter> __CURSOR_FACTORY = new DbChapterCursor.Factory();

    static final DbChapterIdGetter __ID_GETTER = new DbChapterIdGetter();

    /**
     * Declared above the properties on purpose: static fields initialize in textual order, so
     * moving this line below them would give each Property a null entity info.
     */
    public static final DbChapter_ __INSTANCE = new DbChapter_();

    /**
     * Arguments are the entity info, the property's position in __ALL_PROPERTIES, its property id,
     * Java type and name; the true flag and db name mark id as the id property.
     */
    public static final Property<DbChapter> id = new Property<>(__INSTANCE, 0, 19, long.class, "id",
            true, "id");
    /**
     * Stored as an int; LoadingStateConverter maps it to and from DbLoadingState, the type given
     * last.
     */
    public static final Property<DbChapter> uiLoadingState = new Property<>(__INSTANCE, 1, 25,
            int.class, "uiLoadingState", false, "uiLoadingState", LoadingStateConverter.class,
            DbLoadingState.class);
    public static final Property<DbChapter> loadingState = new Property<>(__INSTANCE, 2, 26,
            int.class, "loadingState", false, "loadingState", LoadingStateConverter.class,
            DbLoadingState.class);
    public static final Property<DbChapter> loadedBytes = new Property<>(__INSTANCE, 3, 23,
            long.class, "loadedBytes");
    public static final Property<DbChapter> totalBytes = new Property<>(__INSTANCE, 4, 24,
            long.class, "totalBytes");
    public static final Property<DbChapter> catalogContent = new Property<>(__INSTANCE, 5, 21,
            boolean.class, "catalogContent");
    public static final Property<DbChapter> mainContent = new Property<>(__INSTANCE, 6, 22,
            boolean.class, "mainContent");
    /**
     * The property id, the third number, does not follow position order (for example spentTime is
     * at position 14 with id 28). Values are tagged by that id, so it must not be renumbered to
     * match.
     */
    public static final Property<DbChapter> contentId = new Property<>(__INSTANCE, 7, 1, long.class,
            "contentId");
    public static final Property<DbChapter> title = new Property<>(__INSTANCE, 8, 2, String.class,
            "title");
    public static final Property<DbChapter> titleLower = new Property<>(__INSTANCE, 9, 3,
            String.class, "titleLower");
    public static final Property<DbChapter> description = new Property<>(__INSTANCE, 10, 4,
            String.class, "description");
    public static final Property<DbChapter> orderNumber = new Property<>(__INSTANCE, 11, 5,
            int.class, "orderNumber");
    public static final Property<DbChapter> available = new Property<>(__INSTANCE, 12, 6,
            boolean.class, "available");
    /**
     * Integer rather than int, so duration and spentTime can hold null.
     */
    public static final Property<DbChapter> duration = new Property<>(__INSTANCE, 13, 7,
            Integer.class, "duration");
    public static final Property<DbChapter> spentTime = new Property<>(__INSTANCE, 14, 28,
            Integer.class, "spentTime");
    public static final Property<DbChapter> offline = new Property<>(__INSTANCE, 15, 9,
            boolean.class, "offline");
    /**
     * Date properties carry no converter here; the attachment cursor shows how a Date is written,
     * as its millisecond time.
     */
    public static final Property<DbChapter> unlockDate = new Property<>(__INSTANCE, 16, 13,
            Date.class, "unlockDate");
    public static final Property<DbChapter> dueDate = new Property<>(__INSTANCE, 17, 14, Date.class,
            "dueDate");
    public static final Property<DbChapter> lockAfterDueDate = new Property<>(__INSTANCE, 18, 15,
            boolean.class, "lockAfterDueDate");
    public static final Property<DbChapter> completed = new Property<>(__INSTANCE, 19, 17,
            boolean.class, "completed");
    public static final Property<DbChapter> waitingSync = new Property<>(__INSTANCE, 20, 18,
            boolean.class, "waitingSync");
    public static final Property<DbChapter> expanded = new Property<>(__INSTANCE, 21, 27,
            boolean.class, "expanded");
    public static final Property<DbChapter> isBuiltin = new Property<>(__INSTANCE, 22, 29,
            boolean.class, "isBuiltin");
    /**
     * The trailing true marks the property as virtual: its value is the target id held by the
     * progressData relation, not a field of its own.
     */
    public static final Property<DbChapter> progressDataId = new Property<>(__INSTANCE, 23, 20,
            long.class, "progressDataId", true);

    /**
     * The order must match the position argument of each property, from id at 0 to progressDataId
     * at 23.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbChapter>[] __ALL_PROPERTIES = new Property[]{
            id, uiLoadingState, loadingState, loadedBytes, totalBytes, catalogContent, mainContent,
            contentId, title, titleLower, description, orderNumber, available, duration, spentTime,
            offline, unlockDate, dueDate, lockAfterDueDate, completed, waitingSync, expanded,
            isBuiltin, progressDataId
    };

    public static final Property<DbChapter> __ID_PROPERTY = id;

    /**
     * Ties the progressDataId property to DbProgressData and gives ObjectBox a getter for each
     * chapter's ToOne, so the relation can be resolved and queried.
     */
    public static final RelationInfo<DbChapter, DbProgressData> progressData = new RelationInfo<>(__INSTANCE,
        DbProgressData_.__INSTANCE, progressDataId, new ToOneGetter<DbChapter>() {
            @Override
            public ToOne<DbProgressData> getToOne(DbChapter entity) {
                return entity.progressData;
            }
        });

    /**
     * The EntityInfo overrides hand back the static constants above, so the store and queries see
     * the same objects that the constants name.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbChapter> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbChapter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads a chapter's id for the store; __ID_GETTER holds the only instance.
     */
    static final class DbChapterIdGetter implements IdGetter<DbChapter> {
        @Override
        public long getId(DbChapter object) {
            return object.getId();
        }
    }
}
