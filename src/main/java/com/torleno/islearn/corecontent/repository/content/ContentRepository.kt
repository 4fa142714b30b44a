/*
 * Connects content screens to the server and the local stores. List and single-item refreshes are
 * handed to the sync command processor under SyncType.CONTENT, fetched from the list gateway and
 * written through the content updater, while reads go straight to the local content storage. A
 * full list sync first sends offline statistics. It then stores the list, saves the new timestamp
 * and the last in-progress material, refreshes assignment attempts, may delete completed items and
 * starts automatic downloads, and only then notifies the refresh listener. Launch data is built
 * from the stored item, with the view-data type chosen by the item's class. Results reach callers
 * through callbacks because the work is queued rather than run in the call.
 */
package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.homework.HomeworkId
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.CategoryItemLaunchData
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.ExternalContentData
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.Document
import com.torleno.islearn.corecontent.domain.model.content.ExternalCourse
import com.torleno.islearn.corecontent.domain.model.content.Homework
import com.torleno.islearn.corecontent.domain.model.content.LinkContent
import com.torleno.islearn.corecontent.domain.model.content.Longread
import com.torleno.islearn.corecontent.domain.model.content.MediaContent
import com.torleno.islearn.corecontent.domain.model.content.OnlineQuiz
import com.torleno.islearn.corecontent.domain.model.content.ScormContent
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.IOfflineStatisticsSender
import com.torleno.islearn.corecontent.domain.refresh.IContentUpdater
import com.torleno.islearn.corecontent.domain.refresh.IRefreshContentListener
import com.torleno.islearn.corecontent.domain.refresh.IRefreshSettings
import com.torleno.islearn.corecontent.repository.SyncType
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloader
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/**
 * The learner's content. Syncs run one after another on the sync queue: each asks the server for
 * the list as it changed since the stored timestamp ("0" asks for every detail) and stores it.
 */
