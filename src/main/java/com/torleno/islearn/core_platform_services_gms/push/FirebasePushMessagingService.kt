/*
 * Receives push tokens and data messages from Firebase Cloud Messaging. A new token is wrapped as
 * GMS PushCredentials and passed to the shared tokenListener. A data message's key-value pairs and
 * its collapse key are copied into WorkManager input data. They are then queued as one-time work
 * for FirebasePushMessagingWorker rather than handled inline.
 */
package com.torleno.islearn.core_platform_services_gms.push

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torleno.islearn.platform_services_common.PlatformService
import com.torleno.islearn.platform_services_common.PushCredentials

class FirebasePushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        tokenListener(
            PushCredentials(
                platformService = PlatformService.GMS,
                token = token
            )
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a data payload are ignored and queue no work.
        if (remoteMessage.data.isEmpty()) return

        scheduleJob(remoteMessage)
    }

    private fun scheduleJob(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // [START dispatch_job]
        val inputData = data.asWorkManagerData(
            key = REMOTE_MESSAGE_COLLAPSE_KEY,
            value = remoteMessage.collapseKey
        )

        val work = OneTimeWorkRequest.Builder(FirebasePushMessagingWorker::class.java)
            .setInputData(inputData)
            .addTag(WORK_TAG)
            .build()
        WorkManager.getInstance(applicationContext)
            .beginWith(work)
            .enqueue()
        // [END dispatch_job]
    }

    private fun Map<String, String>.asWorkManagerData(key: String, value: String?): Data {
        val builder = Data.Builder()
        forEach {
            builder.putString(it.key, it.value)
        }
        // Written after the payload entries, so a payload key named collapseKey is overwritten; a
        // null collapse key is stored as null.
        builder.putString(key, value)
        return builder.build()
    }

    companion object {
        private const val REMOTE_MESSAGE_COLLAPSE_KEY = "collapseKey"
        private const val WORK_TAG = "push_tag"

        /**
         * Shared by every service instance; a token that arrives before this is assigned goes to
         * the no-op default.
         */
        var tokenListener: (PushCredentials) -> Unit = { /* default does nothing */ }
    }
}
