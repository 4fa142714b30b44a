package com.torleno.islearn.feature_push_notifications_impl.domain

import android.content.Context
import androidx.core.content.edit
import com.torleno.islearn.feature_push_notifications_api.INotificationsMigration
import com.torleno.islearn.feature_push_notifications_impl.data.PushNotificationsRepository

/**
 * The token that the older push notifications registered and kept in the app's default preferences
 * moves to the repository, so that the next registration replaces it on the portal.
 */
class NotificationsMigration(
    private val context: Context,
    private val repository: PushNotificationsRepository,
) : INotificationsMigration {

    override fun invoke() {
        val preferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        val oldToken = preferences.getString(OLD_TOKEN, null) ?: return
        if (oldToken.isNotBlank()) repository.migrate(oldToken)
        preferences.edit { remove(OLD_TOKEN) }
    }

    private companion object {
        const val OLD_TOKEN = "FCM_IID"
    }
}
