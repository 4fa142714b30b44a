/*
 * Dagger module that builds the birthday feature's local objects. These are the initial screen and
 * greeting-card states, the current-date source, the DataStore, a background coroutine scope and
 * the web page loader that JsInjector wraps. None of the providers has a scope annotation, so
 * Dagger calls each one again for every injection that asks for its type.
 */
package com.torleno.islearn.feature_birthdays_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.DateTypeProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysState
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.GreetingCardState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/**
 * The delegate keeps a single DataStore per process for this file name, and opening another
 * DataStore on the same file elsewhere fails at runtime.
 */
internal val Context.birthdayDataStore: DataStore<Preferences> by preferencesDataStore(name = "birthdayDataStore")

@Module
class BirthdaysModule {

    // Being unscoped, every injection point gets its own fresh default state instead of a shared
    // one.
    @Provides
    fun provideState(): BirthdaysState = BirthdaysState.default()

    @Provides
    fun provideGreetingCardState(): GreetingCardState = GreetingCardState.default()

    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    // Receives the SimpleThreeTenCurrentDateProvider bound just above through
    // IThreeTenDateProvider.
    @Provides
    fun provideDateTypeProvider(dateProvider: IThreeTenDateProvider): DateTypeProvider = DateTypeProvider(dateProvider)

    @Provides
    fun provideDataStore(context: Context): DataStore<Preferences> = context.birthdayDataStore

    // SupervisorJob stops one failed child coroutine from cancelling its siblings in the scope.
    // The scope runs on the io context, and a new one is made on every injection.
    @Provides
    fun provideCoroutineScope(coroutineContextProvider: CoroutineContextProvider): CoroutineScope =
        CoroutineScope(coroutineContextProvider.io + SupervisorJob())

    @Provides
    fun provideWebPageLoader(
        httpClient: OkHttpClient,
        coroutineContextProvider: CoroutineContextProvider,
        analyticsLogger: IAnalyticsLogger,
    ): WebPageLoader = WebPageLoader(httpClient, coroutineContextProvider, analyticsLogger)

    // JsInjector is built on the WebPageLoader from the provider above, which shares the
    // OkHttpClient and analytics logger.
    @Provides
    fun provideJsInjector(webPageLoader: WebPageLoader): JsInjector = JsInjector(webPageLoader)
}
