/*
 * Starts an attachment download through the Android system download manager and reports the
 * outcome as a DownloadAttachmentResult. The download method checks the storage permission first.
 * It then builds a request that saves the file by name in the public Downloads folder and notifies
 * on completion, and enqueues it. Failures are mapped to an Unknown error.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.easypermissions.EasyPermissions
import com.torleno.islearn.feature_messaging_impl.app.conversation.IAttachmentsDownloadManager

class AndroidDownloadManager(
        private val applicationContext: Context,
        private val analyticsLogger: IAnalyticsLogger
) : IAttachmentsDownloadManager {
    override fun download(attachmentName: String, downloadUrl: String): DownloadAttachmentResult {

        // Without this permission nothing is enqueued, so the caller must request it before trying
        // again.
        if (!EasyPermissions
                        .hasPermissions(
                                applicationContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            return DownloadAttachmentResult.PermissionsNeeded
        }

        val uri = Uri.parse(downloadUrl)
        val request: DownloadManager.Request =
                DownloadManager.Request(uri)
                        .setTitle(attachmentName)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                attachmentName
                        )
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)

        // setRequiresCharging exists only from API level N, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.setRequiresCharging(false)
        }

        // The as? cast gives null when the service is not a DownloadManager, and that null becomes
        // an Unknown error below.
        val downloadManager =
                applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        return try {
            val downloadId = downloadManager?.enqueue(request)

            when (downloadId) {
                null -> DownloadAttachmentResult
                        .Error(GetAttachmentError.Unknown)
                else -> DownloadAttachmentResult.DownloadStarted(attachmentName)
            }

        } catch (ex: Exception) {
            // Any exception from enqueue is logged to analytics and gives the same Unknown error
            // as a missing service.
            analyticsLogger.log(ex)
            DownloadAttachmentResult.Error(GetAttachmentError.Unknown)
        }
    }


}
