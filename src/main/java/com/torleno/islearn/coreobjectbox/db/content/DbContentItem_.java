/*
 * Describes the DbContentItem entity to ObjectBox: its name, model entity id, cursor factory, id
 * getter, every stored property and its to-one link to DbProgressData. One shared __INSTANCE is
 * built first and handed to each Property and to the RelationInfo, so all of them point back at
 * the same entity description. The framework reads these values through the EntityInfo getters.
 * Application code uses the static Property fields to build queries and the progressData
 * RelationInfo to follow the link to progress records. Every field is static final and set once
 * during class initialization, in declaration order.
 */
package com.torleno.islearn.coreobjectbox.db.content;

import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState;
import com.torleno.islearn.coreobjectbox.db.downloading.LoadingStateConverter;
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData;
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity "DbContentItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbContentItem_ implements EntityInfo<DbContentItem> {

    // region Internal API
    public final static String __DB_NAME = "DbContentItem";

    /**
     * Model entity id reported by getEntityId. Like the third constructor argument of each
     * Property, it is an id in the ObjectBox model, so it must stay in step with that model rather
     * than with field order.
     */
    public final static int __ENTITY_ID = 9;

    public final static String __ENTITY_NAME = "DbContentItem";

    public final static Class<DbContentItem> __ENTITY_CLASS = DbContentItem.class;

    /**
     * Returned by getCursorFactory, so the framework can obtain cursors for this entity type.
     */
    public final static CursorFactory<DbContentItem> __CURSOR_FACTORY = new DbContentItemCursor.Factory();

    /**
     * Package-private and shared, so every caller of getIdGetter receives this same instance.
     */
    final static DbContentItemIdGetter __ID_GETTER = new DbContentItemIdGetter();

    /**
     * Must be declared before the Property fields because Java runs static initializers in textual
     * order. Declared any later, it would still be null when each Property and the RelationInfo
     * receive it as their owning entity.
     */
    public final static DbContentItem_ __INSTANCE = new DbContentItem_();

    /**
     * Arguments are the entity info, the ordinal, the model property id, the Java type, the name,
     * the id flag and the database name. The ordinal is the position in __ALL_PROPERTIES. This is
     * the only property flagged as the id, and its model id 31 is unrelated to its ordinal 0.
     */
    public final static Property<DbContentItem> id = new Property<>(__INSTANCE, 0, 31, long.class, "id", true, "id");

    /**
     * Stored as an int but exposed as DbLoadingState: LoadingStateConverter translates between the
     * two on every read and write. loadingState below uses the same converter and type pair.
     */
    public final static Property<DbContentItem> uiLoadingState = new Property<>(__INSTANCE, 1, 37, int.class, "uiLoadingState", false, "uiLoadingState", LoadingStateConverter.class, DbLoadingState.class);

    public final static Property<DbContentItem> loadingState = new Property<>(__INSTANCE, 2, 38, int.class, "loadingState", false, "loadingState", LoadingStateConverter.class, DbLoadingState.class);

    public final static Property<DbContentItem> loadedBytes = new Property<>(__INSTANCE, 3, 35, long.class, "loadedBytes");

    public final static Property<DbContentItem> totalBytes = new Property<>(__INSTANCE, 4, 36, long.class, "totalBytes");

    public final static Property<DbContentItem> catalogContent = new Property<>(__INSTANCE, 5, 33, boolean.class, "catalogContent");

    public final static Property<DbContentItem> mainContent = new Property<>(__INSTANCE, 6, 34, boolean.class, "mainContent");

    public final static Property<DbContentItem> uid = new Property<>(__INSTANCE, 7, 54, String.class, "uid");

    /**
     * Boxed Long, unlike the primitive long columns, so it can hold null. The Boolean and Integer
     * properties such as downloadAuto, materialCount and trainingsCount allow null the same way.
     */
    public final static Property<DbContentItem> parentId = new Property<>(__INSTANCE, 8, 1, Long.class, "parentId");

    public final static Property<DbContentItem> hasLearningTrack = new Property<>(__INSTANCE, 9, 45, boolean.class, "hasLearningTrack");

    public final static Property<DbContentItem> title = new Property<>(__INSTANCE, 10, 2, String.class, "title");

    public final static Property<DbContentItem> titleLower = new Property<>(__INSTANCE, 11, 3, String.class, "titleLower");

    public final static Property<DbContentItem> description = new Property<>(__INSTANCE, 12, 4, String.class, "description");

    public final static Property<DbContentItem> size = new Property<>(__INSTANCE, 13, 5, long.class, "size");

    public final static Property<DbContentItem> duration = new Property<>(__INSTANCE, 14, 6, long.class, "duration");

    public final static Property<DbContentItem> spentTime = new Property<>(__INSTANCE, 15, 56, long.class, "spentTime");

    public final static Property<DbContentItem> thumbUrl = new Property<>(__INSTANCE, 16, 7, String.class, "thumbUrl");

    public final static Property<DbContentItem> contentUrl = new Property<>(__INSTANCE, 17, 8, String.class, "contentUrl");

    public final static Property<DbContentItem> isDeleted = new Property<>(__INSTANCE, 18, 14, boolean.class, "isDeleted");

    public final static Property<DbContentItem> hlsPlaylistUrl = new Property<>(__INSTANCE, 19, 15, String.class, "hlsPlaylistUrl");

    /**
     * categoryType, type and enrollmentType follow the same pattern as the loading states: an int
     * column paired with its own converter class and custom type.
     */
    public final static Property<DbContentItem> categoryType = new Property<>(__INSTANCE, 20, 11, int.class, "categoryType", false, "categoryType", CategoryTypeConverter.class, DbCategoryType.class);

    public final static Property<DbContentItem> type = new Property<>(__INSTANCE, 21, 12, int.class, "type", false, "type", ContentItemTypeConverter.class, DbContentItemType.class);

    public final static Property<DbContentItem> waitingSync = new Property<>(__INSTANCE, 22, 13, boolean.class, "waitingSync");

    public final static Property<DbContentItem> downloadAuto = new Property<>(__INSTANCE, 23, 17, Boolean.class, "downloadAuto");

    public final static Property<DbContentItem> completionOrder = new Property<>(__INSTANCE, 24, 21, int.class, "completionOrder");

    public final static Property<DbContentItem> downloadedManual = new Property<>(__INSTANCE, 25, 26, boolean.class, "downloadedManual");

    public final static Property<DbContentItem> offline = new Property<>(__INSTANCE, 26, 27, boolean.class, "offline");

    public final static Property<DbContentItem> categoryOffline = new Property<>(__INSTANCE, 27, 43, boolean.class, "categoryOffline");

    public final static Property<DbContentItem> filename = new Property<>(__INSTANCE, 28, 28, String.class, "filename");

    /**
     * Uses java.util.Date directly, with no converter class.
     */
    public final static Property<DbContentItem> downloadedDate = new Property<>(__INSTANCE, 29, 39, Date.class, "downloadedDate");

    public final static Property<DbContentItem> materialCount = new Property<>(__INSTANCE, 30, 49, Integer.class, "materialCount");

    public final static Property<DbContentItem> trainingsCount = new Property<>(__INSTANCE, 31, 50, Integer.class, "trainingsCount");

    public final static Property<DbContentItem> enrollmentType = new Property<>(__INSTANCE, 32, 48, int.class, "enrollmentType", false, "enrollmentType", EnrollmentTypeConverter.class, DbEnrollmentType.class);

    /**
     * Routed through ObjectBox's NullToEmptyStringConverter, with String as both the stored and
     * the exposed type. A null stored value therefore reads back as an empty string instead of
     * null.
     */
    public final static Property<DbContentItem> coverImageUrl = new Property<>(__INSTANCE, 33, 46, String.class, "coverImageUrl", false, "coverImageUrl", NullToEmptyStringConverter.class, String.class);

    public final static Property<DbContentItem> isRecommended = new Property<>(__INSTANCE, 34, 51, Boolean.class, "isRecommended");

    public final static Property<DbContentItem> isDownloadEnabled = new Property<>(__INSTANCE, 35, 53, Boolean.class, "isDownloadEnabled");

    public final static Property<DbContentItem> isProctoringEnabled = new Property<>(__INSTANCE, 36, 55, boolean.class, "isProctoringEnabled");

    public final static Property<DbContentItem> contentSource = new Property<>(__INSTANCE, 37, 57, String.class, "contentSource");

    public final static Property<DbContentItem> isOptional = new Property<>(__INSTANCE, 38, 58, boolean.class, "isOptional");

    /**
     * Target-id column of the progressData relation below. The trailing true in this shorter
     * constructor marks it as virtual: it is backed by the ToOne rather than by a plain field of
     * DbContentItem.
     */
    public final static Property<DbContentItem> progressDataId = new Property<>(__INSTANCE, 39, 32, long.class, "progressDataId", true);

    /**
     * Entries are ordered by ordinal, so entry i must be the property whose ordinal is i.
     * progressDataId (ordinal 39) is therefore last, and a new property would need ordinal 40 and
     * the final slot.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbContentItem>[] __ALL_PROPERTIES = new Property[] {
        id,
        uiLoadingState,
        loadingState,
        loadedBytes,
        totalBytes,
        catalogContent,
        mainContent,
        uid,
        parentId,
        hasLearningTrack,
        title,
        titleLower,
        description,
        size,
        duration,
        spentTime,
        thumbUrl,
        contentUrl,
        isDeleted,
        hlsPlaylistUrl,
        categoryType,
        type,
        waitingSync,
        downloadAuto,
        completionOrder,
        downloadedManual,
        offline,
        categoryOffline,
        filename,
        downloadedDate,
        materialCount,
        trainingsCount,
        enrollmentType,
        coverImageUrl,
        isRecommended,
        isDownloadEnabled,
        isProctoringEnabled,
        contentSource,
        isOptional,
        progressDataId
    };

    /**
     * Alias of id that getIdProperty returns, kept separate so the framework always has a fixed
     * name for the id property.
     */
    public final static Property<DbContentItem> __ID_PROPERTY = id;

    /**
     * These EntityInfo getters only return the static constants above. Changing a constant changes
     * what the framework sees without touching these methods.
     */
    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public Class<DbContentItem> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public Property<DbContentItem>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<DbContentItem> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<DbContentItem> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<DbContentItem> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }
    // endregion Internal API

    // region Relation Info
    public static final RelationInfo<DbContentItem, DbProgressData> progressData = new RelationInfo<>(
        __INSTANCE,
        DbProgressData_.__INSTANCE,
        progressDataId,
        new ToOneGetter<DbContentItem>() {
            // Lets ObjectBox reach the entity's ToOne holder by reading the progressData field
            // directly, so that field must stay accessible from this package. The enclosing
            // RelationInfo ties this getter to both entity descriptions and to progressDataId as
            // the column that holds the target id.
            @Override
            public ToOne<DbProgressData> getToOne(DbContentItem entity) {
                return entity.progressData;
            }
        }
    );
    // endregion Relation Info

    static final class DbContentItemIdGetter implements IdGetter<DbContentItem> {
        @Override
        public long getId(DbContentItem object) {
            // Reads the id through the entity's getId accessor and returns it as a primitive long.
            return object.getId();
        }
    }
}
