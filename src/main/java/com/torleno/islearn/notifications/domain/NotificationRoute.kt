/*
 * Lists the destinations a notification can open: singleton routes carry no data, ContentInfo
 * carries the content to show and AnyIntent wraps ready-made intents. Being sealed, a when over it
 * can be exhaustive.
 */
package com.torleno.islearn.notifications.domain

import android.content.Intent

internal sealed class NotificationRoute {
  object Messaging : NotificationRoute()

  object ContentList : NotificationRoute()

  object Events : NotificationRoute()

  object Certificates : NotificationRoute()

  class ContentInfo(
    val contentId: Long,
    val courseId: Long?,
    val isCatalogContent: Boolean,
    val title: String
  ) : NotificationRoute() {
    /**
     * For content reached outside a course, leaving courseId null.
     */
    constructor(
      contentId: Long,
      isCatalogContent: Boolean,
      title: String
    ) : this(
      contentId = contentId,
      courseId = null,
      isCatalogContent = isCatalogContent,
      title = title
    )
  }

  class AnyIntent(
    val intents: List<Intent>
  ) : NotificationRoute()

  object Points : NotificationRoute()

  object Badges : NotificationRoute()
}
