package com.torleno.islearn.feature_push_notifications_impl.domain.factory

import android.os.Bundle
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

/**
 * Reads a push's data into the notification it is.
 */
interface IPushNotificationFactory {
    fun create(extras: Bundle): PushNotification?
}
