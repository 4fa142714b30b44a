/*
 * Starts attachment downloads through the Android system DownloadManager, saving into the public
 * Downloads folder. The single entry point first checks write-storage permission and returns
 * PermissionsNeeded with no other side effects when it is missing. Otherwise it logs the URL's
 * file extension to analytics, builds a request titled and named by fileName, and enqueues it.
 * Outcomes come back as DownloadAttachmentResult values instead of thrown exceptions.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.easypermissions.EasyPermissions
import com.torleno.islearn.feature_questions_answers_impl.analytics.newAttachmentDownloadedEvent
import com.torleno.islearn.feature_questions_answers_impl.domain.DownloadAttachmentResult
import com.torleno.islearn.feature_questions_answers_impl.domain.RepoError

internal class AndroidDownloadManagerAdapter(
    private val applicationContext: Context,
    private val analyticsLogger: IAnalyticsLogger,
) : IAttachmentsDownloadManager {
    override fun download(uriStr: String, fileName: String): DownloadAttachmentResult {
        if (!EasyPermissions.hasPermissions(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return DownloadAttachmentResult.PermissionsNeeded
        }

        // Logging runs before the request is built, so the event is recorded even if enqueueing
        // later fails; logFileExtension catches its own exceptions, so it cannot abort the
        // download.
        logFileExtension(uriStr)

        val resourceUri = Uri.parse(uriStr)
        val request = DownloadManager.Request(resourceUri).apply {
            setTitle(fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // fileName is used as given for the saved file, e.g. report.pdf lands at
            // Downloads/report.pdf.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
            // setRequiresCharging exists only from API 24 (N), so older devices skip the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setRequiresCharging(false)
            }
        }

        val systemService = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE)
        // The safe cast gives null when the service is missing or of another type; enqueue is then
        // skipped and the null result below becomes Error(Unknown).
        val downloadManager = systemService as? DownloadManager
        // Any exception thrown by enqueue is mapped to the same Unknown error as a missing
        // manager.
        return try {
            val enqueued = downloadManager?.enqueue(request)
            if (enqueued == null) {
                DownloadAttachmentResult.Error(RepoError.Unknown)
            } else {
                DownloadAttachmentResult.DownloadStarted(fileName)
            }
        } catch (ex: Exception) {
            DownloadAttachmentResult.Error(RepoError.Unknown)
        }
    }

    private fun logFileExtension(uriStr: String) {
        try {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uriStr)
            analyticsLogger.log(newAttachmentDownloadedEvent(extension))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
