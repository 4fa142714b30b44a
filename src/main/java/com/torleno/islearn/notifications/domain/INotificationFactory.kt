/*
 * Contract for turning a push payload Bundle, plus an optional content naming version, into a
 * PushNotification model.
 */
package com.torleno.islearn.notifications.domain

import android.os.Bundle
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal interface INotificationFactory {
  fun create(
    source: Bundle,
    contentTypeNamingVersion: ContentTypeNamingVersion?
  ): PushNotification
}
