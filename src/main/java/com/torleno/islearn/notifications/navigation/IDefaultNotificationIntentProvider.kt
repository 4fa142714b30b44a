package com.torleno.islearn.notifications.navigation

import android.content.Intent

/**
 *
 * Returns the default list of intents for a notification.
 *
 */
interface IDefaultNotificationIntentProvider {
    /**
     * Returns several intents rather than one, given back in list order.
     */
    fun getIntents(): List<Intent>
}