@FeatureScope
class ContentRepository @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val contentSettings: IContentSettings,
    private val localStorage: ILocalStorage,
    private val offlineStatisticsSender: IOfflineStatisticsSender,
    private val downloader: IDownloader,
    private val downloadStorage: IDownloadStorage,
    private val syncCommandProcessor: CommandProcessor<SyncType>,
    private val refreshContentSettings: IRefreshSettings,
    private val contentUpdater: IContentUpdater,
    private val userRepository: IUserRepository,
    enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val homeworkStorage: ILocalAssignmentStorage,
    private val contentListGateway: IContentListGateway,
    private val homeworkGateway: IHomeworkGateway,
    private val contentStorage: ILocalContentStorage,
    enrollmentStorage: ILocalEnrollmentStorage,
    private val catalogStorage: ILocalCatalogStorage,
    private val analyticsLogger: IAnalyticsLogger,
    private val refreshContentListener: IRefreshContentListener,
) : IContentRepository {

    override val autoDeleteCompleted: Boolean
        get() = contentSettings.autoDeleteCompleted

    /**
     * On every run, onComplete is called once with OFFLINE, SUCCESS or ERROR, and onError is
     * called just before ERROR. When the cache must be invalidated, the timestamp is reset so the
     * server answers in full.
     */
    override fun updateContentList(
        hasToInvalidateCache: Boolean,
        onError: (Exception?) -> Unit,
        onComplete: (UpdateCompletionReason) -> Unit
    ) {
        syncCommandProcessor.addCommand(SyncType.CONTENT) {
            // The network is checked inside the queued block, so the state is read when the
            // command runs, not when it was queued. Being offline ends the run without calling
            // onError.
            if (networkStateProvider.isOffline) {
                onComplete(UpdateCompletionReason.OFFLINE)
                return@addCommand
            }
            // A failing step stops the sync there. Steps already done, such as a stored list, stay
            // in place, and the steps after it do not run.
            try {
                syncContentList(hasToInvalidateCache)
                onComplete(UpdateCompletionReason.SUCCESS)
            } catch (e: Exception) {
                analyticsLogger.log(e)
                onError(e)
                onComplete(UpdateCompletionReason.ERROR)
            }
        }
    }

    private fun syncContentList(hasToInvalidateCache: Boolean) {
        // Views recorded offline go first, so that the progress fetched below includes them.
        offlineStatisticsSender.sendStatistics()
        // Any one of these reasons forces a full answer: the caller asks for it, the refresh
        // settings demand it, or no top-level content is stored yet.
        if (hasToInvalidateCache || refreshContentSettings.isFullRefreshRequired || contentStorage.isEmpty()) {
            contentSettings.resetContentTimeStamp()
        }
        // The answer lists every item; those unchanged since the timestamp come without details
        // and are kept as stored, and stored items it does not list are removed.
        val json = contentListGateway.getContentList(contentSettings.contentTimeStamp)
        val contentList = json.contentList()
        contentUpdater.updateAllContent(contentList, false)
        // The timestamp is saved only after the content has been stored. If updateAllContent
        // throws, the old timestamp stays and the next sync asks for the same changes again.
        contentSettings.contentTimeStamp = json.timeStamp
        // When the answer names no in-progress content, the material and course ids from earlier
        // syncs are kept.
        json.lastInProgressContent?.let {
            contentSettings.materialId = it.materialId
            contentSettings.courseId = it.courseId
        }
        // The full-refresh flag is cleared only once the list is stored, so a failure before this
        // point leaves it set and the next sync does a full refresh again.
        refreshContentSettings.setFullRefreshDone()
        if (json.isUserProfileChanged) {
            // runBlocking holds the queue's thread until the profile request ends, so the steps
            // below and the next queued command wait for it.
            runBlocking { userRepository.requestProfileInfo() }
        }
        updateAssignmentAttempts(contentList)
        if (contentSettings.autoDeleteCompleted) {
            localStorage.deleteCompletedByForce()
        }
        startAutoDownloads()
        refreshContentListener.onRefresh()
    }

    /**
     * Only homework items are sent. Each is paired with its parent course id, or null when it is
     * not in a course, so the same assignment under two courses gives two ids. distinct removes
     * repeats by HomeworkId equality, and all attempts come back from one gateway call.
     */
    private fun updateAssignmentAttempts(contentList: ParsedContentList) {
        val assignmentIds = contentList.contentItems
            .filter { it.type == ContentItemType.HOMEWORK }
            .map { HomeworkId(it.id, it.parent.courseIdOrNull) }
            .distinct()
        // With no assignments in the list, no attempts request is made.
        if (assignmentIds.isEmpty()) return
        homeworkStorage.updateAttempts(assignmentIds, homeworkGateway.getAttempts(assignmentIds))
    }

    /**
     * With automatic download on, new content is stored for offline use as it arrives.
     */
    private fun startAutoDownloads() {
        if (!contentSettings.autoDownload) return
        // Each failing task is logged and skipped so the remaining downloads are still queued. The
        // tasks are marked as automatic and are checked against the file size limit.
        downloadStorage.getNotAutoDownloadedContentIds().forEach { key ->
            try {
                downloader.addDownloadTask(key, checkFileSizeLimit = true, manual = false)
            } catch (e: Exception) {
                analyticsLogger.log(e)
            }
        }
    }

    /**
     * Refreshes one item, for example a course, using the stored timestamp but without changing
     * it. Unlike updateContentList there is no offline check: whatever the gateway throws goes to
     * onFailed.
     */
    override fun updateContent(contentId: Long, onSuccess: () -> Unit, onFailed: (Exception) -> Unit) {
        syncCommandProcessor.addCommand(SyncType.CONTENT) {
            try {
                val json = contentListGateway.getContentList(listOf(contentId), contentSettings.contentTimeStamp)
                contentUpdater.updateContent(json.contentList())
                onSuccess()
            } catch (e: Exception) {
                analyticsLogger.log(e)
                onFailed(e)
            }
        }
    }

    /**
     * courseId only selects which progress record, inside or outside a course, is attached to the
     * item.
     */
    override fun getContentItem(contentId: Long, courseId: Long?): UserContentItem? =
        contentStorage.getContentItem(contentId, courseId)

    override fun getContentItemByUid(uid: String): UserContentItem? = contentStorage.getContentItemByUid(uid)

    override fun getContentItemFlow(contentId: Long, courseId: Long?): Flow<UserContentItem?> =
        contentStorage.getContentItemFlow(contentId, courseId)

    override fun getChapterItem(contentId: Long, courseId: Long): CourseItem.ChapterItem? =
        contentStorage.getChapterItem(contentId, courseId)

    override fun incContentAttempts(contentId: Long, courseId: Long?) {
        contentStorage.incContentAttempts(contentId, courseId)
    }

    override fun saveContentLastViewTime(contentId: Long, courseId: Long?) {
        contentStorage.saveContentLastViewTime(contentId, courseId)
    }

    override fun saveLPChapterExpandedStates(learningPathId: Long, states: Map<Long, Boolean>) {
        contentStorage.saveChapterExpandedStates(states)
    }

    /**
     * A null stageId returns null without querying storage.
     */
    override fun getLearningTrackId(stageId: String?): Long? =
        stageId?.let { localStorage.getLearningTrackServerId_u1GE_Jc(it) }

    /**
     * The item's files are removed first, as a manual deletion, and then its stored record.
     */
    override fun deleteContentItem(contentId: Long) {
        localStorage.deleteItemFiles(ItemKey(ItemType.CONTENT, contentId), manual = true)
        contentStorage.deleteContentItem(contentId)
    }

    override fun deleteCompletedByForce() {
        localStorage.deleteCompletedByForce()
    }

    /**
     * Throws DomainException with CONTENT_NOT_FOUND when the item is not stored.
     */
    override fun getContentLaunchDataToOpen(contentInfo: ContentLaunchInfo): ContentLaunchData {
        val item = contentStorage.getContentItem(contentInfo.contentId, contentInfo.courseId)
            ?: throw DomainException(DomainError.CONTENT_NOT_FOUND)
        val catalogItem = catalogStorage.getCategoryItem(item.id)
        // An item opened from the catalog that is not yet assigned gets catalog launch data, and
        // no download URL is read.
        if (contentInfo.fromCatalog && catalogItem != null && !catalogItem.isAlreadyAssigned) {
            return CategoryItemLaunchData(item.id, item.uid, shouldRequestApprovingAssignment = false, isShowOkButton = false)
        }
        val id = item.id
        val uid = item.uid
        val courseId = contentInfo.courseId
        // The course uid is read from the course's own stored item. It is null when there is no
        // courseId or the course is not stored.
        val courseUid = courseId?.let { contentStorage.getContentItem(it, null)?.uid }
        val url = downloadStorage.getDownloadUrl(ItemKey(ItemType.CONTENT, id))
        // The first matching class wins. Any class not listed falls back to SpringViewData, which
        // carries item.type.
        return when {
            item is Homework -> HomeworkViewData(id, uid, courseId, courseUid)
            item is ExternalCourse -> ExternalContentData(id, uid, courseId, courseUid)
            item is OnlineQuiz -> OnlineQuizData(id, uid, courseId, courseUid, url, item.title)
            item is LinkContent -> UrlViewData(id, uid, courseId, url, OpenUrlType.LINK_CONTENT)
            item is Longread -> LongreadViewData(id, uid, courseId, courseUid, url, null, item.title, false)
            item is ScormContent -> ScormViewData(id, uid, courseId, courseUid, url, null, item.title, false)
            // The same download URL is passed for all three URL parameters, and the media kind
            // comes from the item type through mediaType.
            item is MediaContent -> MediaViewData(id, uid, courseId, url, url, url, mediaType(item.type), item.type, false, item.title)
            // The document's file name is taken from the download URL.
            item is Document -> DocumentViewData(id, uid, courseId, courseUid, url, item.title, FileUtils.getFilenameFromUrl(url), false)
            else -> SpringViewData(id, uid, courseId, courseUid, url, null, item.title, item.type, false)
        }
    }

    /**
     * onFinished is called once on each path. It gets NO_ERROR at once when no sync is needed,
     * even offline, and NO_INTERNET when offline. Otherwise the course id is refreshed if present,
     * else the content id: content inside course 3 refreshes course 3's entry.
     */
    override fun ensureContentItemCanBeLaunched(
        contentInfo: ContentLaunchInfo,
        onStartRemoteRequests: () -> Unit,
        onFinished: (DomainError) -> Unit,
    ) {
        if (!contentInfo.needToSync) return onFinished(DomainError.NO_ERROR)
        if (networkStateProvider.isOffline) return onFinished(DomainError.NO_INTERNET)
        onStartRemoteRequests()
        updateContent(
            contentInfo.courseId ?: contentInfo.contentId,
            onSuccess = { onFinished(DomainError.NO_ERROR) },
            onFailed = { onFinished(DomainError.SERVER_CONNECTION_ERROR) },
        )
    }

    /**
     * MP3 and WAV map to audio, and JPG, PNG and GIF map to image. Every other type, including
     * ones that are not media, maps to VIDEO.
     */
    private fun mediaType(type: ContentItemType): MediaType = when (type) {
        ContentItemType.MP3, ContentItemType.WAV -> MediaType.AUDIO
        ContentItemType.JPG, ContentItemType.PNG, ContentItemType.GIF -> MediaType.IMAGE
        else -> MediaType.VIDEO
    }
}
