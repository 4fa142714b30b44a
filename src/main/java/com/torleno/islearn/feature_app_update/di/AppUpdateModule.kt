/*
 * Supplies the app-update feature's state, preferences storage, clock, coroutine scope and handler
 * to Dagger. None of the providers is scoped, so the state, date provider and scope are built anew
 * on every injection.
 */
package com.torleno.islearn.feature_app_update.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_app_update.presentation.AppUpdateState
import com.torleno.islearn.feature_app_update.presentation.feature.AppUpdateFeatureHandlerProvider
import com.torleno.islearn.feature_app_update.presentation.feature.IAppUpdateFeatureHandler
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Declared at top level so the delegate yields a single DataStore per process for this file name.
 */
private val Context.appUpdateDataStore: DataStore<Preferences> by preferencesDataStore(name = "appUpdateDataStore")

@Module
class AppUpdateModule {
    // Reads the toggle once per injection, so a later toggle change doesn't reach a state that was
    // already built.
    @Provides
    fun provideAppUpdateState(emptyListImageFeatureToggle: IEmptyListImageFeatureToggle) =
        AppUpdateState(isImageVisible = emptyListImageFeatureToggle.isEnabled)

    @Provides
    fun provideDataStore(context: Context): DataStore<Preferences> = context.appUpdateDataStore

    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    // SupervisorJob keeps one failed child from cancelling its siblings, and children run on the
    // main thread unless they switch dispatcher.
    @Provides
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Provides
    fun provideAppUpdateFeatureHandler(provider: AppUpdateFeatureHandlerProvider): IAppUpdateFeatureHandler = provider.get()
}
