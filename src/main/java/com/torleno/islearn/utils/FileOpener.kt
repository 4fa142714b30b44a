/*
 * Opens a local file in an external app through a FileProvider content URI, optionally after
 * copying it into the content cache directory first. If the view intent can't be built or started,
 * the error is logged. The user is then sent to a store search for the file's MIME type, first
 * through the market scheme and then through the web store URL.
 */
package com.torleno.islearn.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.torleno.islearn.corecontent.domain.file.IContentCacheFilesHolder
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import java.io.File
import java.io.IOException

class FileOpener(
  private val applicationContext: Context,
  private val contentCacheFilesHolder: IContentCacheFilesHolder,
  private val analyticsLogger: IAnalyticsLogger
) : IFileOpener {

  @Throws(IOException::class)
  override fun openWithCopyToCache(path: String, fileName: String?) {
    val destinationDirectory = contentCacheFilesHolder.fileCacheDir
    destinationDirectory.mkdirs()
    val originalFile = java.io.File(path)
    val newFileName = COPY_FILE_PREFIX + originalFile.name
    val destinationFile = java.io.File(destinationDirectory, getFileName(fileName, path, newFileName))
    destinationFile.setWritable(true)
    // Any earlier copy with the same name is made writable and deleted, so the new copy replaces
    // it.
    destinationFile.delete()
    FileUtils.copyFile(originalFile, destinationFile)
    // ownerOnly = false makes the copy readable by every user, not just its owner.
    destinationFile.setReadable(true, false)
    openImpl(destinationFile)
  }


  /**
   * A null name gives "copy_" plus the original name. A name without an extension borrows the
   * source's extension, so "report" with path "/x/a.pdf" becomes "report.pdf". Any other name is
   * used as given.
   */
  private fun getFileName(fileName: String?, initialFilePath: String, defaultFileName: String): String {
    return when {
      fileName == null -> defaultFileName
      FileUtils.getFilenameExtensionWithPoint(fileName).isEmpty() -> fileName + FileUtils.getFilenameExtensionWithPoint(initialFilePath)
      else -> fileName
    }
  }

  override fun open(file: File) {
    openImpl(file)
  }

  private fun openImpl(file: File) {
    try {
      // The authority must match a declared provider, and the file must sit under a path that
      // provider shares. Otherwise getUriForFile throws, and the catch below handles it like a
      // missing viewer app.
      val fileUri = FileProvider.getUriForFile(applicationContext, "com.torleno.islearn.provider", file)
      val browserIntent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(fileUri, applicationContext.contentResolver.getType(fileUri))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      applicationContext.startActivity(browserIntent)
    } catch (e: Exception) {
      analyticsLogger.log(e)
      // If the extension maps to no known MIME type, no store search is opened.
      MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)?.let { mimeType ->
        openPlayMarket(applicationContext, mimeType)
      }
    }
  }

  private fun openPlayMarket(context: Context, query: String) {
    try {
      context.browseOrError("market://search?q=$query&c=apps")
    } catch (e: ActivityNotFoundException) {
      analyticsLogger.log(e)
      context.browseOrError("http://play.google.com/store/search?q=$query&c=apps")
    }
  }

  companion object {
    private const val COPY_FILE_PREFIX = "copy_"
  }
}
