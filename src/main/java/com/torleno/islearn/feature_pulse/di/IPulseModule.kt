/*
 * Dagger bindings the pulse component needs beyond its dependencies: a default PulseState, a
 * WebPageLoader, a JsInjector built on that loader, and a coroutine scope. None of these methods
 * carries a scope annotation, so each injection gets a new object.
 */
package com.torleno.islearn.feature_pulse.di

import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_pulse.presentation.PulseState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

@Module
class IPulseModule {
    @Provides
    fun providePulseState(): PulseState = PulseState.default()

    @Provides
    fun provideWebPageLoader(
        httpClient: OkHttpClient,
        coroutineContextProvider: CoroutineContextProvider,
        analyticsLogger: IAnalyticsLogger,
    ): WebPageLoader = WebPageLoader(httpClient, coroutineContextProvider, analyticsLogger)

    @Provides
    fun provideJsInjector(webPageLoader: WebPageLoader): JsInjector = JsInjector(webPageLoader)

    @Provides
    fun coroutineScope(coroutineContextProvider: CoroutineContextProvider): CoroutineScope =
        CoroutineScope(coroutineContextProvider.io + SupervisorJob())
}
