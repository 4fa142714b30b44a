/*
 * Runs queued push work by turning the input data back into a Bundle and passing it to the shared
 * listener, a no-op until assigned.
 */
package com.torleno.islearn.core_platform_services_gms.push

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.work.Worker
import androidx.work.WorkerParameters
import timber.log.Timber

class FirebasePushMessagingWorker(
    applicationContext: Context,
    params: WorkerParameters,
) : Worker(applicationContext, params) {

    override fun doWork(): Result {
        Timber.tag("PushMessagingWorker")
            .d("Push notification received")

        // Each pair keeps its stored value type, so bundleOf can place it; the collapse key entry
        // is included.
        val data = inputData.keyValueMap.map { (key, value) -> key to value }
        listener(bundleOf(*data.toTypedArray()))
        return Result.success()
    }

    companion object {
        var listener: (Bundle) -> Unit = { /* default does nothing */ }
    }
}
