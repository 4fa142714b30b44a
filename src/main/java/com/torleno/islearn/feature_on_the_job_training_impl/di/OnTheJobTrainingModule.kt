/*
 * Dagger module that builds the feature's screen states, its preferences DataStore, a long-lived
 * coroutine scope and the web page loading chain. No provider carries a scope annotation, so
 * Dagger calls it again on each injection and every consumer gets a fresh object; the DataStore is
 * the exception, since it comes from one file-level delegate.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport.SessionReportState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionViewState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/**
 * The file-level delegate keeps one DataStore for this file name for the whole process, and the
 * DataStore library rejects two active instances on the same file.
 */
private val Context.onTheJobTrainingDataStore by preferencesDataStore(
    name = "onTheJobTrainingDataStore",
)

@Module
internal class OnTheJobTrainingModule {

    /** The session list opens on the reviewer's tab for an observer. */
    @Provides
    fun provideOnTheJobTrainingState(userProvider: IUserProvider): OnTheJobTrainingState =
        OnTheJobTrainingState.default(userProvider.user.isJobTrainingObserver)

    @Provides
    fun provideDataStore(context: Context): DataStore<Preferences> = context.onTheJobTrainingDataStore

    /** Work that outlives the screens, such as sending a session's result. */
    @Provides
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Provides
    fun provideSessionCreationState(): SessionCreationState = SessionCreationState.default()

    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    @Provides
    fun provideSessionViewState(): SessionViewState = SessionViewState.default()

    @Provides
    fun provideSessionReportState(): SessionReportState = SessionReportState.default()

    @Provides
    fun provideWebPageLoader(
        httpClient: OkHttpClient,
        coroutineContextProvider: CoroutineContextProvider,
        analyticsLogger: IAnalyticsLogger,
    ): WebPageLoader = WebPageLoader(httpClient, coroutineContextProvider, analyticsLogger)

    // Each JsInjector gets its own WebPageLoader, since the loader provider is unscoped too.
    @Provides
    fun provideJsInjector(webPageLoader: WebPageLoader): JsInjector = JsInjector(webPageLoader)
}
