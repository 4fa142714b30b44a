package com.torleno.islearn.domain.contentInfo

import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ILaunchContentPresenter
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.externalContent.OpenExternalContentUseCase
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.ICourseLaunchHelper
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
import com.torleno.islearn.corecontent.logOpenContentLinkEvent
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.url.UrlUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_audio_player.IAudioLauncher
import com.torleno.islearn.feature_downloader_api.IContentFileRepository
import com.torleno.islearn.feature_downloader_api.IDownloadFileListener2
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.navigation.ContentNavigator
import com.torleno.islearn.play.domain.connector.RefreshJSConnectorUseCase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launch of the info screens: like LaunchContentUseCase, but each step is reported to the screen's
 * presenter, which opens the player itself.
 */
internal class LaunchContentLegacyUseCase(
    private val fileRepository: IContentFileRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val courseLaunchHelper: ICourseLaunchHelper,
    private val audioLauncher: IAudioLauncher,
    private val analyticsLogger: IAnalyticsLogger,
    private val userRepository: IUserProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val mainScope: CoroutineScope,
    private val openExternalContent: OpenExternalContentUseCase,
    private val contentNavigator: ContentNavigator,
    private val coreContentCompletionObserver: ContentCompletionObserver,
    private val refreshJSConnectorUseCase: RefreshJSConnectorUseCase,
) : ILaunchContentLegacyUseCase {

    private var mPresenter: ILaunchContentPresenter? = null
    private var mOpenDocumentTask: OpenDocumentTask? = null

    override fun setPresenter(presenter: ILaunchContentPresenter?) {
        mPresenter = presenter
    }

    override fun launchContent(getContentInfo: () -> ContentLaunchInfo?) {
        val contentInfo = getContentInfo() ?: return
        try {
            when (val launchData = contentRepository.getContentLaunchDataToOpen(contentInfo)) {
                is CategoryItemLaunchData -> requestCatalogContent(contentInfo, launchData)
                else -> ensureCanBeLaunched(contentInfo) { open(contentInfo) }
            }
        } catch (e: DomainException) {
            analyticsLogger.log(e)
            mPresenter?.showError(e.error)
        }
    }

    override fun cancelContentLaunching() {
        mOpenDocumentTask?.isCancelledByUser = true
        mPresenter?.updateProgress(null)
    }

    /**
     * A catalog item is enrolled in first; the screen waits meanwhile and launches it again itself. The
     * learner's list is synced then, which brings the item with its structure.
     */
    private fun requestCatalogContent(contentInfo: ContentLaunchInfo, launchData: CategoryItemLaunchData) {
        mPresenter?.waitCanBeLaunched(contentInfo)
        onMain {
            withContext(coroutineContextProvider.io) {
                catalogRepository.requestContent(launchData, onSuccess = { contentRepository.updateContentList(false, {}, {}) }) { error -> onMain { mPresenter?.showError(error) } }
            }
            mPresenter?.waitCanBeLaunched(null)
        }
    }

    private fun ensureCanBeLaunched(contentInfo: ContentLaunchInfo, onComplete: suspend () -> Unit) {
        val courseId = contentInfo.courseId
        val launchError = if (courseId == null) {
            contentRepository.getContentItem(contentInfo.contentId, null)?.let(courseLaunchHelper::launchErrorOrNull)
        } else {
            contentRepository.getChapterItem(contentInfo.contentId, courseId)?.let(courseLaunchHelper::launchErrorOrNull)
        }
        if (launchError != null) return mPresenter?.showError(launchError) ?: Unit
        contentRepository.ensureContentItemCanBeLaunched(contentInfo, {}) { error ->
            onMain {
                if (error != DomainError.NO_ERROR) mPresenter?.showError(error)
                onComplete()
            }
        }
    }

    private suspend fun open(contentInfo: ContentLaunchInfo) {
        val presenter = mPresenter ?: return
        val launchData = contentRepository.getContentLaunchDataToOpen(contentInfo)
        if (launchData !is MediaViewData) audioLauncher.stop()
        when (launchData) {
            is MediaViewData -> openMedia(presenter, launchData, contentInfo)
            is UrlViewData -> {
                presenter.openLink(launchData)
                val urlDomain = UrlUtils.getEncodedDomainName(launchData.uriString)
                val accountDomain = UrlUtils.getEncodedDomainName(userRepository.user.accountUrl)
                logOpenContentLinkEvent(analyticsLogger, urlDomain, urlDomain == accountDomain)
            }
            is SpringViewData -> withJSConnectorRefresh(presenter) { presenter.openSpringCourse(launchData) }
            is LongreadViewData -> withJSConnectorRefresh(presenter) { presenter.openLongread(launchData) }
            is ScormViewData -> presenter.openScormCourse(launchData)
            is HomeworkViewData -> presenter.openHomework(launchData)
            is OnlineQuizData -> presenter.openOnlineQuiz(launchData)
            is DocumentViewData -> openDocument(launchData, contentInfo)
            is ExternalContentData -> openExternalCourse(presenter, launchData)
        }
        coreContentCompletionObserver.start(contentInfo.contentId, contentInfo.courseId)
    }

    /**
     * Audio with no attempt limit plays in the app's audio player; other media opens its viewer.
     */
    private suspend fun openMedia(presenter: ILaunchContentPresenter, launchData: MediaViewData, contentInfo: ContentLaunchInfo) {
        val contentItem = contentRepository.getContentItem(launchData.contentId, launchData.courseId)
        if (launchData.contentType == ContentItemType.MP3 && contentItem?.attempts?.limit == 0) {
            audioLauncher.launch(launchData, contentItem.title, contentRepository.getLearningTrackId(contentInfo.stageId?.value))
        } else {
            presenter.openMedia(launchData)
            audioLauncher.stop()
        }
    }

    /**
     * The portal gives the outside content's address, which opens on the external content screen.
     */
    private suspend fun openExternalCourse(presenter: ILaunchContentPresenter, launchData: ExternalContentData) {
        val contentUid = launchData.contentUid ?: return
        openExternalContent(
            contentUid,
            launchData.courseUid.orEmpty(),
            { url -> contentNavigator.openExternalContent(launchData.contentId, url) },
            { presenter.showError(DomainError.UNKNOWN_ERROR) },
        )
    }

    private fun openDocument(launchData: DocumentViewData, contentInfo: ContentLaunchInfo) {
        if (!launchData.isOffline) fileRepository.delete(FileKey(FileType.CONTENT, launchData.contentId))
        fileRepository.requestOfflineFile(launchData.contentId, launchData.courseId, "open_content", OpenDocumentTask(contentInfo, launchData))
    }

    private suspend fun withJSConnectorRefresh(presenter: ILaunchContentPresenter, onSuccess: () -> Unit) {
        when (val result = refreshJSConnectorUseCase()) {
            is ApiResult.Success -> onSuccess()
            is ApiResult.Error -> presenter.showError(
                when (result.errorType) {
                    ApiResult.ErrorType.NoInternet -> DomainError.NO_INTERNET
                    ApiResult.ErrorType.ServerError -> DomainError.SERVER_CONNECTION_ERROR
                    else -> DomainError.UNKNOWN_ERROR
                }
            )
        }
    }

    /**
     * The screen hears from the launch on the main thread, whichever thread the step ended on.
     */
    private fun onMain(block: suspend () -> Unit) {
        mainScope.launch(coroutineContextProvider.main) { block() }
    }

    private inner class OpenDocumentTask(
        private val contentInfo: ContentLaunchInfo,
        private val launchData: DocumentViewData,
    ) : IDownloadFileListener2 {
        var isCancelledByUser = false

        override fun isCancelled() = isCancelledByUser

        override fun onStart() {
            mOpenDocumentTask?.isCancelledByUser = true
            mOpenDocumentTask = this
            onMain { mPresenter?.updateProgress(LoadingProgressData.newDownloadSingleFileData(0, 0)) }
        }

        override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
            onMain { mPresenter?.updateProgress(LoadingProgressData.newDownloadSingleFileData(bytesDownloaded, bytesTotal)) }
        }

        override fun onComplete(file: File) {
            statisticsRepository.newViewStatistics(contentInfo.contentId, contentInfo.courseId, StatisticsType.OFFICE)
            contentRepository.incContentAttempts(contentInfo.contentId, contentInfo.courseId)
            statisticsRepository.updateServerStatistics(contentInfo.contentId, contentInfo.courseId)
            onMain {
                mPresenter?.updateProgress(null)
                mPresenter?.openFile(file.canonicalPath, launchData)
            }
        }

        override fun onError(error: DomainError) {
            onMain {
                mPresenter?.updateProgress(null)
                mPresenter?.showError(DomainError.UNKNOWN_ERROR)
            }
        }
    }
}
