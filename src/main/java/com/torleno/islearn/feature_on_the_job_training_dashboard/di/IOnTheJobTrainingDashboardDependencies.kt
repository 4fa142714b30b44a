/*
 * Lists the services the on-the-job training dashboard feature takes from its host: coroutine
 * contexts, the current user, the application Context, navigation, analytics, the empty-list image
 * toggle, gateway mapping, network state and dashboard syncing. An implementation must supply each
 * of these before the feature's dependency graph can be built.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_on_the_job_training_dashboard.navigation.IDashboardNavigator
import com.torleno.islearn.feature_supervisor_dashboard_api.IDashboardSynchronizer
import com.torleno.islearn.feature_supervisor_dashboard_api.IGatewayMapper

interface IOnTheJobTrainingDashboardDependencies {
    val coroutineContextProvider: CoroutineContextProvider
    val userProvider: IUserProvider
    val applicationContext: Context
    val onTheJobTrainingDashboardNavigator: IDashboardNavigator
    val analyticsLogger: IAnalyticsLogger
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val gatewayMapper: IGatewayMapper
    val networkStateProvider: INetworkStateProvider
    val dashboardSynchronizer: IDashboardSynchronizer
}
