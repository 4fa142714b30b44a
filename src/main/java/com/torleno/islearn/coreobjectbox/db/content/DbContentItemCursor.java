/*
 * Writes DbContentItem objects into an ObjectBox store. put first saves the progressData target if
 * its relation needs that, so the target id is known. It then reads every property, gives nullable
 * ones a property id only when set, converts enums and the Date, and streams the values in seven
 * collect calls. The calls run from PUT_FLAG_FIRST to PUT_FLAG_COMPLETE. Finally the assigned id
 * is set on the entity, and the entity is tied to the store for later relation access.
 */
package com.torleno.islearn.coreobjectbox.db.content;

import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState;
import com.torleno.islearn.coreobjectbox.db.downloading.LoadingStateConverter;
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor class for {@link DbContentItem}.
 */
public final class DbContentItemCursor extends Cursor<DbContentItem> {
    /**
     * Lets the store create a cursor of this entity for a transaction and its native cursor
     * handle.
     */
    static final class Factory implements CursorFactory<DbContentItem> {
        @Override
        public Cursor<DbContentItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbContentItemCursor(tx, cursor, boxStore);
        }
    }

    private static final DbContentItem_.DbContentItemIdGetter ID_GETTER = DbContentItem_.__ID_GETTER;

    /**
     * Property ids looked up once from DbContentItem_; a 0 in place of one of them tells the store
     * to skip that value.
     */
    private static final int __ID_uiLoadingState = DbContentItem_.uiLoadingState.id;
    private static final int __ID_loadingState = DbContentItem_.loadingState.id;
    private static final int __ID_loadedBytes = DbContentItem_.loadedBytes.id;
    private static final int __ID_totalBytes = DbContentItem_.totalBytes.id;
    private static final int __ID_catalogContent = DbContentItem_.catalogContent.id;
    private static final int __ID_mainContent = DbContentItem_.mainContent.id;
    private static final int __ID_uid = DbContentItem_.uid.id;
    private static final int __ID_parentId = DbContentItem_.parentId.id;
    private static final int __ID_hasLearningTrack = DbContentItem_.hasLearningTrack.id;
    private static final int __ID_title = DbContentItem_.title.id;
    private static final int __ID_titleLower = DbContentItem_.titleLower.id;
    private static final int __ID_description = DbContentItem_.description.id;
    private static final int __ID_size = DbContentItem_.size.id;
    private static final int __ID_duration = DbContentItem_.duration.id;
    private static final int __ID_spentTime = DbContentItem_.spentTime.id;
    private static final int __ID_thumbUrl = DbContentItem_.thumbUrl.id;
    private static final int __ID_contentUrl = DbContentItem_.contentUrl.id;
    private static final int __ID_isDeleted = DbContentItem_.isDeleted.id;
    private static final int __ID_hlsPlaylistUrl = DbContentItem_.hlsPlaylistUrl.id;
    private static final int __ID_categoryType = DbContentItem_.categoryType.id;
    private static final int __ID_type = DbContentItem_.type.id;
    private static final int __ID_waitingSync = DbContentItem_.waitingSync.id;
    private static final int __ID_downloadAuto = DbContentItem_.downloadAuto.id;
    private static final int __ID_completionOrder = DbContentItem_.completionOrder.id;
    private static final int __ID_downloadedManual = DbContentItem_.downloadedManual.id;
    private static final int __ID_offline = DbContentItem_.offline.id;
    private static final int __ID_categoryOffline = DbContentItem_.categoryOffline.id;
    private static final int __ID_filename = DbContentItem_.filename.id;
    private static final int __ID_downloadedDate = DbContentItem_.downloadedDate.id;
    private static final int __ID_materialCount = DbContentItem_.materialCount.id;
    private static final int __ID_trainingsCount = DbContentItem_.trainingsCount.id;
    private static final int __ID_enrollmentType = DbContentItem_.enrollmentType.id;
    private static final int __ID_coverImageUrl = DbContentItem_.coverImageUrl.id;
    private static final int __ID_isRecommended = DbContentItem_.isRecommended.id;
    private static final int __ID_isDownloadEnabled = DbContentItem_.isDownloadEnabled.id;
    private static final int __ID_isProctoringEnabled = DbContentItem_.isProctoringEnabled.id;
    private static final int __ID_contentSource = DbContentItem_.contentSource.id;
    private static final int __ID_isOptional = DbContentItem_.isOptional.id;
    private static final int __ID_progressDataId = DbContentItem_.progressDataId.id;

    /**
     * One converter per converted property, held by the cursor. The coverImageUrl converter is
     * used only when the URL is non-null.
     */
    private final LoadingStateConverter uiLoadingStateConverter = new LoadingStateConverter();
    private final LoadingStateConverter loadingStateConverter = new LoadingStateConverter();
    private final CategoryTypeConverter categoryTypeConverter = new CategoryTypeConverter();
    private final ContentItemTypeConverter typeConverter = new ContentItemTypeConverter();
    private final EnrollmentTypeConverter enrollmentTypeConverter = new EnrollmentTypeConverter();
    private final NullToEmptyStringConverter coverImageUrlConverter = new NullToEmptyStringConverter();

    public DbContentItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbContentItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbContentItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Sets __boxStore from the cursor's store, as DbBaseContentItem expects, so the entity's
     * relations can reach the store after the put.
     */
    private void attachEntity(DbContentItem entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbContentItem entity) {
        // Runs before any property is gathered: when the ToOne holds a target that must be put
        // first, it is stored with a DbProgressData cursor. getTargetId then gives that target's
        // id at the third call. The try block closes the relation cursor.
        ToOne<DbProgressData> progressData = entity.progressData;
        if (progressData != null && progressData.internalRequiresPutTarget()) {
            try (Cursor<DbProgressData> targetCursor = getRelationTargetCursor(DbProgressData.class)) {
                progressData.internalPutTarget(targetCursor);
            }
        }
        // Each nullable or object value gets its id only when non-null. For example, a null
        // parentId leaves __id4 at 0, and the ternary below then passes 0 without unboxing it.
        DbLoadingState uiLoadingState = entity.getUiLoadingState();
        int __id1 = uiLoadingState != null ? __ID_uiLoadingState : 0;
        DbLoadingState loadingState = entity.getLoadingState();
        int __id2 = loadingState != null ? __ID_loadingState : 0;
        String uid = entity.getUid();
        int __id3 = uid != null ? __ID_uid : 0;
        Long parentId = entity.getParentId();
        int __id4 = parentId != null ? __ID_parentId : 0;
        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;
        String titleLower = entity.getTitleLower();
        int __id6 = titleLower != null ? __ID_titleLower : 0;
        String description = entity.getDescription();
        int __id7 = description != null ? __ID_description : 0;
        String thumbUrl = entity.getThumbUrl();
        int __id8 = thumbUrl != null ? __ID_thumbUrl : 0;
        String contentUrl = entity.getContentUrl();
        int __id9 = contentUrl != null ? __ID_contentUrl : 0;
        String hlsPlaylistUrl = entity.getHlsPlaylistUrl();
        int __id10 = hlsPlaylistUrl != null ? __ID_hlsPlaylistUrl : 0;
        DbCategoryType categoryType = entity.getCategoryType();
        int __id11 = categoryType != null ? __ID_categoryType : 0;
        DbContentItemType type = entity.getType();
        int __id12 = type != null ? __ID_type : 0;
        Boolean downloadAuto = entity.getDownloadAuto();
        int __id13 = downloadAuto != null ? __ID_downloadAuto : 0;
        String filename = entity.getFilename();
        int __id14 = filename != null ? __ID_filename : 0;
        Date downloadedDate = entity.getDownloadedDate();
        int __id15 = downloadedDate != null ? __ID_downloadedDate : 0;
        Integer materialCount = entity.getMaterialCount();
        int __id16 = materialCount != null ? __ID_materialCount : 0;
        Integer trainingsCount = entity.getTrainingsCount();
        int __id17 = trainingsCount != null ? __ID_trainingsCount : 0;
        DbEnrollmentType enrollmentType = entity.getEnrollmentType();
        int __id18 = enrollmentType != null ? __ID_enrollmentType : 0;
        String coverImageUrl = entity.getCoverImageUrl();
        int __id19 = coverImageUrl != null ? __ID_coverImageUrl : 0;
        Boolean isRecommended = entity.isRecommended();
        int __id20 = isRecommended != null ? __ID_isRecommended : 0;
        Boolean isDownloadEnabled = entity.isDownloadEnabled();
        int __id21 = isDownloadEnabled != null ? __ID_isDownloadEnabled : 0;
        String contentSource = entity.getContentSource();
        int __id22 = contentSource != null ? __ID_contentSource : 0;

        // Opening call, keyed 0: uid, title and titleLower in string slots; loadedBytes,
        // totalBytes and parentId in long slots; the two loading states and catalogContent in int
        // slots.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id3, uid, __id5, title, __id6, titleLower,
            0, null,
            __ID_loadedBytes, entity.getLoadedBytes(),
            __ID_totalBytes, entity.getTotalBytes(),
            __id4, __id4 != 0 ? parentId : 0,
            __id1, __id1 != 0 ? uiLoadingStateConverter.convertToDatabaseValue(uiLoadingState) : 0,
            __id2, __id2 != 0 ? loadingStateConverter.convertToDatabaseValue(loadingState) : 0,
            __ID_catalogContent, entity.getCatalogContent() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // Second call: three more strings, size, duration and spentTime in the long slots, and
        // three booleans as 1 or 0.
        collect313311(cursor, 0, 0,
            __id7, description, __id8, thumbUrl, __id9, contentUrl,
            0, null,
            __ID_size, entity.getSize(),
            __ID_duration, entity.getDuration(),
            __ID_spentTime, entity.getSpentTime(),
            __ID_mainContent, entity.getMainContent() ? 1 : 0,
            __ID_hasLearningTrack, entity.getHasLearningTrack() ? 1 : 0,
            __ID_isDeleted, entity.isDeleted() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // Third call: downloadedDate as milliseconds, written only when set, and the progressData
        // target id in a long slot, written without a null check. The enum types go through their
        // converters into int slots.
        collect313311(cursor, 0, 0,
            __id10, hlsPlaylistUrl,
            __id14, filename,
            __id19, __id19 != 0 ? coverImageUrlConverter.convertToDatabaseValue(coverImageUrl) : null,
            0, null,
            __id15, __id15 != 0 ? downloadedDate.getTime() : 0,
            __ID_progressDataId, entity.progressData.getTargetId(),
            0, 0,
            __id11, __id11 != 0 ? categoryTypeConverter.convertToDatabaseValue(categoryType) : 0,
            __id12, __id12 != 0 ? typeConverter.convertToDatabaseValue(type) : 0,
            __ID_waitingSync, entity.getWaitingSync() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // contentSource uses one string slot. downloadAuto is a nullable Boolean, so the
        // short-circuit stores 1 only when it is non-null and true, and skips it when null.
        collect313311(cursor, 0, 0,
            __id22, contentSource, 0, null, 0, null,
            0, null, 0, 0, 0, 0, 0, 0,
            __id13, __id13 != 0 && downloadAuto ? 1 : 0,
            __ID_completionOrder, entity.getCompletionOrder(),
            __ID_downloadedManual, entity.getDownloadedManual() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // Four int slots for the offline flags and the two nullable counts; a null count is passed
        // as 0 under id 0, so it stays unset.
        collect004000(cursor, 0, 0,
            __ID_offline, entity.getOffline() ? 1 : 0,
            __ID_categoryOffline, entity.getCategoryOffline() ? 1 : 0,
            __id16, __id16 != 0 ? materialCount : 0,
            __id17, __id17 != 0 ? trainingsCount : 0);
        // For example, isRecommended null gives __id20 0 and skips the slot. Boolean.TRUE writes 1
        // under __ID_isRecommended, and Boolean.FALSE writes 0.
        collect004000(cursor, 0, 0,
            __id18, __id18 != 0 ? enrollmentTypeConverter.convertToDatabaseValue(enrollmentType) : 0,
            __id20, __id20 != 0 && isRecommended ? 1 : 0,
            __id21, __id21 != 0 && isDownloadEnabled ? 1 : 0,
            __ID_isProctoringEnabled, entity.isProctoringEnabled() ? 1 : 0);
        // Completing call with the entity's id as key: 0 makes the store assign a new id, and any
        // other id overwrites that record. The unused slots are passed as 0.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __ID_isOptional, entity.isOptional() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        // The id is set before attachEntity, so the object leaves put with both its id and its
        // store.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }
}
