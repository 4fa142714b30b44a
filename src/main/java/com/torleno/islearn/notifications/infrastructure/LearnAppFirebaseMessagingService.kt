/*
 * Receives Firebase Cloud Messaging callbacks. A new token is registered through the shared
 * notifications repository. Each message with a non-empty data map is copied into WorkManager
 * input data and handed to FCMWorker as one-time work, and messages without data are dropped. The
 * message's collapse key travels with the payload under its own key.
 */
package com.torleno.islearn.notifications.infrastructure

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torleno.islearn.notifications.di.NotificationsDiCompanion
import com.torleno.islearn.notifications.domain.FirebaseInstanceId

class LearnAppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(firebaseInstanceId: String) {
        NotificationsDiCompanion.notificationsRepository
            .register(FirebaseInstanceId(firebaseInstanceId))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val remoteMessageData = remoteMessage.data
        if (remoteMessageData.isNotEmpty()) {
            scheduleJob(remoteMessage)
        }
    }

    private fun scheduleJob(remoteMessage: RemoteMessage) {
        val remoteMessageData = remoteMessage.data
        val workManagerData = remoteMessageData.toWorkManagerData(remoteMessage.collapseKey)

        val work = OneTimeWorkRequest.Builder(FCMWorker::class.java)
            .setInputData(workManagerData)
            .addTag(WORK_TAG)
            .build()
        WorkManager.getInstance(this)
            .beginWith(work)
            .enqueue()
    }

    private fun Map<String, String?>.toWorkManagerData(collapseKey: String?): Data {
        val dataBuilder = Data.Builder()
        forEach {
            dataBuilder.putString(it.key, it.value)
        }
        // Written after the payload, so a payload entry named "collapseKey" is overwritten by this
        // value, which may be null.
        dataBuilder.putString(REMOTE_MESSAGE_COLLAPSE_KEY, collapseKey)
        return dataBuilder.build()
    }

    companion object {
        /**
         * Tag on every enqueued push work request, so WorkManager can query or cancel them as a
         * group.
         */
        const val WORK_TAG = "push_tag"
        const val REMOTE_MESSAGE_COLLAPSE_KEY = "collapseKey"
    }
}
