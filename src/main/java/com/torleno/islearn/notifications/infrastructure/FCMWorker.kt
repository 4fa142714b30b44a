/*
 * Background work run for each scheduled push: it rebuilds a Bundle from the work input data and
 * hands it to the shared push notification handler.
 */
package com.torleno.islearn.notifications.infrastructure

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.torleno.islearn.notifications.di.NotificationsDiCompanion
import com.torleno.islearn.notifications.domain.toBundle
import timber.log.Timber

class FCMWorker(
    applicationContext: Context,
    params: WorkerParameters
) : Worker(applicationContext, params) {

    override fun doWork(): Result {
        Timber.tag("FCMWorker").d("Push notification received")
        inputData.keyValueMap.toBundle().also {
            NotificationsDiCompanion.pushNotificationHandler.handle(it)
        }
        // Success is returned once handle returns; an exception thrown by it fails the work
        // instead.
        return Result.success()
    }

    override fun onStopped() {
        Timber.tag("FCMWorker").d("onStopped")
    }
}
