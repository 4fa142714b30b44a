package com.torleno.islearn.feature_push_notifications_api

import android.content.Intent

/**
 * The intent that starts the app, which a tapped notification opens with its push data.
 */
interface IAppLauncherIntentProvider {
    fun getIntent(): Intent
}
