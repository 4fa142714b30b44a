/*
 * Turns a failed DownloadManager row into an analytics report. logDownloadError reads the title,
 * URI and reason columns from the cursor's current row, names the reason and logs an
 * AndroidDownloadError. logException forwards exceptions unchanged.
 */
package com.torleno.core_download_utils

import android.app.DownloadManager
import android.database.Cursor
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

class DownloadErrorsLogger(private val analyticsLogger: IAnalyticsLogger) {

  fun logDownloadError(cursor: Cursor) {
    val attachmentName = cursor.getStringValue(DownloadManager.COLUMN_TITLE)
    val downloadUrl = cursor.getStringValue(DownloadManager.COLUMN_URI)
    // The cursor must already be positioned on the failed download's row.
    val reason = cursor.getIntValue(DownloadManager.COLUMN_REASON)
    // Reasons outside the DownloadManager error codes are HTTP status codes
    val reasonStr = when (reason) {
      // Any value not matched below, e.g. 404, falls to the else branch and becomes
      // "ERROR_HTTP_CODE_404".
      DownloadManager.ERROR_CANNOT_RESUME -> {
        "ERROR_CANNOT_RESUME"
      }
      DownloadManager.ERROR_DEVICE_NOT_FOUND -> {
        "ERROR_DEVICE_NOT_FOUND"
      }
      DownloadManager.ERROR_FILE_ALREADY_EXISTS -> {
        "ERROR_FILE_ALREADY_EXISTS"
      }
      DownloadManager.ERROR_FILE_ERROR -> {
        "ERROR_FILE_ERROR"
      }
      DownloadManager.ERROR_HTTP_DATA_ERROR -> {
        "ERROR_HTTP_DATA_ERROR"
      }
      DownloadManager.ERROR_INSUFFICIENT_SPACE -> {
        "ERROR_INSUFFICIENT_SPACE"
      }
      DownloadManager.ERROR_TOO_MANY_REDIRECTS -> {
        "ERROR_TOO_MANY_REDIRECTS"
      }
      DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> {
        "ERROR_UNHANDLED_HTTP_CODE"
      }
      DownloadManager.ERROR_UNKNOWN -> {
        "ERROR_UNKNOWN"
      }
      else -> "ERROR_HTTP_CODE_$reason"
    }
    // Each field goes on its own tab-indented line, and a null title or URI prints as "null".
    analyticsLogger.log(
      AndroidDownloadError(
        "\n\treason = $reasonStr" +
                "\n\tattachmentName = $attachmentName" +
                "\n\tdownloadUrl = $downloadUrl\n\n"
      )
    )
  }

  fun logException(exception: Exception) {
    analyticsLogger.log(exception)
  }
}
