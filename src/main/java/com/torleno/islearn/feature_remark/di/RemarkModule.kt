/*
 * Supplies the remark feature's hand-built bindings: fresh default states for the test list and
 * the player, a WebPageLoader, a JsInjector built over that loader, and a coroutine scope.
 */
package com.torleno.islearn.feature_remark.di

import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_remark.presentation.list.TestListState
import com.torleno.islearn.feature_remark.presentation.player.PlayerState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

@Module
internal class RemarkModule {
    /**
     * Carries no scope annotation, so each injection gets its own new state.
     */
    @Provides
    fun remarkTestListState(): TestListState = TestListState.default()

    @Provides
    fun testPlayerState(): PlayerState = PlayerState.default()

    @Provides
    fun webPageLoader(
        httpClient: OkHttpClient,
        coroutineContextProvider: CoroutineContextProvider,
        analyticsLogger: IAnalyticsLogger,
    ): WebPageLoader = WebPageLoader(httpClient, coroutineContextProvider, analyticsLogger)

    @Provides
    fun jsInjector(webPageLoader: WebPageLoader): JsInjector = JsInjector(webPageLoader)

    @Provides
    fun coroutineScope(coroutineContextProvider: CoroutineContextProvider): CoroutineScope =
        CoroutineScope(coroutineContextProvider.io + SupervisorJob())
}
