/*
 * Merges a parsed content list from the server into the local ObjectBox store. Each parsed content
 * item is matched to its stored row or a new one, its fields are copied, and every change goes
 * into a ContentDiff. Chapters, chapter items with their trainings and sessions, progress,
 * enrollments and homework attachments all feed the same diff. Each id met in the parsed data is
 * taken out of the diff's old-id sets, and applyDiff deletes whatever is left, puts the new
 * entities in one transaction, and then recalculates download states. Stored content that the
 * server no longer lists but that is marked offline is kept and flagged as deleted rather than
 * removed.
 */
package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.corecontent.domain.LogCompletedStatusUseCase
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.copyAttempts
import com.torleno.islearn.corecontent.domain.enrollmentProperties.copyExpert
import com.torleno.islearn.corecontent.domain.enrollmentProperties.copyProgress
import com.torleno.islearn.corecontent.domain.enrollmentProperties.copyRestrictions
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.file.updateCertificate
import com.torleno.islearn.corecontent.domain.homework.AttachmentLinkType
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.EnrollmentType
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.corecontent.domain.refresh.ContentDiff
import com.torleno.islearn.corecontent.domain.refresh.IContentUpdater
import com.torleno.islearn.corecontent.domain.refresh.ParsedChapter
import com.torleno.islearn.corecontent.domain.refresh.ParsedChapterItem
import com.torleno.islearn.corecontent.domain.refresh.ParsedChapterItemContent
import com.torleno.islearn.corecontent.repository.asDbModel
import com.torleno.islearn.corecontent.repository.asDomainModel
import com.torleno.islearn.corecontent.repository.isDownloadable
import com.torleno.islearn.corecontent.repository.content.training.ParsedSessionResult
import com.torleno.islearn.corecontent.repository.content.training.ParsedSessionStatus
import com.torleno.islearn.corecontent.repository.content.training.ParsedTrainingSession
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment
import com.torleno.islearn.coreobjectbox.db.content.DbBaseContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItemType
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem_
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentItemType
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem_
import com.torleno.islearn.coreobjectbox.db.content.DbEnrollment
import com.torleno.islearn.coreobjectbox.db.content.DbEnrollmentType
import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTraining
import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTrainingSession
import com.torleno.islearn.coreobjectbox.db.content.training.DbSessionResult
import com.torleno.islearn.coreobjectbox.db.content.training.DbSessionStatus
import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.coreobjectbox.extensions.idSet
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_downloader_api.IDownloadProgressEngine
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_events_api.types.ITrainingTypesUpdater
import com.torleno.islearn.feature_events_api.types.TrainingTypeSource

import io.objectbox.BoxStore
import io.objectbox.kotlin.query

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements IContentUpdater with one instance per feature scope. The Box handles below are opened
 * once at construction and shared by every update method.
 */
