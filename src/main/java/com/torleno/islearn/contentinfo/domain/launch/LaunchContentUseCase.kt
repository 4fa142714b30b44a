/*
 * Launches a content item chosen by the caller and routes it by the kind of launch data the
 * content repository returns. Catalog items go to the catalog repository. Other items first pass
 * launch-permission checks, then go to the presenter, the audio launcher or a document download.
 * Document downloads run through an inner listener that reports byte progress and records view
 * statistics. mTaskProgress forwards each assignment to progressPresenter, and a newly attached
 * progress presenter at once receives the current value, so attaching late still shows work in
 * progress.
 */
package com.torleno.islearn.contentinfo.domain.launch

import com.torleno.islearn.contentinfo.analytics.logOpenContentLinkEvent
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloader.FileKey
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.file.IContentFileRepository
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.ICourseLaunchHelper
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.CategoryItemLaunchData
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.corecontent.utils.IDownloadFileListener2
import com.torleno.islearn.corecontentui.ui.legacy.IErrorPresenter
import com.torleno.islearn.corecontentui.ui.legacy.IProgressPresenter2
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreutils.UrlUtils
import com.torleno.islearn.play_api.domain.IAudioLauncher
import java.io.File
import kotlinx.coroutines.runBlocking

class LaunchContentUseCase(
    private val filesRepository: IContentFileRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val courseLaunchHelper: ICourseLaunchHelper,
    private val audioLauncher: IAudioLauncher,
    private val analyticsLogger: IAnalyticsLogger,
    private val accountUrl: String,
) : ILaunchContentUseCase {

    /**
     * Document download task that most recently started. Its own onStart sets it, and it clears
     * itself on completion or error only while it is still the registered one.
     */
    private var mOpenDocumentTask: OpenDocumentTask? = null

    override var presenter: ILaunchContentPresenter? = null
    override var progressPresenter: IProgressPresenter2? = null
        set(value) {
            field = value
            // Attaching a presenter mid-download replays the current progress, or null when
            // nothing runs, so the view does not wait for the next update.
            field?.updateProgress(mTaskProgress)
        }
    override var errorPresenter: IErrorPresenter? = null

    /**
     * Every assignment, null included, reaches progressPresenter through the delegate's
     * afterChange hook.
     */
    private var mTaskProgress: LoadingProgressData? by LaunchContentProgressProperty(null, useCase = this)

    override fun launchContent(getContentInfo: () -> ContentLaunchInfo?) {
        // Calls the supplier anew on each use, so each step reads the caller's current info. A
        // null result aborts with CONTENT_NOT_FOUND, which the catch below reports.
        fun getContentInfoOrThrow() = getContentInfo() ?: throw DomainException(DomainError.CONTENT_NOT_FOUND)
        try {
            // This first lookup only separates catalog items. Other items are looked up again
            // after the permission check passes.
            when (val launchData = contentRepository.getContentLaunchDataToOpen(getContentInfoOrThrow())) {
                is CategoryItemLaunchData -> requestCatalogContent(launchData)
                else -> {
                    ensureContentItemCanBeLaunched(getContentInfoOrThrow()) {
                        val contentInfo = getContentInfoOrThrow()
                        val contentLaunchData = contentRepository.getContentLaunchDataToOpen(contentInfo)
                        if (contentLaunchData !is MediaViewData) {
                            // Playing audio is stopped before any non-media content opens. Media
                            // decides per case below whether to keep or release the audio
                            // launcher.
                            runBlocking { audioLauncher.release() }
                        }
                        when (contentLaunchData) {
                            is MediaViewData -> {
                                val contentItem = contentRepository.getContentItem(
                                    contentLaunchData.contentId, contentLaunchData.courseId
                                )

                                val isMp3Media = contentLaunchData.contentType == ContentItemType.mp3
                                // A missing item gives null, which never equals 0, so only an item
                                // whose attempt limit is exactly 0 counts here.
                                val isFree = contentItem?.attempts?.limit == 0
                                // Example: an mp3 item with limit 0 plays in the audio launcher.
                                // Any other type, or an mp3 with limit 3, opens through the
                                // presenter and then releases the audio launcher.
                                if (isMp3Media && isFree) {
                                    val learningTrackId = contentRepository.getLearningTrackId(contentInfo.stageId)

                                    runBlocking {
                                        audioLauncher.launch(
                                            contentLaunchData, contentItem?.title, learningTrackId
                                        )
                                    }
                                } else {
                                    presenter?.openMedia(contentLaunchData)
                                    runBlocking { audioLauncher.release() }
                                }
                            }
                            is UrlViewData -> {
                                presenter?.openLink(contentLaunchData)

                                // Only encoded domain names are compared, so any link on the same
                                // domain as the account URL is logged as internal, whatever its
                                // path.
                                val url = UrlUtils.getEncodedDomainName(contentLaunchData.uriString)
                                val userUrl = UrlUtils.getEncodedDomainName(accountUrl)
                                val isUserInternalUrl = url == userUrl
                                logOpenContentLinkEvent(analyticsLogger, url, isUserInternalUrl)
                            }
                            is SpringViewData -> presenter?.openSpringCourse(contentLaunchData)
                            is ScormViewData -> presenter?.openScormCourse(contentLaunchData)
                            is DocumentViewData -> openDocument(contentLaunchData, getContentInfoOrThrow())
                            is HomeworkViewData -> presenter?.openHomework(contentLaunchData)
                            is LongreadViewData -> presenter?.openLongread(contentLaunchData)
                            else -> Unit // Other launch data types are ignored
                        }
                    }
                }
            }
        } catch (exception: DomainException) {
            // Domain failures raised on this call stack, such as missing content info, go to
            // errorPresenter instead of propagating.
            exception.printStackTrace()
            errorPresenter?.showError(exception.error)
        }
    }

    override fun cancelContentLaunching() {
        // Flags the current download without clearing mOpenDocumentTask. The reference stays until
        // that task's own completion or error.
        mOpenDocumentTask?.isCancelled = true
        mTaskProgress = null
    }

    private fun openDocument(launchData: DocumentViewData, contentInfo: ContentLaunchInfo) {
        // A new listener is created for each request. It becomes the current task only when the
        // repository calls its onStart.
        val fileKey = FileKey(FileType.CONTENT, launchData.contentId)
        filesRepository.requestOfflineFile(
            fileKey = fileKey, scene = "open_content", task = OpenDocumentTask(contentInfo)
        )
    }

    private fun ensureContentItemCanBeLaunched(contentInfo: ContentLaunchInfo, onComplete: () -> Unit) {
        // The presenter shows a waiting state for this content at start, and null clears that
        // state when the check finishes.
        val onStart: () -> Unit = { presenter?.waitCanBeLaunched(contentInfo) }
        val onFinished: (error: DomainError) -> Unit = { error ->
            presenter?.waitCanBeLaunched(null)

            if (error != DomainError.NO_ERROR) {
                // A failed check raises DomainException, so onComplete runs only for NO_ERROR.
                throw DomainException(error)
            }

            onComplete()
        }

        // Without a course id the item is checked as standalone content. With one, it is checked
        // as a chapter of that course.
        val courseId = contentInfo.courseId
        if (courseId == null) {
            val contentItem = contentRepository.getContentItem(contentInfo.contentId, null)

            if (contentItem == null) {
                // These early returns report through presenter, not errorPresenter, and never
                // reach the repository check, so onComplete does not run.
                presenter?.showError(LaunchError.UNKNOWN)
                return
            }

            val launchError = courseLaunchHelper.launchErrorOrNull(contentItem)
            if (launchError != null) {
                presenter?.showError(launchError)
                return
            }
        } else {
            val chapterItem = contentRepository.getChapterItem(contentInfo.contentId, courseId)

            if (chapterItem == null) {
                presenter?.showError(LaunchError.UNKNOWN)
                return
            }

            val launchError = courseLaunchHelper.launchErrorOrNull(chapterItem)
            if (launchError != null) {
                presenter?.showError(launchError)
                return
            }
        }

        // Reached only when the local item exists and has no launch error.
        contentRepository.ensureContentItemCanBeLaunched(contentInfo, onStart, onFinished)
    }

    /**
     * Catalog requests are skipped only while a document task is registered and not flagged
     * cancelled. After cancelContentLaunching they proceed even though the reference remains.
     */
    private fun requestCatalogContent(launchData: CategoryItemLaunchData) {
        // Skip while a document opening task is still active
        if (mOpenDocumentTask != null && mOpenDocumentTask?.isCancelled == false) return
        // Catalog progress is shown while requestContent runs and cleared as soon as that call
        // returns. Request errors go to errorPresenter through the callback.
        mTaskProgress = LoadingProgressData.newRequestCatalogContentData()

        catalogRepository.requestContent(
            categoryItem = launchData, onError = { errorPresenter?.showError(it) }
        )

        mTaskProgress = null
    }

    /**
     * Listener for a single document download. Each callback updates the enclosing use case's
     * shared progress and task registration.
     */
    private inner class OpenDocumentTask(private val contentInfo: ContentLaunchInfo) :
        IDownloadFileListener2 {
        override var isCancelled = false

        override fun onStart() {
            // Cancels whichever task was registered before and takes its place, so only the newest
            // download counts as current.
            mOpenDocumentTask?.isCancelled = true
            mOpenDocumentTask = this
            // Starts at 0 of 0 bytes until the first onProgress report.
            mTaskProgress = LoadingProgressData.newDownloadSingleFileData(0, 0)
        }

        override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
            mTaskProgress = LoadingProgressData.newDownloadSingleFileData(bytesDownloaded, bytesTotal)
        }

        override fun onComplete(file: File) {
            // A finished download counts as a view: first an OFFICE view record, then one more
            // attempt, then a server statistics update, all before the file opens.
            statisticsRepository.newViewStatistics(
                contentId = contentInfo.contentId,
                courseId = contentInfo.courseId,
                type = StatisticsType.OFFICE,
            )
            contentRepository.incContentAttempts(contentInfo.contentId, contentInfo.courseId)
            statisticsRepository.updateServerStatistics(contentInfo.contentId, contentInfo.courseId)

            mTaskProgress = null
            // The identity check stops an older task that finishes late from unregistering a newer
            // one.
            if (mOpenDocumentTask === this) mOpenDocumentTask = null
            // The canonical path resolves symlinks and relative parts before the presenter
            // receives the file.
            presenter?.openFile(file.canonicalPath)
        }

        override fun onError(error: DomainError) {
            // Errors skip statistics and attempts. Only progress and registration are cleared.
            errorPresenter?.showError(error)
            mTaskProgress = null
            if (mOpenDocumentTask === this) mOpenDocumentTask = null
        }
    }
}
