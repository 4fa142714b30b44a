/*
 * Opens learning content of each kind by turning its view data into a navigator call or a
 * file-opener call. Every path ends in a block run through context.runOnUiThread, so the
 * navigation itself happens on the UI thread whatever thread the caller is on. File paths go
 * through openContentFile, which picks the in-app PDF viewer only for a pdf extension while the
 * toggle is on, and the file opener otherwise.
 */
package com.torleno.islearn.contentinfo.tools

import android.content.Context

import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.coreutils.FileUtils

import org.jetbrains.anko.runOnUiThread

/**
 * Implement [IContentLauncher]
 */
class ContentLauncher(
    private val navigator: IAppNavigator,
    private val fileOpener: IFileOpener,
    private val context: Context,
    private val pdfViewerFeatureToggle: IPdfViewerFeatureToggle
) : IContentLauncher {

    /**
     * The two empty strings and the true flag are fixed arguments; ids, URIs, media and content
     * types and the offline flag come from the data.
     */
    override fun openMedia(data: MediaViewData) {
        context.runOnUiThread {
            navigator.openMediaView(
                data.contentId,
                data.courseId,
                "",
                "",
                data.uriString,
                data.mainOnlineUrl,
                data.reserveUrl,
                data.mediaType,
                data.contentType,
                true,
                data.isOffline
            )
        }
    }

    /**
     * Links always open with OpenUrlType.LINK_CONTENT and empty strings in the two fixed text
     * slots.
     */
    override fun openLink(data: UrlViewData) {
        context.runOnUiThread {
            navigator.openUrlView(
                data.contentId,
                data.courseId,
                "",
                "",
                data.uriString,
                OpenUrlType.LINK_CONTENT
            )
        }
    }

    override fun openSpringCourse(data: SpringViewData) {
        context.runOnUiThread {
            navigator.openISpringView(data)
        }
    }

    override fun openScormCourse(data: ScormViewData) {
        context.runOnUiThread {
            navigator.openScormView(data)
        }
    }

    override fun openLongread(data: LongreadViewData) {
        context.runOnUiThread {
            navigator.openLongreadView(data)
        }
    }

    override fun openContentFile(filePath: String) {
        val extension = FileUtils.getFilenameExtension(filePath)
        // The extension is compared exactly with lowercase pdf; any other extension, or a disabled
        // toggle, falls through to openFile.
        if (extension == PDF_FILE_EXTENSION && pdfViewerFeatureToggle.isEnabled) {
            openPdfDocument(filePath)
        } else {
            openFile(filePath)
        }
    }

    /**
     * Also serves as the fallback of openContentFile for files that do not go to the PDF viewer.
     */
    override fun openFile(path: String) {
        context.runOnUiThread {
            fileOpener.openWithCopyToCache(path)
        }
    }

    private fun openPdfDocument(filePath: String) {
        context.runOnUiThread {
            navigator.openPdfViewer(filePath)
        }
    }

    /**
     * A null course id is sent as -1; every argument except the content id and course id is a
     * fixed value.
     */
    override fun openHomework(data: HomeworkViewData) {
        context.runOnUiThread {
            navigator.openContentInfo(
                ContentItemType.homework,
                data.contentId,
                data.courseId ?: -1L,
                null,
                false,
                false,
                "",
                false
            )
        }
    }

    companion object {
        private const val PDF_FILE_EXTENSION = "pdf"
    }
}
