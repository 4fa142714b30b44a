/*
 * Declares, as read-only properties, the services that on-the-job training code takes from the
 * rest of the app: navigation, networking, storage, threading, the signed-in user and analytics.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_on_the_job_training_api.ISessionListUpdater
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator
import io.objectbox.BoxStore
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient

internal interface IOnTheJobTrainingDependencies {
    val onTheJobTrainingNavigator: IOnTheJobTrainingNavigator
    /**
     * Its type comes from the feature's public API package, not from this implementation package.
     */
    val dashboardSessionListUpdater: ISessionListUpdater
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val httpClient: OkHttpClient
    val foregroundFlow: Flow<Boolean>
    val coroutineContextProvider: CoroutineContextProvider
    val applicationContext: Context
    /**
     * NetworkStateObservable is the type that OfflineSessionRequestAutoSender's constructor takes.
     */
    val networkStateObservable: NetworkStateObservable
    val webviewInitializer: IWebviewInitializer
    val userProvider: IUserProvider
    val analyticsLogger: IAnalyticsLogger
    val networkStateProvider: INetworkStateProvider
    /**
     * ObjectBox database handle, supplied from outside rather than built here.
     */
    val boxStore: BoxStore
}
