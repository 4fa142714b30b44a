/*
 * Lists what the host must supply to build ISupervisorRequestsComponent. Because this interface is
 * the component's dependencies entry, each property becomes an object that the feature's modules
 * and injected fragments can request from the graph.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorRequestsSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator

interface ISupervisorRequestsDependencies {
    val applicationContext: Context
    val coroutineContextProvider: CoroutineContextProvider
    /**
     * Implementations must override this exact property name, while Dagger binds it by its type
     * ISupervisorRequestsNavigator.
     */
    val featureNavigator_5: ISupervisorRequestsNavigator
    val supervisorRequestsSettings: ISupervisorRequestsSettings
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val userProvider: IUserProvider
    val analyticsLogger: IAnalyticsLogger
    val networkStateProvider: INetworkStateProvider
}
