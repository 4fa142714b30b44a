package com.torleno.islearn.feature_push_notifications_impl.data

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets the app show notifications, as analytics report it.
 */
class PushNotificationsAvailabilityProvider(private val context: Context) {
    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
