/*
 * Lists what the calendar sync component takes from outside. Each property is a binding its
 * classes can inject, such as the network state and analytics logger that CalendarSyncGateway uses
 * and the coroutine contexts the use cases use.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle

/**
 * What the calendar sync takes from the app.
 */
interface ICalendarSyncDependencies {
    val applicationContext: Context
    val userProvider: IUserProvider
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val coroutineContextProvider: CoroutineContextProvider
    val networkStateProvider: INetworkStateProvider
    val analyticsLogger: IAnalyticsLogger
}
