/*
 * Reads and writes the learner's content in ObjectBox boxes for content items, chapters, chapter
 * items, attachments and progress. It returns domain items built by UserContentItemMapper together
 * with enrollment progress. Progress is keyed by content id plus an optional course id, so the
 * same content can carry separate progress inside a course and on its own. Flows share one change
 * signal from the content and progress boxes, and they re-read the store on each emission. Course
 * lookups go from the course to its chapters (DbChapter.contentId), then to chapter items
 * (chapterId), and then to content by contentId.
 */
package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.corecontent.domain.LogCompletedStatusUseCase
import com.torleno.islearn.corecontent.domain.content.ContentCount
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.copyProgress
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.model.content.ContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ChapterItemProgress
import com.torleno.islearn.corecontent.domain.progress.ChapterProgress
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.repository.UserContentItemMapper
import com.torleno.islearn.corecontent.repository.asChapterItem
import com.torleno.islearn.corecontent.repository.asDbModel
import com.torleno.islearn.corecontent.repository.asDomainModel
import com.torleno.islearn.corecontent.repository.asEnrollmentType
import com.torleno.islearn.corecontent.repository.isDownloadable
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment_
import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItemType
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem_
import com.torleno.islearn.coreobjectbox.db.content.DbChapter_
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem_
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.extensions.toDate
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import io.objectbox.query.QueryBuilder
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The learner's content in ObjectBox, read as domain items. Top-level items are those with no
 * parent (-1) that came with the enrolled list, not only with the catalog.
 */
