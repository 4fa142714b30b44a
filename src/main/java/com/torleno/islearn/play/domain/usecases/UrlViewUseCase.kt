/*
 * Opens URL-based content. initView asks the content repository for open-URL data and lets the
 * presenter offer opening in a browser only for non-file URIs. For link content, it also starts
 * statistics and saves the view time before opening, then pushes statistics right after. The two
 * download methods give a file to the file repository and relay its start, progress and errors to
 * the presenter, and its completion path to the caller. Most presenter calls go through
 * mPresenterWeakLink and are skipped when it yields null, while onStart calls presenter directly.
 */
package com.torleno.islearn.play.domain.usecases

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.ProgressMode
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import com.torleno.islearn.coreutils.weak
import com.torleno.islearn.feature_downloader_api.IContentFileRepository
import com.torleno.islearn.feature_downloader_api.domain.FileName
import com.torleno.islearn.play.domain.model.interfaces.usecases.IUrlViewUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IUrlViewPresenter
import java.io.File

internal class UrlViewUseCase(
    private val viewData: UrlViewData,

    private val contentRepository: IContentRepository,

    private val fileRepository: IContentFileRepository,

    private val statisticsRepository: IStatisticsRepository,

    private val presenter: IUrlViewPresenter,
) : IUrlViewUseCase {

    /**
     * Reads through the weak() delegate return the presenter or null, so every ?. call on it does
     * nothing when null is returned.
     */
    private val mPresenterWeakLink by weak(presenter)

    override fun initView() {
        val openUrlData =
            contentRepository.prepareOpenUrlData(
                viewData.contentId,
                viewData.uriString,
                viewData.openUrlType,
            )

        val isFileUri = viewData.uriString.startsWith("file://")

        mPresenterWeakLink?.openInBrowserAvailable = !isFileUri

        // Only LINK_CONTENT creates and sends view statistics; BROWSER, NON_LOCAL_URL and ATTACH
        // just open the URL.
        when (viewData.openUrlType) {
            OpenUrlType.LINK_CONTENT -> {
                // Statistics are created with StatisticsType.OFFICE before the URL opens. They are
                // sent to the server as soon as openUrl returns.
                with(statisticsRepository) {
                    newViewStatistics(viewData.contentId, viewData.courseId, StatisticsType.OFFICE)
                }

                onStartShowing()

                mPresenterWeakLink?.openUrl(openUrlData)

                with(statisticsRepository) {
                    updateServerStatistics(viewData.contentId, viewData.courseId)
                }
            }
            OpenUrlType.BROWSER, OpenUrlType.NON_LOCAL_URL, OpenUrlType.ATTACH -> {
                mPresenterWeakLink?.openUrl(openUrlData)
            }
        }
    }

    private fun onStartShowing() {
        // A contentId of -1 skips saving the last view time. Any other id, including 0, is saved.
        if (viewData.contentId != -1L) {
            with(contentRepository) {
                saveContentLastViewTime(viewData.contentId, viewData.courseId)
            }
        }
    }

    /**
     * Nothing happens on exit; link-content statistics have already been sent during initView.
     */
    override fun onExit() {
    }

    /**
     * Downloads uriString into localFileName through the file repository. Progress carries the
     * downloaded and total byte counts in FILE_DOWNLOAD mode. Errors hide the progress indicator,
     * then show the error. On success, the callback receives the file's canonical path.
     */
    override fun downloadAndOpenFile(
        uriString: String,
        localFileName: FileName,
        onDownloadComplete: (filePath: String) -> Unit,
    ) {
        fileRepository.downloadAndOpenFile(
            fileName = localFileName,
            downloadUrl = uriString,
            listener = object : IDownloadFileListener {
                override fun onStart() {
                    // Uses the strong presenter reference, so the progress indicator is shown even
                    // when the weak link would yield null.
                    presenter.showProgress()
                }

                override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                    mPresenterWeakLink?.updateProgress(
                        LoadingProgressData(
                            bytesDownloaded,
                            bytesTotal,
                            1,
                            1,
                            ProgressMode.FILE_DOWNLOAD,
                        )
                    )
                }

                override fun onComplete(file: File) {
                    // canonicalPath gives the callback an absolute path with . and .. resolved.
                    // Progress is not hidden here; only onError hides it.
                    onDownloadComplete(file.canonicalPath)
                }

                override fun onError(error: DomainError) {
                    mPresenterWeakLink?.hideProgress()

                    mPresenterWeakLink?.showError(error)
                }
            }
        )
    }

    /**
     * Follows the same flow and the same listener behaviour as downloadAndOpenFile, through the
     * same fileRepository.downloadAndOpenFile call.
     */
    override fun downloadAndOpenDocument(
        uriString: String,
        localFileName: FileName,
        onDownloadComplete: (filePath: String) -> Unit,
    ) {
        fileRepository.downloadAndOpenFile(
            fileName = localFileName,
            downloadUrl = uriString,
            listener = object : IDownloadFileListener {
                override fun onStart() {
                    // As in downloadAndOpenFile, the start signal uses the strong presenter
                    // reference, while the other callbacks use the weak link.
                    presenter.showProgress()
                }

                override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                    mPresenterWeakLink?.updateProgress(
                        LoadingProgressData(
                            bytesDownloaded,
                            bytesTotal,
                            1,
                            1,
                            ProgressMode.FILE_DOWNLOAD,
                        )
                    )
                }

                override fun onComplete(file: File) {
                    // The callback receives the canonical path, and progress stays visible until
                    // the caller or an error hides it.
                    onDownloadComplete(file.canonicalPath)
                }

                override fun onError(error: DomainError) {
                    mPresenterWeakLink?.hideProgress()

                    mPresenterWeakLink?.showError(error)
                }
            }
        )
    }

}
