/*
 * Opens a piece of learning content. It first resolves the launch data: catalog items go to a
 * catalog request, and every other item is checked for launch errors and remote checks before it
 * is dispatched, by the type of its launch data, to the matching launcher. Results reach observers
 * through three flows: loadingProgress for download and catalog progress, mLaunchEvent for loading
 * and error events, and mIsLoading for the busy flag while external content or the JS connector
 * refresh is running. Documents open through a file download whose inner OpenDocumentTask listener
 * registers itself as the current task, so a newer download or cancelContentLaunching can cancel
 * it.
 */
package com.torleno.islearn.domain.contentInfo

import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.IContentLauncher
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase
import com.torleno.islearn.corecontent.domain.LaunchEvent
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.externalContent.OpenExternalContentUseCase
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.ICourseLaunchHelper
import com.torleno.islearn.corecontent.domain.launch.LaunchError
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
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.corecontent.data.externalContent.ExternalContentApiResult.Error.*
import com.torleno.islearn.corecontent.logOpenContentLinkEvent
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.url.UrlUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.BreadCrumb
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.contentLaunched
import com.torleno.islearn.feature_audio_player.IAudioLauncher
import com.torleno.islearn.feature_downloader_api.IContentFileRepository
import com.torleno.islearn.feature_downloader_api.IDownloadFileListener2
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.play.domain.connector.RefreshJSConnectorUseCase
import com.torleno.islearn.corecontent.navigation.IContentNavigator

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Implements ILaunchContentUseCase; launches run on the injected coroutineScope after the
 * synchronous checks in launchContent.
 */
