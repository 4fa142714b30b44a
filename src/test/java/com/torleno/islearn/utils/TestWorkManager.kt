package com.torleno.islearn.utils

import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import java.util.concurrent.Executors

/**
 * WorkManager as the app sets it up (LearnWorkerFactory): the parts' own worker factories first, then
 * WorkManager's default, which builds the other workers by reflection. It is set up once for the whole run;
 * a factory reads the components of the test that runs.
 */
object TestWorkManager {
    private val factories = DelegatingWorkerFactory()
    private val added = mutableSetOf<Class<*>>()

    fun init(context: Context, factory: WorkerFactory? = null) {
        if (factory != null && added.add(factory.javaClass)) factories.addFactory(factory)
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(
                context,
                Configuration.Builder().setWorkerFactory(factories).setExecutor(Executors.newSingleThreadExecutor()).build()
            )
        }
    }
}
