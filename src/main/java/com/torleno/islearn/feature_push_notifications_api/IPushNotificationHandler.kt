package com.torleno.islearn.feature_push_notifications_api

import android.os.Bundle

/**
 * Shows a received push's data as a notification.
 */
interface IPushNotificationHandler {
    fun handle(extras: Bundle)
}