internal class LaunchContentUseCase(
    private val filesRepository: IContentFileRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val courseLaunchHelper: ICourseLaunchHelper,
    private val audioLauncher: IAudioLauncher,
    private val analyticsLogger: IAnalyticsLogger,
    private val userProvider: IUserProvider,
    private val contentLauncher: IContentLauncher,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val openExternalContent: OpenExternalContentUseCase,
    private val coroutineScope: CoroutineScope,
    private val navigator: IContentNavigator,
    private val contentCompletionObserver: ContentCompletionObserver,
    private val refreshJSConnector: RefreshJSConnectorUseCase,
) : ILaunchContentUseCase {

    /**
     * Null means no progress to show. It holds single-file download progress while a document
     * downloads, or catalog-request data while a catalog item is requested, and it is reset to
     * null on completion, error or cancel.
     */
    private val loadingProgress = MutableStateFlow<LoadingProgressData?>(null)
    override fun getLoadingProgress() = loadingProgress

    /**
     * With replay = 1, a collector that subscribes after an event was emitted still receives the
     * most recent ShowLoading, HideLoading, ShowError or ExternalContent event.
     */
    private val mLaunchEvent = MutableSharedFlow<LaunchEvent>(replay = 1)
    override fun getLaunchEvent(): SharedFlow<LaunchEvent> =
        mLaunchEvent.asSharedFlow()

    /**
     * The download listener that is currently live: it is set in OpenDocumentTask.onStart, and
     * onComplete clears it only when it still points at that task.
     */
    private var mOpenDocumentTask: OpenDocumentTask? = null

    /**
     * True while openExternalCourse or withJSConnectorRefresh is working; both set it back to
     * false when they finish.
     */
    private val mIsLoading = MutableStateFlow(false)

    override val isLoading: Flow<Boolean> = mIsLoading.asStateFlow()

    /**
     * getContentInfo is invoked once. The launch data read here only decides between the catalog
     * path and the assigned-content path; any DomainException from the repositories is logged and
     * shown as an error event instead of being thrown to the caller.
     */
    override fun launchContent(getContentInfo: () -> ContentLaunchInfo) {
        val contentInfo = getContentInfo()
        try {
            val contentLaunchData = contentRepository.getContentLaunchDataToOpen(contentInfo)
            if (contentLaunchData is CategoryItemLaunchData) {
                requestCatalogContent(contentLaunchData)
            } else {
                tryOpenAssignedContent(contentInfo)
            }
        } catch (e: DomainException) {
            analyticsLogger.log(e)
            mLaunchEvent.tryEmit(LaunchEvent.ShowError(e.error))
        }
    }

    /**
     * Only the current document download is affected: its cancel flag is read by the downloader
     * through isCancelled, and the progress indicator is cleared at once.
     */
    override fun cancelContentLaunching() {
        mOpenDocumentTask?.setCancelled(true)
        loadingProgress.update { null }
    }

    private fun tryOpenAssignedContent(contentInfo: ContentLaunchInfo) {
        // This callback runs only after the remote checks finish (onFinished launches it on
        // coroutineScope). It re-reads the launch data at that point, so dispatch uses data
        // fetched after the checks. After dispatch it starts the completion observer for the same
        // content and course ids.
        val tryOpenContentCallback: suspend () -> Unit = {
            val contentLaunchData = contentRepository.getContentLaunchDataToOpen(contentInfo)
            if (contentLaunchData !is MediaViewData) {
                // Any non-media content stops the audio player before it opens; media leaves that
                // choice to openMedia.
                runBlocking { audioLauncher.stop() }
            }
            val contentItem = contentRepository.getContentItem(
                contentInfo.contentId,
                contentInfo.courseId
            )

            contentItem?.let {
                // A breadcrumb is recorded only when the content item exists, marking whether its
                // file is already downloaded.
                BreadCrumb.contentLaunched(
                    it.type,
                    it.id,
                    it.loadingState == LoadingState.DOWNLOADED
                )
            }

            when (contentLaunchData) {
                is MediaViewData -> openMedia(contentLaunchData, contentInfo)
                is UrlViewData -> openUrlViewData(contentLaunchData)
                is SpringViewData -> withJSConnectorRefresh { contentLauncher.openSpringCourse(contentLaunchData) }
                is ScormViewData -> contentLauncher.openScormCourse(contentLaunchData)
                is DocumentViewData -> openDocument(contentLaunchData, contentInfo)
                is HomeworkViewData -> contentLauncher.openHomework(contentLaunchData)
                is LongreadViewData -> withJSConnectorRefresh { contentLauncher.openLongread(contentLaunchData) }
                is OnlineQuizData -> contentLauncher.openOnlineQuiz(contentLaunchData)
                is ExternalContentData -> openExternalCourse(contentLaunchData)
            }

            contentCompletionObserver.start(contentInfo.contentId, contentInfo.courseId)
        }
        // Nothing above runs yet; the callback is handed over and invoked only if the launch
        // checks pass.
        ensureContentItemCanBeLaunched(contentInfo, tryOpenContentCallback)
    }

    /**
     * Open content from external platform
     * @param launchData external content data.
     */
    private fun openExternalCourse(launchData: ExternalContentData) {
        // The busy flag is raised before the coroutine starts, and both exits inside it (missing
        // contentUid, or after the call returns) lower it again.
        mIsLoading.tryEmit(true)
        coroutineScope.launch {
            // Without a content uid nothing opens and no error event is emitted; the launch just
            // ends silently.
            val contentUid = launchData.contentUid ?: run {
                mIsLoading.tryEmit(false)
                return@launch
            }

            // A missing courseUid is sent as an empty string. On success the resolved external URL
            // is opened; on failure the error is mapped to a launch event below.
            openExternalContent.invoke(
                contentUid,
                launchData.courseUid.orEmpty(),
                { externalUrl -> contentLauncher.openExternalContent(launchData, externalUrl) },
                { error ->
                    mLaunchEvent.tryEmit(
                        when (error) {
                            // Integration or account problems all map to the same LAUNCH_DISABLED
                            // event, e.g. USER_EMAIL_NOT_SPECIFIED shows the same message as
                            // INTEGRATION_DISABLED.
                            INTEGRATION_DISABLED, PLATFORM_USER_NOT_FOUND, USER_EMAIL_NOT_SPECIFIED -> LaunchEvent.ExternalContent.LAUNCH_DISABLED
                            PLATFORM_INTEGRATION_INVALIDATE, PLATFORM_API_EXCEPTION -> LaunchEvent.ExternalContent.PLATFORM_ERROR
                            // Missing content and missing enrollment both reuse the generic
                            // CONTENT_NOT_FOUND domain error rather than an external-content
                            // event.
                            CONTENT_NOT_FOUND, ENROLLMENT_NOT_FOUND -> LaunchEvent.ShowError(
                                DomainError.CONTENT_NOT_FOUND
                            )

                            NO_INTERNET -> LaunchEvent.ExternalContent.NO_INTERNET
                            SERVER_ERROR -> LaunchEvent.ExternalContent.SERVER_ERROR
                            UNKNOWN -> LaunchEvent.ExternalContent.UNKNOWN
                        }
                    )
                }
            )

            mIsLoading.tryEmit(false)
        }
    }

    /**
     * Only MP3 content whose attempts limit is exactly 0 goes to the in-app audio player. An MP3
     * with limit 3, or with no item or no attempts data (the comparison is then false), opens
     * through contentLauncher.openMedia instead, and audio is then stopped.
     */
    private suspend fun openMedia(
        launchData: MediaViewData,
        contentInfo: ContentLaunchInfo
    ) {
        val contentItem =
            contentRepository.getContentItem(launchData.contentId, launchData.courseId)
        val isAudio = launchData.contentType == ContentItemType.MP3
        val attemptsLimitIsZero = contentItem?.attempts?.limit == 0

        if (isAudio && attemptsLimitIsZero) {
            // The stage id may be null; the learning track is resolved from whatever value is
            // present.
            val learningTrack = contentRepository.getLearningTrackId(contentInfo.stageId?.value)
            val title = contentItem?.title
            audioLauncher.launch(launchData, title, learningTrack)
        } else {
            contentLauncher.openMedia(launchData)
            runBlocking { audioLauncher.stop() }
        }
    }

    /**
     * The link is opened before logging. The analytics event records the link's encoded domain and
     * whether it matches the encoded domain of the user's account URL; for example, a link on the
     * account's own host logs true.
     */
    private suspend fun openUrlViewData(launchData: UrlViewData) {
        contentLauncher.openLink(launchData)
        val urlDomain = UrlUtils.getEncodedDomainName(launchData.uriString)
        val accountDomain = UrlUtils.getEncodedDomainName(userProvider.getUser().accountUrl)
        logOpenContentLinkEvent(analyticsLogger, urlDomain, urlDomain == accountDomain)
    }

    /**
     * Documents not marked offline have their cached file deleted first, so requestOfflineFile
     * downloads a fresh copy; offline documents reuse the stored file.
     */
    private fun openDocument(launchData: DocumentViewData, contentInfo: ContentLaunchInfo) {
        if (!launchData.isOffline) {
            filesRepository.delete(FileKey(FileType.CONTENT, launchData.contentId))
        }
        val navFrom = "open_content"
        filesRepository.requestOfflineFile(
            launchData.contentId,
            launchData.courseId,
            navFrom,
            OpenDocumentTask(contentInfo, launchData)
        )
    }

    /**
     * A new instance is created for each document request and receives the downloader's lifecycle
     * callbacks; contentInfo is used for statistics and launchData for opening the file.
     */
    private inner class OpenDocumentTask(
        private val contentInfo: ContentLaunchInfo,
        val launchData: DocumentViewData
    ) : IDownloadFileListener2 {
        private var isCancelled = false

        override fun isCancelled() = isCancelled

        fun setCancelled(isCancelled: Boolean) {
            this.isCancelled = isCancelled
        }

        override fun onStart() {
            // Starting a download cancels the previous live task, so only the newest document
            // request can finish by opening its file.
            mOpenDocumentTask?.apply { isCancelled = true }
            mOpenDocumentTask = this
            loadingProgress.update { LoadingProgressData.newDownloadSingleFileData(0, 0) }
        }

        override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
            loadingProgress.update { LoadingProgressData.newDownloadSingleFileData(bytesDownloaded, bytesTotal) }
        }

        /**
         * Order of steps on success: record an OFFICE view statistic, increment the attempt count,
         * push statistics to the server, clear progress, release this task, then open the file by
         * its canonical path on coroutineScope.
         */
        override fun onComplete(file: File) {
            statisticsRepository.newViewStatistics(
                contentInfo.contentId,
                contentInfo.courseId,
                StatisticsType.OFFICE
            )
            contentRepository.incContentAttempts(contentInfo.contentId, contentInfo.courseId)
            statisticsRepository.updateServerStatistics(contentInfo.contentId, contentInfo.courseId)
            loadingProgress.update { null }
            // The identity check keeps a newer task, registered by a later onStart, from being
            // cleared by an older one that completes.
            if (mOpenDocumentTask === this) mOpenDocumentTask = null

            coroutineScope.launch { contentLauncher.openContentFile(file.canonicalPath, launchData) }
        }

        /**
         * Whatever error the downloader reports, observers receive UNKNOWN_ERROR, and the progress
         * indicator is cleared.
         */
        override fun onError(error: DomainError) {
            mLaunchEvent.tryEmit(LaunchEvent.ShowError(DomainError.UNKNOWN_ERROR))
            loadingProgress.update { null }
        }
    }

    /**
     * Emitted when the repository begins its remote checks, so the UI can show a loading state.
     */
    private fun onStartRemoteRequests() {
        mLaunchEvent.tryEmit(LaunchEvent.ShowLoading)
    }

    /**
     * HideLoading is emitted in every case and ShowError only when the error is not NO_ERROR;
     * onComplete is launched on coroutineScope after either event.
     */
    private fun onFinished(onComplete: suspend () -> Unit, e: DomainError) {
        mLaunchEvent.tryEmit(LaunchEvent.HideLoading)
        if (e != DomainError.NO_ERROR) {
            mLaunchEvent.tryEmit(LaunchEvent.ShowError(e))
        }
        coroutineScope.launch { onComplete.invoke() }
    }

    /**
     * Content without a course is validated through its content item, course content through its
     * chapter item; if the item is missing, UNKNOWN_ERROR is emitted and nothing launches.
     */
    private fun ensureContentItemCanBeLaunched(
        contentInfo: ContentLaunchInfo,
        onComplete: suspend () -> Unit
    ) {
        val courseId = contentInfo.courseId
        val hasError: LaunchError? = if (courseId == null) {
            val contentItem = contentRepository.getContentItem(contentInfo.contentId, null)
                ?: run {
                    mLaunchEvent.tryEmit(LaunchEvent.ShowError(DomainError.UNKNOWN_ERROR))
                    return
                }
            courseLaunchHelper.launchErrorOrNull(contentItem)
        } else {
            val chapterItem = contentRepository.getChapterItem(contentInfo.contentId, courseId)
                ?: run {
                    mLaunchEvent.tryEmit(LaunchEvent.ShowError(DomainError.UNKNOWN_ERROR))
                    return
                }
            courseLaunchHelper.launchErrorOrNull(chapterItem)
        }

        // Any launch error the helper reports is shown as UNKNOWN_ERROR rather than as its
        // specific value, and the remote checks are skipped.
        if (hasError != null) {
            mLaunchEvent.tryEmit(LaunchEvent.ShowError(DomainError.UNKNOWN_ERROR))
            return
        }

        // The repository performs the remote checks, calling the first lambda when its requests
        // start and the second with the resulting error (or NO_ERROR) when they finish.
        contentRepository.ensureContentItemCanBeLaunched(
            contentInfo,
            { onStartRemoteRequests() },
            { error -> onFinished(onComplete, error) }
        )
    }

    /**
     * A catalog request is skipped while a document download task exists and has not been
     * cancelled.
     */
    private fun requestCatalogContent(contentLaunchData: CategoryItemLaunchData) {
        val existsAndNotIsCancelled =
            mOpenDocumentTask != null && mOpenDocumentTask?.isCancelled() == false
        if (existsAndNotIsCancelled) {
            return
        }

        // Progress shows the catalog-request state until requestContent returns, then it is
        // cleared; errors arrive through the callback as ShowError events.
        loadingProgress.update { LoadingProgressData.newRequestCatalogContentData() }

        catalogRepository.requestContent(contentLaunchData) { error ->
            mLaunchEvent.tryEmit(LaunchEvent.ShowError(error))
        }

        loadingProgress.update { null }
    }

    /**
     * Spring courses and longreads open only after the JS connector refresh succeeds. A NoInternet
     * failure becomes NO_INTERNET, a ServerError becomes SERVER_CONNECTION_ERROR, and any other
     * error type becomes UNKNOWN_ERROR; the busy flag covers the whole refresh.
     */
    private suspend fun withJSConnectorRefresh(onSuccess: suspend () -> Unit) {
        mIsLoading.tryEmit(true)
        val result = refreshJSConnector.invoke()
        when (result) {
            is ApiResult.Success -> onSuccess()
            is ApiResult.Error -> {
                val identifiedErrorType = when (result.errorType) {
                    ApiResult.ErrorType.NoInternet -> DomainError.NO_INTERNET
                    ApiResult.ErrorType.ServerError -> DomainError.SERVER_CONNECTION_ERROR
                    else -> DomainError.UNKNOWN_ERROR
                }
                mLaunchEvent.tryEmit(LaunchEvent.ShowError(identifiedErrorType))
            }
        }
        mIsLoading.tryEmit(false)
    }
}
