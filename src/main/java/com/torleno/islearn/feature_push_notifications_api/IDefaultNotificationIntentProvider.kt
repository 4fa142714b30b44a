package com.torleno.islearn.feature_push_notifications_api

import android.content.Intent

/**
 * Gives the intents a notification opens when it has no screen of its own, in the order they are tried.
 */
interface IDefaultNotificationIntentProvider {
    fun getIntents(): List<Intent>
}
