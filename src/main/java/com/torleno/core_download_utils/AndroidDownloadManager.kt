/*
 * Starts and follows file downloads through the Android system DownloadManager, reporting each
 * step as a DownloadState flow. download checks permission, then connectivity, then builds and
 * enqueues a request and emits Started before a DownloadProgressCollector emits further states
 * through the same flow. observeState reuses that collector for a given id. Failures end the flow
 * with one Error state, and caught exceptions also go to the errors logger.
 */
package com.torleno.core_download_utils

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AndroidDownloadManager(
  private val applicationContext: Context,
    private  val errorsLogger: DownloadErrorsLogger,
  private val networkStateProvider: INetworkStateProvider
) : IAttachmentsDownloadManager {
  override fun hasPermission(): Boolean {
    // From API 30 (R) on this is always true; older versions need WRITE_EXTERNAL_STORAGE granted.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) || (applicationContext.checkSelfPermission(
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED)
  }

  override  fun download(
    attachmentName: String,
    downloadUrl: String,
    headers: Map<String, String>,
    folderPath: String?
  ): Flow<DownloadState> = flow {

    // The flow is cold, so these checks rerun on each collection, and each failure emits one Error
    // and stops.
    if (!hasPermission()) {
      emit(DownloadState.Error(GetAttachmentError.PermissionsNeeded))
      return@flow
    }


    if (networkStateProvider.isOffline()) {
      emit(DownloadState.Error(GetAttachmentError.NoConnection))
      return@flow
    }

    try {
      val uri = Uri.parse(downloadUrl)
      val request = createRequest(uri, attachmentName, headers, folderPath)
      // Null only when getDownloadManager finds no DownloadManager service; exceptions here land
      // in the catch below.
      val downloadId = getDownloadManager()?.enqueue(request)

      if (downloadId == null) {
        emit(DownloadState.Error(GetAttachmentError.Unknown))
        return@flow
      }

      emit(DownloadState.Started(attachmentName, downloadId))


      val downloadCollector = DownloadProgressCollector(applicationContext, errorsLogger)

      // Started comes first so callers hold the id for cancel or observeState before progress
      // states arrive.
      downloadCollector(downloadId, this::emit)

    } catch (ex: Exception) {
      errorsLogger.logException(ex)
      emit(DownloadState.Error(GetAttachmentError.Unknown))
      return@flow
    }
  }

  override fun cancel(downloadId: Long) {
    getDownloadManager()?.remove(downloadId)
  }

  /**
   * Skips the permission and network checks and only watches the given download id.
   */
  override fun observeState(downloadId: Long): Flow<DownloadState> = flow {
    val downloadCollector = DownloadProgressCollector(applicationContext, errorsLogger)
    downloadCollector(downloadId, this::emit)
  }

  private fun createRequest(
    uri: Uri,
    attachmentName: String,
    headers: Map<String, String>,
    folderPath:String? = null
  ): DownloadManager.Request {
    val request = DownloadManager.Request(uri)
      .setTitle(attachmentName)
      .setNotificationVisibility(
        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
      )
      .setAllowedOverMetered(true)
      .setAllowedOverRoaming(true)
      .setRequiresCharging(false)

    // With no folder the file goes to public Downloads as attachmentName; otherwise "/x/docs" and
    // "a.pdf" give the file URI for "/x/docs/a.pdf".
    if(folderPath == null) {
      request.setDestinationInExternalPublicDir(
        Environment.DIRECTORY_DOWNLOADS, attachmentName
      )
    } else {
      val file = File(folderPath, attachmentName)
      request.setDestinationUri(Uri.fromFile(file))
    }

    headers.forEach { (headerName, headerValue) ->
      request.addRequestHeader(headerName, headerValue)
    }
    return request
  }

  private fun getDownloadManager(): DownloadManager? {
    return applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
  }
}
