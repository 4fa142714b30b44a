/*
 * Lists what the host must supply when it calls IAwardsComponent.init. Dagger turns each property
 * into a binding inside the feature graph, so modules can take these types as parameters. For
 * example, httpClient fills the OkHttpClient parameter of AwardsModule.webPageLoader.
 */
package com.torleno.islearn.feature_awards_impl.di

import android.content.Context
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import io.objectbox.BoxStore
import okhttp3.OkHttpClient

interface IAwardsDependencies {
    val applicationContext: Context

    val mainMenuItemsNavigator: IMainMenuItemsNavigator
    val featureNavigator: IBaseNavigator

    /**
     * Passed to WebPageLoader through AwardsModule.webPageLoader.
     */
    val httpClient: OkHttpClient
    val requestWrapper: RequestWrapper
    val userProvider: IUserProvider

    /**
     * Its io context runs the CoroutineScope that AwardsModule provides, and it is also passed to
     * WebPageLoader.
     */
    val coroutineContextProvider: CoroutineContextProvider
    /**
     * Passed to WebPageLoader by AwardsModule.
     */
    val analyticsLogger: IAnalyticsLogger

    val boxStore: BoxStore
    val webviewInitializer: IWebviewInitializer
    val networkStateObservable: NetworkStateObservable
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
}
