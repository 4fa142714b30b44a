/*
 * Supplies the feature's coroutine setup: the default CoroutineContextProvider, and a
 * CoroutineScope on its IO dispatcher.
 */
package com.torleno.islearn.feature_push_notifications_impl.di

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class PushNotificationsModule {

    @Provides
    fun provideCoroutineContextProvider(): CoroutineContextProvider = CoroutineContextProvider.default()

    /**
     * Each call makes a new SupervisorJob, so a failing coroutine does not cancel others launched
     * in the same scope.
     */
    @Provides
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineContextProvider.default().io)
}
