/*
 * Supplies basic helpers for the content feature: a current-date provider, a Gson, one
 * feature-scoped command queue keyed by sync type, and an IO coroutine scope.
 */
package com.torleno.islearn.corecontent.di

import com.google.gson.Gson
import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.corecontent.repository.SyncType
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider

import dagger.Module
import dagger.Provides

import ispring.islearn.core_dagger2.FeatureScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class CoreContentModule {

    @Provides
    fun dateProvider(): IThreeTenDateProvider {
        return SimpleThreeTenCurrentDateProvider()
    }

    @Provides
    fun gson(): Gson {
        return Gson()
    }

    /**
     * FeatureScope keeps one CommandProcessor per scoped component, so every injector shares its
     * queue; the other providers here create a new object on each injection.
     */
    @Provides
    @FeatureScope
    fun commandProcessor(): CommandProcessor<SyncType> {
        return CommandProcessor()
    }

    @Provides
    fun coroutineScope(
        coroutineContextProvider: CoroutineContextProvider
    ): CoroutineScope {
        // With SupervisorJob, one failed child does not cancel its siblings or the scope.
        return CoroutineScope(SupervisorJob() + coroutineContextProvider.io)
    }
}
