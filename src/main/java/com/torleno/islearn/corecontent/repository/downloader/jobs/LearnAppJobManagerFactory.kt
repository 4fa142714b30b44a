/*
 * Builds a job manager when invoked as a no-argument function. The manager is configured with at
 * most one consumer and a load factor of 1, so queued jobs run one at a time.
 */
package com.torleno.islearn.corecontent.repository.downloader.jobs

import android.content.Context
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.config.Configuration
import kotlin.jvm.functions.Function0

class LearnAppJobManagerFactory(private val context: Context) : Function0<JobManager> {
    override fun invoke(): JobManager {
        return JobManager(buildConfiguration(context))
    }

    private fun buildConfiguration(context: Context): Configuration {
        return Configuration.Builder(context)
                .maxConsumerCount(1)
                .loadFactor(1)
                .build()
    }
}
