/*
 * Creates a LocalStatisticsStorage over the companion's shared boxStore, returning a fresh
 * instance per invocation.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.progress.LocalStatisticsStorage

internal object LocalStatisticsStorageFactory : () -> LocalStatisticsStorage {

    override fun invoke(): LocalStatisticsStorage {
        val boxStore = ApplicationDICompanion.boxStore

        return LocalStatisticsStorage(boxStore)
    }
}
