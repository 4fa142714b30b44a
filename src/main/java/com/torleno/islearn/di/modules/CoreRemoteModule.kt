/*
 * Wires network plumbing. One NetworkStateObservable built from the application context feeds one
 * NetworkStateProvider, and both live once per feature scope, as does the OkHttp client.
 * RequestWrapper is unscoped and combines the shared state provider with analytics, a user
 * repository and a coroutine context.
 */
package com.torleno.islearn.di.modules

import android.content.Context
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.NetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import dagger.Module
import dagger.Provides
import ispring.islearn.core_dagger2.FeatureScope
import okhttp3.OkHttpClient

@Module
class CoreRemoteModule {

    @Provides
    @FeatureScope
    fun networkStateObservable(applicationContext: Context): NetworkStateObservable = NetworkStateObservable(applicationContext)

    @Provides
    @FeatureScope
    fun networkStateProvider(
        networkStateObservable: NetworkStateObservable,
    ): INetworkStateProvider = NetworkStateProvider(networkStateObservable)

    /**
     * Scoped, so every consumer in the feature scope shares the single client built by the
     * factory.
     */
    @Provides
    @FeatureScope
    fun httpClient(
        applicationContext: Context,
    ): OkHttpClient = OkHttpClientFactory.getOkHttpClient(applicationContext)

    /**
     * Each injection gets a new wrapper. The user repository and coroutine context are fetched
     * from ILoginComponent.get() and CoroutineContextProvider.default() when this runs, not
     * injected. The login component must therefore be reachable at that moment.
     */
    @Provides
    fun requestWrapper(
        networkStateProvider: INetworkStateProvider,
        analyticsLogger: IAnalyticsLogger,
    ): RequestWrapper = RequestWrapper(
        networkStateProvider,
        analyticsLogger,
        ILoginComponent.get().userRepository,
        CoroutineContextProvider.default(),
    )
}
