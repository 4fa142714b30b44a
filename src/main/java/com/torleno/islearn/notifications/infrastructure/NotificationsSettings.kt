/*
 * Persists the FCM instance ID as a string preference behind INotificationsSettings. Reads and
 * writes go through the preference delegate under the FCM_IID key, with an empty default.
 */
package com.torleno.islearn.notifications.infrastructure

import android.content.Context
import com.torleno.islearn.coreutils.DelegatesExt
import com.torleno.islearn.notifications.storage.INotificationsSettings

class NotificationsSettings(context: Context) : INotificationsSettings {

    override var fcmIID by DelegatesExt.preference(context, FCM_IID_TAG, "")

    companion object {
        private const val FCM_IID_TAG = "FCM_IID"
    }

}
