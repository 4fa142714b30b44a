/*
 * Lists what the analytics feature needs from the host app: an ObjectBox store, user state,
 * network state, a logger, the app context and a foreground flag.
 */
package com.torleno.islearn.feature_analytics_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import io.objectbox.BoxStore
import kotlinx.coroutines.flow.Flow

interface IAnalyticsDependencies {
    val boxStore: BoxStore
    val userProvider: IUserProvider
    val networkStateProvider: INetworkStateProvider
    val analyticsLogger: IAnalyticsLogger

    /** Whether the app is in the foreground. */
    val foregroundFlow: Flow<Boolean>
    val context: Context
}
