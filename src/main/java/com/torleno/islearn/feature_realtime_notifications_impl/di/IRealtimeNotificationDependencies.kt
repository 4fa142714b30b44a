package com.torleno.islearn.feature_realtime_notifications_impl.di

import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_realtime_notifications_impl_common.ICentrifugeConnector
import kotlinx.coroutines.flow.Flow

/**
 * What the realtime notifications take from the app. [centrifugeConnector] is asked again for each
 * connection, so that it follows the user's preferred realtime version.
 */
interface IRealtimeNotificationDependencies {
    val centrifugeConnector: ICentrifugeConnector
    val requestWrapper: RequestWrapper
    val coroutineContextProvider: CoroutineContextProvider
    val analyticsLogger: IAnalyticsLogger
    val userProvider: IUserProvider
    val foregroundFlow: Flow<Boolean>
}
