/*
 * Declares what the services feature needs from its host, from navigation, link handling and
 * analytics to coroutine contexts, network state, the current user and an ObjectBox store.
 */
package com.torleno.islearn.feature_services_impl.di

import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import io.objectbox.BoxStore

/**
 * Every property is read-only, so the feature can use these objects but never replace them.
 */
interface IServicesDependencies {
    val analyticsLogger: IAnalyticsLogger
    val featureNavigator: IBaseBackNavigator
    val linkHandler: ILinkHandler
    val coroutineContextProvider: CoroutineContextProvider
    val networkStateProvider: INetworkStateProvider
    val userProvider: IUserProvider
    val boxStore: BoxStore
}
