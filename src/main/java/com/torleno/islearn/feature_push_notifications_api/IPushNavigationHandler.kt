package com.torleno.islearn.feature_push_notifications_api

import android.os.Bundle

/**
 * Opens the screen of a push the app was started from; false when it opened none.
 */
interface IPushNavigationHandler {
    suspend fun handle(notificationData: Bundle): Boolean
}
