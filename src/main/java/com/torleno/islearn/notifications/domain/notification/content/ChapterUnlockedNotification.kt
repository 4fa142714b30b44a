/*
 * Builds the push notification for a chapter of a content item becoming available. It provides a
 * V1 and a V2 variant of both title and message, and passes namingVersion on to the base class.
 * Both message variants fill the same three placeholders from constructor values. The route opens
 * the content's info screen.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotificationWithNamingVersion

internal class ChapterUnlockedNotification(
  override val userId: Long,
  private val contentId: Long,
  private val contentTitle: String,
  private val chapterNumber: String,
  private val chapterDueDate: String,
  namingVersion: ContentTypeNamingVersion
) : PushNotificationWithNamingVersion(namingVersion) {

  /**
   * Long.hashCode folds the upper 32 bits into the lower ones, so for contentId 42 the id is 42,
   * and every chapter notification for the same content gets the same id.
   */
  override val id: Int = contentId.hashCode()

  override val tag: String = NotificationType.CHAPTER_UNLOCKED.name

  override fun getTitleV1(context: Context): String =
    context.getString(R.string.push_notification_chapter_unlocked_title)

  override fun getTitleV2(context: Context): String =
    context.getString(R.string.default_push_title)

  override fun getMessageV1(context: Context): CharSequence {
    return context.expandTemplate(R.string.push_notification_chapter_unlocked_message) {
      // The "title" placeholder here is filled with contentTitle.
      replaceTo("title", contentTitle)
      // chapterDueDate and chapterNumber are inserted exactly as given, so any date or number
      // formatting has to happen before this object is constructed.
      replaceTo("due_date", chapterDueDate)
      replaceTo("chapter_number", chapterNumber)
    }
  }

  override fun getMessageV2(context: Context): CharSequence {
    return context.expandTemplate(R.string.push_notification_chapter_unlocked_message_v2) {
      replaceTo("title", contentTitle)
      replaceTo("due_date", chapterDueDate)
      replaceTo("chapter_number", chapterNumber)
    }
  }

  override fun getRoute() = NotificationRoute.ContentInfo(
    contentId = contentId,
    isCatalogContent = false,
    title = contentTitle
  )
}
