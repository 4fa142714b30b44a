/*
 * Opens each kind of learning content by passing its view data to the content navigator or, for
 * documents not routed to the in-app PDF viewer, to the file opener. Every public method is a
 * suspend function that switches to the main coroutine context through withMain before navigating,
 * so callers may invoke it from any dispatcher. openContentFile chooses the route: a file whose
 * extension is "pdf" goes to the PDF viewer only while the feature toggle is enabled, and every
 * other file goes to fileOpener.openWithCopyToCache.
 */
package com.torleno.islearn.domain.contentInfo

import com.torleno.islearn.corecontent.domain.IContentLauncher
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.ExternalContentData
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.corecontent.navigation.IContentNavigator
import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_analytics_impl.domain.FirebasePdfViewerFeatureToggle
import com.torleno.islearn.navigation.ContentNavigator
import kotlinx.coroutines.withContext

class ContentLauncher(
    private val contentNavigator: ContentNavigator,
    private val fileOpener: IFileOpener,
    private val pdfViewerFeatureToggle: FirebasePdfViewerFeatureToggle,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IContentLauncher {

    override suspend fun openMedia(data: MediaViewData) {
        withMain {
            // The video player opens with no subtitle, whatever data.mediaType is; the source comes
            // from uriString and the two online URLs.
            contentNavigator.openVideoPlayer(
                contentId = data.contentId,
                lpId = data.courseId,
                title = data.title,
                subTitle = "",
                uriString = data.uriString,
                mainOnlineUrl = data.mainOnlineUrl,
                reserveUrl = data.reserveUrl,
                mediaType = data.mediaType,
                contentType = data.contentType,
                useCookie = true,
                offline = data.isOffline
            )
        }
    }

    override suspend fun openLink(data: UrlViewData) {
        withMain {
            // Links open with empty title and subtitle and are tagged as link content for the URL
            // view.
            contentNavigator.openUrlView(
                contentId = data.contentId,
                lpId = data.courseId,
                title = "",
                subTitle = "",
                url = data.uriString,
                openUrlType = OpenUrlType.LINK_CONTENT
            )
        }
    }

    override suspend fun openSpringCourse(data: SpringViewData) {
        withMain {
            contentNavigator.openISpringView(data)
        }
    }

    override suspend fun openScormCourse(data: ScormViewData) {
        withMain {
            contentNavigator.openScormView(data)
        }
    }

    override suspend fun openLongread(data: LongreadViewData) {
        withMain {
            contentNavigator.openLongreadView(data)
        }
    }

    override suspend fun openContentFile(filePath: String, data: DocumentViewData) {
        // The match against "pdf" is exact, and the toggle is queried only after it matches; a pdf
        // with the toggle off takes the openDocument branch like any other file.
        if (FileUtils.getFilenameExtension(filePath) == "pdf" && pdfViewerFeatureToggle.isEnabled()) {
            openPdfDocument(filePath, data)
        } else {
            openDocument(filePath, data.filename)
        }
    }

    /**
     * The displayed name comes from the view data's filename, not from the path.
     */
    private suspend fun openDocument(path: String, fileName: String) {
        withMain {
            fileOpener.openWithCopyToCache(path, fileName)
        }
    }

    private suspend fun openPdfDocument(filePath: String, viewData: DocumentViewData) {
        withMain {
            contentNavigator.openPdfViewer(filePath, viewData)
        }
    }

    override suspend fun openHomework(data: HomeworkViewData) {
        // Homework opens the content info screen through the IContentNavigator interface; a null
        // courseId is sent as -1, and the remaining arguments are fixed as null, false, false.
        withMain {
            (contentNavigator as IContentNavigator).openContentInfo(
                ContentItemType.HOMEWORK,
                data.contentId,
                data.contentUid,
                data.courseId ?: -1,
                null,
                false,
                false
            )
        }
    }

    override suspend fun openOnlineQuiz(data: OnlineQuizData) {
        withMain {
            contentNavigator.openOnlineQuiz(data)
        }
    }

    override suspend fun openExternalContent(data: ExternalContentData, viewUrl: String) {
        withMain {
            // Only the content id and the given viewUrl reach the navigator; the other fields of
            // data are not used.
            contentNavigator.openExternalContent(data.contentId, viewUrl)
        }
    }

    /**
     * Runs action on coroutineContextProvider.main and suspends the caller until it returns.
     * action is a plain lambda, so nothing inside it can suspend.
     */
    private suspend fun withMain(action: () -> Unit) =
        withContext(coroutineContextProvider.main) {
            action.invoke()
        }
}