@FeatureScope
internal class ContentUpdater @Inject constructor(
    private val boxStore: BoxStore,
    private val diffBuilder: ContentDiffBuilder,
    private val settings: IContentSettings,
    private val fileStorage: ILocalFilesStorage,
    private val homeworkStorage: ILocalAssignmentStorage,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val chapterProgressStorage: ILocalChapterProgressStorage,
    private val enrollmentStorage: ILocalEnrollmentStorage,
    private val trainingTypesUpdater: ITrainingTypesUpdater,
    private val learningTrackUpdater: LearningTrackUpdater,
    private val userProvider: IUserProvider,
    private val downloadProgressEngine: IDownloadProgressEngine,
    private val logCompletedStatus: LogCompletedStatusUseCase,
) : IContentUpdater {

    private val mContentItemBox = boxStore.boxFor(DbContentItem::class.java)

    private val mChapterBox = boxStore.boxFor(DbChapter::class.java)
    private val mChapterItemBox = boxStore.boxFor(DbChapterItem::class.java)
    private val mAttachmentBox = boxStore.boxFor(DbAttachment::class.java)
    /**
     * Trainings and sessions have their own boxes because chapter items reach them only through
     * relations. The ids returned by put must be written back into those relations, as
     * applyChapterItemChanges does.
     */
    private val mCourseTrainingsBox = boxStore.boxFor(DbCourseTraining::class.java)
    private val mCourseTrainingSessionsBox = boxStore.boxFor(DbCourseTrainingSession::class.java)

    init {
        // This check runs only once, at construction, and resets the timestamps only when the
        // content box has no rows at that moment.
        if (mContentItemBox.isEmpty) {
            // No content stored yet: reset the fetch timestamps
            settings.resetTimestamps()
        }
    }

    /**
     * Incremental update run with fromCatalog = false, so items are marked as main content and get
     * their full data (progress, enrollment, type-specific data). Unlike updateAllContent, there
     * is no enclosing transaction, the diff does not come from diffBuilder, and no files are
     * deleted afterwards. Returns the diff's hasNewData.
     */
    override fun updateContent(
        parsedContentList: ParsedContentList,
    ) : Boolean {
        val diff = ContentDiff.empty()

        parsedContentList.contentItems.forEach {
            updateContentItem(it, parsedContentList, diff, false)
        }
        parsedContentList.learningTracks.forEach {
            learningTrackUpdater.update(it, diff.learningTrackDiff, false)
        }
        checkDeletedButDownloadedContent(diff)

        applyDiff(diff, false)
        return diff.hasNewData
    }

    /**
     * Full synchronisation inside one transaction. The order matters: all content items must be
     * visited before checkDeletedButDownloadedContent, so that oldContentIds holds only ids absent
     * from the parsed list. Files are deleted only after that check has taken offline content out
     * of oldStoredFileIds.
     */
    override fun updateAllContent(
        parsedContentList: ParsedContentList,
        fromCatalog: Boolean,
    ) : Boolean {
        val diff = diffBuilder.create(fromCatalog)
        // Entity counts are logged before and after the update so the two logs can be compared.
        log()
        boxStore.runInTx {
            parsedContentList.contentItems.forEach {
                updateContentItem(it, parsedContentList, diff, fromCatalog)
            }
            diff.addNewTrainingTypes(parsedContentList.trainingTypes)
            parsedContentList.learningTracks.forEach {
                learningTrackUpdater.update(it, diff.learningTrackDiff, fromCatalog)
            }
            checkDeletedButDownloadedContent(diff)

            applyDiff(diff, fromCatalog)
            log()

            // By now updateContentItem has removed every parsed content id and its homework
            // attachment file ids from oldStoredFileIds. Only files of content that is gone remain
            // here.
            fileStorage.deleteItems(
                diff.oldStoredFileIds.toLongArray(),
                FileType.ATTACHMENT
            )
            // The same leftover ids are also used as CONTENT item keys, so each such content
            // item's own files are deleted too.
            diff.oldStoredFileIds.forEach { id ->
                fileStorage.deleteItemFiles(ItemKey(ItemType.CONTENT, id), true)
            }
        }
        return diff.hasNewData
    }

    private fun log() {
        Timber.d("--- CONTENT UPDATE ---")
        Timber.d("Chapter item count: " + mChapterItemBox.count())
        Timber.d("Training count: " + mCourseTrainingsBox.count())
        Timber.d("Session count: " + mCourseTrainingSessionsBox.count())
    }

    /**
     * Finds content that is about to be deleted (id still in oldContentIds) but is marked offline,
     * and keeps it instead. Example: stored item 42 with offline = true is missing from the server
     * list. It gets isDeleted = true, is re-added as new content, and leaves both old sets, so its
     * row and files survive. The flag is cleared again in updateContentItem's main path if the
     * item comes back.
     */
    private fun checkDeletedButDownloadedContent(diff: ContentDiff) {
        // Snapshot of every id in the content box, used to tell addNewContent whether the row
        // already exists.
        val existIds = mContentItemBox.idSet()
        val downloadedAndDeleted = mContentItemBox.query {
            `in`(DbContentItem_.id, diff.oldContentIds.toLongArray())
            equal(DbContentItem_.offline, true)
        }.find()

        for (content in downloadedAndDeleted) {
            val isExist = content.id in existIds
            content.isDeleted = true
            diff.addNewContent(content, isExist)
            diff.oldContentIds.remove(content.id)
            diff.oldStoredFileIds.remove(content.id)
        }
    }

    /**
     * Writes a finished diff to the database. Removals run before puts, so an id that is both
     * removed and re-added ends up stored. Loading states are recalculated only after the
     * transaction block returns.
     */
    private fun applyDiff(
        diff: ContentDiff,
        isFromCatalog: Boolean,
    ) {
        // The old learning-track pairs are split into two parallel lists: index i in both lists
        // comes from the same old entry.
        val oldLearningTrackCourseIds = mutableListOf<Long>()
        val oldLearningTrackStagesIds = mutableListOf<String>()
        diff.learningTrackDiff.oldLearningTrackCourseIds.forEach {
            oldLearningTrackCourseIds.add(it.courseId.value)
            oldLearningTrackStagesIds.add(it.stageId.value)
        }
        // The source tag passed to trainingTypesUpdater follows the same catalog/main split as the
        // rest of the update.
        val trainingTypeSource =
            if (isFromCatalog) TrainingTypeSource.CONTENT_CATALOG else TrainingTypeSource.ENROLLED_CONTENT
        boxStore.runInTx {
            mAttachmentBox.removeByIds(diff.oldAttachmentIds)
            mChapterBox.removeByIds(diff.oldChaptersIds)
            mContentItemBox.removeByIds(diff.oldContentIds)
            enrollmentPropertiesStorage.removeByIds(diff.oldProgressIds)
            chapterProgressStorage.removeByIds(diff.oldChapterProgressIds)
            enrollmentStorage.removeByIds(diff.oldEnrollmentIds)

            // Everything collected as new is stored only after all old ids have been removed.
            mContentItemBox.put(diff.newContent)
            mChapterBox.put(diff.newChapters)
            mAttachmentBox.put(diff.newAttachmentItems.values)
            enrollmentPropertiesStorage.save(diff.newEnrollmentProperties)
            chapterProgressStorage.save(diff.newChapterProgress)
            enrollmentStorage.save(diff.newEnrollments)
            trainingTypesUpdater.updateTypes(diff.newTrainingTypes, trainingTypeSource)
            learningTrackUpdater
                .applyDiff(diff.learningTrackDiff, oldLearningTrackCourseIds, oldLearningTrackStagesIds)
            // Chapter items come last, because their trainings and sessions must get stored ids
            // before the items that point to them are put.
            applyChapterItemChanges(diff)
            boxStore.closeThreadResources()
        }

        updateLoadingState(diff)
    }

    /**
     * Update loading states of contents where items (chapters or contents)
     * in learning part or course part were changed
     */
    private fun updateLoadingState(diff: ContentDiff) {
        // for courses
        diff.newChapters.forEach { chapter ->
            if (chapter.loadingState in DOWNLOADS_STATE) {
                // Only chapters already fully or partly downloaded are recalculated, since their
                // item set may have changed. Chapters that were never downloaded are skipped.
                downloadProgressEngine.recalculateLoadingState(ItemKey(ItemType.CHAPTER, chapter.id))
            }
        }

        // for learning paths
        diff.newContent.forEach { content ->
            if (content.loadingState in DOWNLOADS_STATE && content.type == DbContentItemType.LEARNING_PATH) {
                // Among content items, only learning paths are recalculated, keyed as CONTENT.
                // Other content types keep their stored loading state here.
                downloadProgressEngine.recalculateLoadingState(ItemKey(ItemType.CONTENT, content.id))
            }
        }
    }

    /**
     * For each removed chapter item: its training relation is cleared and written
     * (setAndPutTarget(null)), then the training row and its session row are removed. An item
     * without a training is skipped. A training without a session is still removed.
     */
    private fun applyChapterItemChanges(diff: ContentDiff) {
        diff.oldChapterItems.values.forEach { item ->
            val training = item.training.target ?: return@forEach
            item.training.setAndPutTarget(null)
            mCourseTrainingsBox.remove(training)

            val session = training.session.target ?: return@forEach
            mCourseTrainingSessionsBox.remove(session)
        }
        mChapterItemBox.removeByIds(diff.oldChapterItems.keys)
        // Sessions still in oldTrainingSessions were not reached through any parsed chapter item,
        // so they are removed as well.
        mCourseTrainingSessionsBox.remove(diff.oldTrainingSessions.values)

        // New entities are stored bottom-up: session first, its id set on the training relation,
        // then the training, its id set on the item relation. This way the final put of the items
        // stores valid relation ids.
        diff.newChapterItems.forEach { item ->
            val training = item.training.target ?: return@forEach
            val session = training.session.target
            if (session != null) {
                val sessionId = mCourseTrainingSessionsBox.put(session)
                training.session.targetId = sessionId
            }

            val trainingId = mCourseTrainingsBox.put(training)
            item.training.targetId = trainingId
        }
        mChapterItemBox.put(diff.newChapterItems)
    }

    /**
     * Handles one parsed content item. It marks the item as present in the diff, logs any change
     * in completion status, and then either fully updates the entity or only walks its chapters
     * and attachments, depending on hasUpdates. The entity is added to the diff in both cases.
     */
    private fun updateContentItem(
        item: ParsedContentItem,
        contentList: ParsedContentList,
        diff: ContentDiff,
        isFromCatalog: Boolean,
    ) {
        val id = item.id
        val courseId = item.parent.courseIdOrNull

        diff.oldContentIds.remove(id)
        // Progress matches only when both content id and course id are equal. The same content
        // inside another course keeps its own record.
        diff.oldProgress.removeAll { it.contentId == id && it.courseId == courseId }
        // Enrollments are keyed by course id, and a top-level item uses its own id. Example: item
        // 7 in course 3 keeps the enrollments of course 3, while item 7 with no course keeps those
        // of course 7.
        diff.oldEnrollments.removeAll { it.courseId == (courseId ?: item.id) }

        // An existing row is reused so that fields not carried by the parsed item, such as loading
        // state or downloadAuto, are kept.
        val contentItemEntity = mContentItemBox[id] ?: DbContentItem(id)
        item.uid?.let { contentItemEntity.uid = it }
        updateParentId(contentItemEntity, item, contentList)
        updateCategoryType(contentItemEntity, item, contentList)
        contentItemEntity.hasLearningTrack = contentList.hasLearningTrack(item)
        // Read before any update, so logCompletedStatus compares the stored status with the new
        // one. A missing record or status on either side counts as UNKNOWN.
        val oldProgress = enrollmentPropertiesStorage[id, courseId]
        logCompletedStatus(
            contentType = item.type,
            enrollmentType = when (item.enrollmentType) {
                ParsedEnrollmentType.REQUIRED -> EnrollmentType.REQUIRED
                ParsedEnrollmentType.CATALOG -> EnrollmentType.CATALOG
            },
            oldStatus = oldProgress?.status?.asDomainModel() ?: ContentStatus.UNKNOWN,
            newStatus = item.progress?.status ?: ContentStatus.UNKNOWN,
        )

        // The attachment file ids and the content's own id leave the file-deletion set whether or
        // not the item has updates.
        val attachmentsFileIds = homeworkStorage.getAttachmentsFileIds(id)
        diff.oldStoredFileIds.removeAll(attachmentsFileIds)
        diff.oldStoredFileIds.remove(id)
        // Without updates the stored fields stay untouched, but chapters and attachment ids must
        // still be taken out of the old sets. Otherwise applyDiff would delete them.
        if (!item.hasUpdates()) {
            updateChapters(item.id, item.chapters, diff, isFromCatalog)

            val attachmentsIds = homeworkStorage.getAttachmentsIds(item.id)
            diff.oldAttachmentIds.removeAll(attachmentsIds)
        } else {
            updateContentItem(contentItemEntity, item, diff, isFromCatalog)
        }
        diff.addNewContent(contentItemEntity, item.parent.isCourse)
    }

    /**
     * Copies every field of a parsed item that has updates. Descriptive fields are always written.
     * The catalog path adds only duration, and only when present. The main path also writes URLs,
     * sizes, sync flags, progress, enrollment and type-specific data, with null numbers stored as
     * 0.
     */
    private fun updateContentItem(
        contentItemEntity: DbContentItem,
        item: ParsedContentItem,
        diff: ContentDiff,
        isFromCatalog: Boolean,
    ) {
        val id = item.id
        val courseId = item.parent.courseIdOrNull

        contentItemEntity.updateSource(isFromCatalog)
        contentItemEntity.title = item.title.orEmpty()
        contentItemEntity.coverImageUrl = item.coverImageUrl.orEmpty()
        contentItemEntity.description = item.description.orEmpty()
        contentItemEntity.updateEnrollmentType(item.enrollmentType)
        contentItemEntity.materialCount = item.materialCount
        contentItemEntity.trainingsCount = item.trainingsCount
        contentItemEntity.isRecommended = item.isRecommended
        contentItemEntity.isDownloadEnabled = item.isDownloadEnabled
        contentItemEntity.isProctoringEnabled = item.isProctoringEnabled
        contentItemEntity.contentSource = item.contentSource
        contentItemEntity.isOptional = item.isOptional ?: false

        // UNDEF keeps whatever type is already stored.
        if (item.type != ContentItemType.UNDEF) {
            contentItemEntity.type = item.type.asDbModel()
        }

        // Non-downloadable types are forced to NOT_DOWNLOADABLE. Downloadable types keep their
        // stored loading state.
        if (!contentItemEntity.type.isDownloadable) {
            contentItemEntity.loadingState = DbLoadingState.NOT_DOWNLOADABLE
            contentItemEntity.uiLoadingState = DbLoadingState.NOT_DOWNLOADABLE
        }

        // The thumbnail is overwritten only when the server sends one.
        item.thumbnailUrl?.let { contentItemEntity.thumbUrl = it }
        if (isFromCatalog) {
            // A catalog fetch leaves main-content fields alone, so catalog data never erases URLs,
            // progress or size from the main list.
            item.duration?.let { contentItemEntity.duration = it }
        } else {
            contentItemEntity.contentUrl = item.contentUrl.orEmpty()
            contentItemEntity.waitingSync = item.waitingSync ?: false
            // Clears the flag set by checkDeletedButDownloadedContent once the item appears in the
            // server list again.
            contentItemEntity.isDeleted = false
            contentItemEntity.hlsPlaylistUrl = item.hlsPlaylistUrl.orEmpty()
            contentItemEntity.size = item.size ?: 0
            contentItemEntity.duration = item.duration ?: 0
            contentItemEntity.spentTime = item.spentTime ?: 0
            // The settings default applies only when no value is stored yet. After that the stored
            // choice wins.
            contentItemEntity.downloadAuto = contentItemEntity.downloadAuto ?: settings.autoDownload

            // Progress is keyed by content id plus course id, and created when absent.
            val progress = enrollmentPropertiesStorage[id, courseId]
                ?: DbProgressData.create(id, courseId)

            progress.copyRestrictions(item.dateRestrictions)
            progress.copyAttempts(item.attempts)
            progress.copyExpert(item.expert, userProvider.user.uid)
            item.progress?.let { newProgress ->
                val certificateId = progress.certificateId
                progress.copyProgress(newProgress)
                fileStorage.updateCertificate(certificateId, newProgress)
                progress.serverOrder = item.serverOrder
            }

            diff.addNewEnrollmentProperties(progress)
            updateEnrollment(diff, item)

            // Media and document types refresh the stored file URL and size under a CONTENT file
            // key. Learning paths walk their chapters, homework stores its attachments, and any
            // other type needs nothing more.
            when (val contentType = contentItemEntity.type.asDomainModel()) {
                in ContentItemType.MEDIA_CONTENT,
                in ContentItemType.TYPE_DOCUMENT,
                -> {
                    fileStorage.updateFileUrlAndSize(
                        FileKey(FileType.CONTENT, id),
                        item.contentUrl,
                        item.size ?: 0
                    )
                }

                else -> {
                    when (contentType) {
                        ContentItemType.LEARNING_PATH -> updateChapters(
                            item.id,
                            item.chapters,
                            diff,
                            isFromCatalog
                        )

                        ContentItemType.HOMEWORK -> {

                            homeworkStorage.updateAttachments(
                                id,
                                item.attachments,
                                id,
                                AttachmentLinkType.CONTENT,
                                diff,
                                isFromCatalog
                            )
                        }

                        else -> {
                            // nothing to do
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores chapters fetched from the catalog for one item, with its own diff and catalog source,
     * in a single apply.
     */
    override fun updateChaptersFromCatalog(itemId: Long, chapters: List<ParsedChapter>) {
        val diff = ContentDiff.empty()
        updateChapters(itemId, chapters, diff, true)
        applyDiff(diff, true)
    }

    /**
     * For each parsed chapter: load or create it, take it out of the old chapter ids, and drop old
     * progress for that chapter. Only chapters with a non-empty title get their fields copied and
     * are added to the diff. With an empty title the items are still walked, so they are kept.
     */
    private fun updateChapters(
        courseId: Long,
        chapters: List<ParsedChapter>?,
        diff: ContentDiff,
        isFromCatalog: Boolean,
    ) {
        chapters?.forEach { parsedChapterItem ->
            val chapterId = parsedChapterItem.id
            val chapter = mChapterBox[chapterId] ?: DbChapter(chapterId)

            diff.oldChaptersIds.remove(chapter.id)
            // Every old progress entry with this chapter id is kept, whatever its other fields.
            diff.oldChapterProgress.removeAll { it.chapterId == chapterId }
            chapter.updateSource(isFromCatalog)
            chapter.contentId = courseId
            chapter.available = parsedChapterItem.available

            val title = parsedChapterItem.title.orEmpty()
            if (title.isNotEmpty()) {
                chapter.title = title
                chapter.description = parsedChapterItem.description.orEmpty()
                chapter.duration = parsedChapterItem.duration
                chapter.spentTime = parsedChapterItem.spentTime
                // A missing order number sorts as 0.
                chapter.orderNumber = parsedChapterItem.orderNumber ?: 0

                parsedChapterItem.progress?.let { parsedChapterProgress ->
                    val progress = chapterProgressStorage[chapterId] ?: DbChapterProgress.create(chapterId)
                    progress.status = parsedChapterProgress.status.asDbModel()
                    diff.addNewChapterProgress(progress)
                }
                chapter.waitingSync = false
                // Due and unlock dates are parsed from ISO-8601 strings.
                chapter.dueDate = DateUtils.iso8601toDate(parsedChapterItem.dueDate)
                chapter.unlockDate = DateUtils.iso8601toDate(parsedChapterItem.unlockDate)
                chapter.lockAfterDueDate = parsedChapterItem.lockAfterDueDate ?: false
                chapter.isBuiltin = parsedChapterItem.isBuiltIn == true

                updateChapterItems(chapterId, parsedChapterItem.items, diff, isFromCatalog)
                diff.addNewChapter(chapter)
            } else {
                updateChapterItems(chapterId, parsedChapterItem.items, diff, isFromCatalog)
            }
        }
    }

    /**
     * Resolves each parsed chapter item to a stored or new DbChapterItem, by content id or by
     * training id. The item is marked as present, and so is its session. It is added to the diff
     * when hasUpdates is set, or when only availability changed. Example: stored available = true,
     * parsed false with no updates, so the item is written with available = false.
     */
    private fun updateChapterItems(
        chapterId: Long,
        items: List<ParsedChapterItem>?,
        diff: ContentDiff,
        isFromCatalog: Boolean,
    ) {
        items?.forEach { parsedChapterItem ->
            val item = when (val content = parsedChapterItem.content) {
                is ParsedChapterItemContent.ContentItem -> {
                    getChapterItemWithContent(
                        chapterId = chapterId,
                        contentId = content.contentId
                    )
                }

                is ParsedChapterItemContent.Training -> {
                    getChapterItemWithTraining(
                        chapterId = chapterId,
                        trainingId = content.training.id
                    ).also { chapterItem ->
                        if (parsedChapterItem.hasUpdates) {
                            // Training data is copied only for items with updates. A new training
                            // item without updates therefore has no training attached.
                            updateChapterItemTraining(chapterItem, content)
                        }
                    }
                }
            }

            item.updateSource(isFromCatalog)
            diff.oldChapterItems.remove(item.id)
            // The session is reached through the item's training relation, so it is kept only
            // while some visited item still points to it.
            diff.oldTrainingSessions.remove(item.training.target?.session?.target?.id)

            if (parsedChapterItem.hasUpdates) {
                item.available = parsedChapterItem.isAvailable
                item.restricted = parsedChapterItem.isRestrictedByCommerce
                item.orderNumber = parsedChapterItem.orderNumber
                item.shortDescription = parsedChapterItem.briefDescription
                item.isOptional = parsedChapterItem.isOptional
                diff.addNewChapterItem(item)
            } else if (item.available != parsedChapterItem.isAvailable) {
                item.available = parsedChapterItem.isAvailable
                diff.addNewChapterItem(item)
            }
        }
    }

    /**
     * Reuses the item's training or attaches a new one, then copies the parsed training. A parsed
     * training without a session clears the session relation. Otherwise the existing session is
     * updated or a new one created. Nothing is stored here; applyChapterItemChanges puts these
     * objects.
     */
    private fun updateChapterItemTraining(
        chapterItem: DbChapterItem,
        newContent: ParsedChapterItemContent.Training,
    ) {
        val itemTraining = chapterItem.training.target
            ?: DbCourseTraining().also { chapterItem.training.setTarget(it) }
        itemTraining.withUpdate(newContent)

        itemTraining.session.target = newContent.training.session
            ?.let {
                itemTraining.session.target
                    ?.withUpdate(it)
                    ?: DbCourseTrainingSession().withUpdate(it)
            }
    }

    /**
     * Uses apply so the updated receiver is returned and can be chained inside the elvis
     * expressions above.
     */
    private fun DbCourseTraining.withUpdate(newContent: ParsedChapterItemContent.Training) =
        this.apply {
            val newTraining = newContent.training
            registrationId = newTraining.registrationId
            trainingId = newTraining.id
            typeId = newTraining.typeId
            title = newContent.title
        }

    private fun DbCourseTrainingSession.withUpdate(newSession: ParsedTrainingSession) =
        this.apply {
            // Start and end are parsed as zoned date-times from the session strings.
            startDate = ZonedDateTimeUtils.parseZonedDateTime(newSession.startDateTime)
            endDate = ZonedDateTimeUtils.parseZonedDateTime(newSession.endDateTime)
            meetingCount = newSession.meetingCount
            status = newSession.status.asDbSessionStatus()
            result = newSession.result.asDbSessionResult()
        }

    /**
     * Looks up the item by chapter id and content id together, taking the first match. Otherwise
     * it builds an unstored CONTENT_ITEM for that pair.
     */
    private fun getChapterItemWithContent(
        chapterId: Long,
        contentId: Long,
    ) = mChapterItemBox.query {
        equal(DbChapterItem_.chapterId, chapterId)
        equal(DbChapterItem_.contentId, contentId)
    }.findFirst()
        ?: DbChapterItem(
            chapterId = chapterId,
            type = DbChapterItemType.CONTENT_ITEM,
            contentId = contentId,
        )

    /**
     * The training id is stored on the related training, not on the item. So all items of the
     * chapter are loaded and filtered in memory, with an unstored TRAINING item as the fallback.
     */
    private fun getChapterItemWithTraining(
        chapterId: Long,
        trainingId: String,
    ) = mChapterItemBox
        .find(DbChapterItem_.chapterId, chapterId)
        .find { it.training.target?.trainingId == trainingId }
        ?: DbChapterItem(
            chapterId = chapterId,
            type = DbChapterItemType.TRAINING,
        )

    /**
     * Any status other than RUNNING or ENDED is stored as CREATED.
     */
    private fun ParsedSessionStatus.asDbSessionStatus() = when (this) {
        ParsedSessionStatus.RUNNING -> DbSessionStatus.RUNNING
        ParsedSessionStatus.ENDED -> DbSessionStatus.ENDED
        else -> DbSessionStatus.CREATED
    }

    /**
     * Any result other than ATTENDED or NOT_ATTENDED is stored as NO_RESULT.
     */
    private fun ParsedSessionResult.asDbSessionResult() = when (this) {
        ParsedSessionResult.ATTENDED -> DbSessionResult.ATTENDED
        ParsedSessionResult.NOT_ATTENDED -> DbSessionResult.NOT_ATTENDED
        else -> DbSessionResult.NO_RESULT
    }

    /**
     * Does nothing when the item has no enrollment id. The stored enrollment is looked up by
     * content id, and its server id is always overwritten with the parsed one.
     */
    private fun updateEnrollment(diff: ContentDiff, item: ParsedContentItem) {
        val enrollmentId = item.enrollmentId ?: return
        val contentId = item.id
        val enrollment = enrollmentStorage[contentId] ?: DbEnrollment(
            serverId = enrollmentId,
            courseId = contentId,
        )
        enrollment.serverId = enrollmentId
        diff.addNewEnrollment(enrollment)
    }

    /**
     * Only sets one flag and never clears the other, so an entity seen in both catalog and main
     * content carries both flags.
     */
    private fun DbBaseContentItem.updateSource(fromCatalog: Boolean) {
        when (fromCatalog) {
            true -> catalogContent = true
            false -> mainContent = true
        }
    }

    /**
     * Same flag rule as for content items: a chapter item reached from both sources keeps both
     * flags set.
     */
    private fun DbChapterItem.updateSource(fromCatalog: Boolean) {
        when (fromCatalog) {
            true -> catalogContent = true
            false -> mainContent = true
        }
    }

    /**
     * Maps every parsed enrollment type one-to-one onto its stored value.
     */
    private fun DbContentItem.updateEnrollmentType(enrollmentType: ParsedEnrollmentType) {
        this.enrollmentType = when (enrollmentType) {
            ParsedEnrollmentType.REQUIRED -> DbEnrollmentType.REQUIRED
            ParsedEnrollmentType.CATALOG -> DbEnrollmentType.CATALOG
        }
    }

    /**
     * The whole parsed list is searched for the first entry with the same id under a folder
     * parent, and that folder id wins. Otherwise the item's anyParentId is used. Example: id 5
     * listed under a course and under folder 9 gets parentId 9.
     */
    private fun updateParentId(
        contentItemEntity: DbContentItem,
        item: ParsedContentItem,
        contentList: ParsedContentList,
    ) {
        contentItemEntity.parentId = contentList.contentItems
            .mapNotNull { if (it.id == item.id) it.parent.folderIdOrNull else null }
            .firstOrNull()
            ?: item.parent.anyParentId
    }

    /**
     * The first entry with the same id under a Folder parent decides: its category type, or the
     * stored one if it has none. With no such entry, the item's own category type is used, falling
     * back to the stored value.
     */
    private fun updateCategoryType(
        contentItemEntity: DbContentItem,
        item: ParsedContentItem,
        contentList: ParsedContentList,
    ) {
        contentItemEntity.categoryType = contentList.contentItems
            .mapNotNull {
                when {
                    it.id != item.id -> null

                    it.parent !is ParsedContentListItemParent.Folder -> null

                    else -> it.categoryType?.asDbModel() ?: contentItemEntity.categoryType
                }
            }
            .firstOrNull() ?: item.categoryType?.asDbModel() ?: contentItemEntity.categoryType
    }

    /**
     * Loading states treated as downloaded, which updateLoadingState uses to decide what to
     * recalculate.
     */
    companion object {
        val DOWNLOADS_STATE =
            arrayOf(DbLoadingState.DOWNLOADED, DbLoadingState.PARTIALLY_DOWNLOADED)
    }
}