@FeatureScope
class LocalContentStorage @Inject constructor(
    private val boxStore: BoxStore,
    @Named("internal") filesProvider: FilesProvider,
    fileStorage: ILocalFilesStorage,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val chapterProgressStorage: ILocalChapterProgressStorage,
    private val dateProvider: IThreeTenDateProvider,
    learningTrackStorage: ILocalLearningTrackStorage,
    analyticsLogger: IAnalyticsLogger,
    private val logCompletedStatusUseCase: LogCompletedStatusUseCase,
    private val contentItemMapper: UserContentItemMapper,
    offlineModeFeatureToggle: IOfflineModeFeatureToggle,
) : ILocalContentStorage {

    private val mContentItemBox = boxStore.boxFor(DbContentItem::class.java)
    private val mChapterBox = boxStore.boxFor(DbChapter::class.java)
    private val mChapterItemBox = boxStore.boxFor(DbChapterItem::class.java)
    private val mAttachmentBox = boxStore.boxFor(DbAttachment::class.java)
    private val mProgressBox = boxStore.boxFor(DbProgressData::class.java)

    /**
     * Emits on every change of stored content or progress.
     */
    private val mChanges: Flow<Unit> = combine(
        mContentItemBox.query().build().subscribe().toFlow(),
        mProgressBox.query().build().subscribe().toFlow(),
    ) { _, _ -> }

    /**
     * Every item not in a completed status counts as assigned: 10 items with 3 completed give
     * assigned 7, completed 3. Equal consecutive counts are not emitted again.
     */
    override val contentCountFlow: Flow<ContentCount>
        get() = getContentItemsFlow().map { items ->
            val completed = items.count { it.progress.status in ContentStatusGroups.COMPLETED_CONTENT }
            ContentCount(assigned = items.size - completed, completed = completed)
        }.distinctUntilChanged()

    /**
     * Only progress recorded outside a course (courseId null) is used, and records with no
     * contentId are dropped.
     */
    override val completedContentIds: List<Long>
        get() = enrollmentPropertiesStorage.getAll()
            .filter { it.courseId == null && it.status.asDomainModel() in ContentStatusGroups.COMPLETED_CONTENT }
            .mapNotNull { it.contentId }

    /**
     * Only top-level items count, so a store holding nested or catalog-only items is still empty.
     * ContentRepository uses this to force a full refresh.
     */
    override fun isEmpty(): Boolean = topLevelItems().isEmpty()

    override fun getContentItems(): List<UserContentItem> = topLevelItems().map { map(it, null) }

    /**
     * Each change in either box rebuilds the whole list from the store.
     */
    override fun getContentItemsFlow(): Flow<List<UserContentItem>> = mChanges.map { getContentItems() }

    /**
     * The lookup uses the box id, and courseId only changes which progress record is mapped in.
     */
    override fun getContentItem(id: Long, courseId: Long?): UserContentItem? =
        mContentItemBox.get(id)?.let { map(it, courseId) }

    /**
     * The uid must match exactly, case included, and only the first match is returned.
     */
    override fun getContentItemByUid(uid: String): UserContentItem? = mContentItemBox.query()
        .equal(DbContentItem_.uid, uid, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .findFirst()
        ?.let { map(it, null) }

    override fun getContentItemFlow(id: Long, courseId: Long?): Flow<UserContentItem?> =
        mChanges.map { getContentItem(id, courseId) }

    /**
     * Ids that are not stored are left out, and progress is taken from outside any course.
     */
    override fun getContentFlow(ids: List<Long>): Flow<List<ContentItem>> =
        mChanges.map { ids.mapNotNull { id -> getContentItem(id, null) } }

    /**
     * The chapter item must lie in one of this course's chapters, so the same content in another
     * course is ignored. Returns null if the chapter item or the content is missing.
     */
    override fun getChapterItem(contentId: Long, courseId: Long): CourseItem.ChapterItem? {
        val chapterIds = chaptersOf(courseId).map { it.id }.toSet()
        val chapterItem = mChapterItemBox.query()
            .equal(DbChapterItem_.contentId, contentId)
            .build()
            .find()
            .firstOrNull { it.chapterId in chapterIds }
            ?: return null
        val contentItem = getContentItem(contentId, courseId) ?: return null
        return chapterItem.asChapterItem(contentItem)
    }

    /**
     * Every chapter item is loaded and filtered in memory. Only CONTENT_ITEM entries are kept, and
     * they are sorted by orderNumber across all chapters of the parent together, not chapter by
     * chapter.
     */
    override fun getChapterItemIds(parentId: Long): List<Long> {
        val chapterIds = chaptersOf(parentId).map { it.id }.toSet()
        return mChapterItemBox.all
            .filter { it.chapterId in chapterIds && it.type == DbChapterItemType.CONTENT_ITEM }
            .sortedBy { it.orderNumber }
            .map { it.contentId }
    }

    /**
     * A missing item, or one with no UI loading state, reads as NOT_DOWNLOADABLE.
     */
    override fun getContentItemLoadingState(id: Long): LoadingState =
        mContentItemBox.get(id)?.uiLoadingState?.asDomainModel() ?: LoadingState.NOT_DOWNLOADABLE

    /**
     * Unknown ids are ignored, as in setWaitState below.
     */
    override fun setContentItemNotOffline(id: Long) {
        val item = mContentItemBox.get(id) ?: return
        item.offline = false
        mContentItemBox.put(item)
    }

    override fun setWaitState(contentId: Long, waiting: Boolean) {
        val item = mContentItemBox.get(contentId) ?: return
        item.waitingSync = waiting
        mContentItemBox.put(item)
    }

    /**
     * The old status is read before the copy so the logger sees the change from old to new. The
     * progress is saved even when the content item is missing, but then nothing is logged.
     */
    override fun updateProgress(contentId: Long, courseId: Long?, newProgress: ViewProgress) {
        val progress = progressOf(contentId, courseId)
        val oldStatus = progress.status.asDomainModel()
        progress.copyProgress(newProgress)
        enrollmentPropertiesStorage.save(progress)
        mContentItemBox.get(contentId)?.let { item ->
            logCompletedStatusUseCase(item.type.asDomainModel(), item.enrollmentType.asEnrollmentType(), oldStatus, newProgress.status)
        }
    }

    /**
     * A missing chapter means nothing is changed. Availability is saved even when the progress has
     * no status, and a chapter progress record is created the first time a status arrives.
     */
    override fun updateChapterProgress(progress: ChapterProgress) {
        val chapter = mChapterBox.get(progress.chapterId) ?: return
        chapter.available = progress.isAvailable
        mChapterBox.put(chapter)
        val status = progress.progress?.status ?: return
        val chapterProgress = chapterProgressStorage[progress.chapterId] ?: DbChapterProgress.create(progress.chapterId)
        chapterProgress.status = status.asDbModel()
        chapterProgressStorage.save(chapterProgress)
    }

    /**
     * The chapter item's availability and restriction are updated if it exists. View progress is
     * saved with the chapter's course (chapter.contentId) as courseId, even when no matching
     * chapter item was found.
     */
    override fun updateChapterItemProgress(chapterId: Long, progress: ChapterItemProgress) {
        val chapter = mChapterBox.get(chapterId) ?: return
        mChapterItemBox.query()
            .equal(DbChapterItem_.chapterId, chapterId)
            .equal(DbChapterItem_.contentId, progress.id)
            .build()
            .findFirst()
            ?.let { item ->
                item.available = progress.isAvailable
                item.restricted = progress.isRestricted
                mChapterItemBox.put(item)
            }
        progress.viewProgress?.let { updateProgress(progress.id, chapter.contentId, it) }
    }

    /**
     * A new record starts from whatever count DbProgressData.create gives and is saved with that
     * count plus one.
     */
    override fun incContentAttempts(contentId: Long, courseId: Long?) {
        val progress = progressOf(contentId, courseId)
        progress.attemptsCount += 1
        enrollmentPropertiesStorage.save(progress)
    }

    override fun saveContentLastViewTime(contentId: Long, courseId: Long?) {
        val progress = progressOf(contentId, courseId)
        progress.lastViewDate = dateProvider.currentZonedDateTime().toDate()
        enrollmentPropertiesStorage.save(progress)
    }

    /**
     * Chapter ids that are not stored are skipped, and all found chapters are written in one put.
     */
    override fun saveChapterExpandedStates(states: Map<Long, Boolean>) {
        val chapters = states.keys.mapNotNull { mChapterBox.get(it) }
        chapters.forEach { it.expanded = states[it.id] ?: it.expanded }
        mChapterBox.put(chapters)
    }

    /**
     * Only the content record is removed. Its chapters, chapter items and progress stay stored.
     */
    override fun deleteContentItem(id: Long) {
        mContentItemBox.remove(id)
    }

    /**
     * The three boxes are emptied in one transaction. Attachments and progress are not cleared.
     */
    override fun clear() {
        boxStore.runInTx {
            mContentItemBox.removeAll()
            mChapterBox.removeAll()
            mChapterItemBox.removeAll()
        }
    }

    /**
     * An item is top-level when its mainContent flag is set and its parentId is null or -1, so an
     * item with parentId 5 is left out.
     */
    private fun topLevelItems(): List<DbContentItem> = mContentItemBox.query()
        .equal(DbContentItem_.mainContent, true)
        .build()
        .find()
        .filter { (it.parentId ?: -1L) == -1L }

    private fun chaptersOf(courseId: Long): List<DbChapter> =
        mChapterBox.query().equal(DbChapter_.contentId, courseId).build().find()

    /**
     * A newly created record is not stored until the caller saves it.
     */
    private fun progressOf(contentId: Long, courseId: Long?): DbProgressData =
        enrollmentPropertiesStorage[contentId, courseId] ?: DbProgressData.create(contentId, courseId)

    /**
     * The downloadability checks are passed as functions, so the extra queries run only when the
     * mapper calls them.
     */
    private fun map(item: DbContentItem, courseId: Long?): UserContentItem = contentItemMapper.map(
        dbItem = item,
        courseId = courseId,
        enrollmentProperties = enrollmentPropertiesStorage[item.id, courseId],
        isDownloadableLearningPath = ::hasDownloadableChapterItems,
        isDownloadableAssignment = ::hasAttachments,
    )

    /**
     * A learning path counts as downloadable if any content item in its chapters is stored and
     * downloadable. Ids that are not stored count as not downloadable.
     */
    private fun hasDownloadableChapterItems(learningPath: DbContentItem): Boolean =
        getChapterItemIds(learningPath.id).any { id -> mContentItemBox.get(id)?.isDownloadable() == true }

    /**
     * An assignment counts as downloadable when at least one attachment refers to it by
     * homeworkId.
     */
    private fun hasAttachments(assignment: DbContentItem): Boolean =
        mAttachmentBox.query().equal(DbAttachment_.homeworkId, assignment.id).build().count() > 0
}
