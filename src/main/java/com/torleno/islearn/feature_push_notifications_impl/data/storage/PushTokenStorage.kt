package com.torleno.islearn.feature_push_notifications_impl.data.storage

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject

/**
 * The device's push token as the platform last gave it, the token the portal holds for the
 * signed-in user, and the app version it was registered with.
 */
class PushTokenStorage @Inject constructor(context: Context) {
    private val mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    var token: String?
        get() = mPreferences.getString(TOKEN, null)
        set(value) = mPreferences.edit { putString(TOKEN, value) }

    var registeredToken: String?
        get() = mPreferences.getString(REGISTERED_TOKEN, null)
        set(value) = mPreferences.edit { putString(REGISTERED_TOKEN, value) }

    var registeredAppVersion: String?
        get() = mPreferences.getString(REGISTERED_APP_VERSION, null)
        set(value) = mPreferences.edit { putString(REGISTERED_APP_VERSION, value) }

    private companion object {
        const val PREFERENCES = "push_notifications"
        const val TOKEN = "token"
        const val REGISTERED_TOKEN = "registered_token"
        const val REGISTERED_APP_VERSION = "registered_app_version"
    }
}
