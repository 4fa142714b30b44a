/*
 * Builds and posts notifications on one download channel: an ongoing progress notification with a
 * cancel action tied to a WorkManager job, and dismissible completion and error notices. The
 * channel is registered in init, so every builder made later can use it. All three kinds start
 * from the shared default builder, which sets the title, tap intent, color, icon and silence.
 * createDownloadNotification only returns its Notification, while the completion and error methods
 * post theirs directly.
 */
package com.torleno.islearn.feature_downloader.domain.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_downloader.R
import java.util.UUID
import kotlin.random.Random
import com.torleno.islearn.core_ui_kit.R as uiKitR
import com.torleno.islearn.coreres.R as coreR
import com.torleno.islearn.coreui.R as coreuiR

class DownloadNotificationFactory(
  private val applicationContext: Context,
  private @DrawableRes val iconRes: Int
) {

  private val mNotificationManager =
    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  init {
    // Runs at construction so the channel exists before any notification targets
    // DOWNLOAD_NOTIFICATION_CHANNEL_ID; on Android 8 and later, a notification posted to an
    // unregistered channel is not shown.
    createChannel()
  }

  fun createDownloadNotification(progress: Progress, id: UUID): Notification {
    val contentText = when (progress) {
      is Progress.Multiple -> {
        val res = applicationContext.resources
        val quantityString =
          res.getQuantityString(R.plurals.courses_downloading, progress.downloadedCourses, progress.downloadedCourses)
        // The plural form is chosen by downloadedCourses, then the "total" placeholder is filled:
        // for 2 of 5 done, the form for 2 is picked and "total" becomes "5".
        res.expandTemplate(quantityString) { replaceTo("total", progress.totalCourses.toString()) }
          .toString()
      }
      is Progress.Single -> progress.courseTitle
      Progress.Empty -> ""
    }

    val builder = createDefaultNotificationBuilder(contentText)

    // The cancel action fires WorkManager's cancel intent for this work id, so tapping it stops
    // the worker that owns the notification.
    builder.addAction(
      uiKitR.drawable.ic_cross_5,
      applicationContext.getString(coreR.string.cancel),
      WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
    )
    // Ongoing, so the user cannot swipe it away while the work runs.
    builder.setOngoing(true)

    // Multiple shows the share of finished courses (1 of 4 gives 25), Single shows the item's own
    // percent, and Empty shows no bar.
    when (progress) {
      is Progress.Multiple -> builder.setProgress(MAX_PERCENT, progress.progress, false)
      is Progress.Single -> builder.setProgress(MAX_PERCENT, progress.downloadedPercent, false)
      Progress.Empty -> Unit
    }

    return builder.build()
  }

  fun showCompletedDownloadingNotification() {
    val notification = createDefaultNotificationBuilder(R.string.courses_downloaded)
            .setAutoCancel(true)
            .build()

    // A fresh random id each call, so a new notice does not replace the ongoing progress
    // notification or earlier notices.
    mNotificationManager.notify(Random.nextInt(), notification)
  }

  fun showErrorNotification() {
    val notification = createDefaultNotificationBuilder(R.string.error_downloading)
            .setAutoCancel(true)
            .build()

    mNotificationManager.notify(Random.nextInt(), notification)
  }

  private fun createChannel() {
    val channel = NotificationChannel(
      DOWNLOAD_NOTIFICATION_CHANNEL_ID,
      applicationContext.getString(R.string.notification_channel_name),
      NotificationManager.IMPORTANCE_DEFAULT
    )

    mNotificationManager.createNotificationChannel(channel)
  }

  private fun createDefaultNotificationBuilder(@StringRes textRes: Int): NotificationCompat.Builder {
    val contentText = applicationContext.getString(textRes)
    return createDefaultNotificationBuilder(contentText)
  }

  private fun createDefaultNotificationBuilder(contentText: String): NotificationCompat.Builder {
    // Null when the package has no launch activity, in which case the extra is skipped; the extra
    // marks a launch from a download notification.
    val launchIntent = applicationContext.packageManager
      .getLaunchIntentForPackage(applicationContext.packageName)
      ?.apply { putExtra("is_from_downloads", true) }

    // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share one
    // PendingIntent whose extras are refreshed; Android 12 targets require an explicit mutability
    // flag.
    val pendingIntent = PendingIntent.getActivity(
      applicationContext, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    return NotificationCompat.Builder(applicationContext, DOWNLOAD_NOTIFICATION_CHANNEL_ID).apply {
      setContentTitle(applicationContext.getString(R.string.course_downloading))
      setContentText(contentText)
      setOnlyAlertOnce(false)
      setDefaults(Notification.DEFAULT_ALL)
      setContentIntent(pendingIntent)
      setColor(applicationContext.color(coreuiR.color.Notification_PushNotification_Icon))
      // The completion and error notices override this with true so a tap dismisses them.
      setAutoCancel(false)
      setSmallIcon(iconRes)
      // Suppresses the sound and vibration that DEFAULT_ALL would otherwise enable.
      setSilent(true)
    }
  }

  companion object {
    private const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_notification_channel_id"
    private const val MAX_PERCENT = 100
  }
}
