/*
 * Lists the objects the pulse feature takes from outside itself, as nine read-only properties.
 * Every one is declared non-null, so an implementation must supply a value for each.
 */
package com.torleno.islearn.feature_pulse.di

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger

import okhttp3.OkHttpClient

interface IPulseDependencies {
    val userProvider: IUserProvider

    val coroutineContextProvider: CoroutineContextProvider

    val analyticsLogger: IAnalyticsLogger

    val aBTestingEventLogger: IABTestingEventLogger

    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    val httpClient: OkHttpClient

    /**
     * Matches the RequestWrapper type that the PulseGateway constructor takes.
     */
    val requestWrapper: RequestWrapper

    val featureNavigator: IBaseNavigator

    val webviewInitializer: IWebviewInitializer
}
