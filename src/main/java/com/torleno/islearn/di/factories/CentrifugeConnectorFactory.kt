/*
 * Chooses which realtime notification connector a user gets, based on the version preferred in
 * that user's features. Both connectors are built on first use through uiLazy and then kept for
 * the factory's lifetime. They share one coroutine scope, the injected analytics logger and the
 * debug logger taken from IRealtimeNotificationComponent.
 */
package com.torleno.islearn.di.factories

import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.RealtimeNotificationsVersion
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationComponent
import com.torleno.islearn.feature_realtime_notifications_impl_common.ICentrifugeConnector
import com.torleno.islearn.feature_realtime_notifications_impl_v3.CentrifugeConnectorV3
import com.torleno.islearn.feature_realtime_notifications_v2.CentrifugeConnectorV2

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

@FeatureScope
class CentrifugeConnectorFactory
@Inject constructor(coroutineContextProvider: CoroutineContextProvider, val analyticsLogger: IAnalyticsLogger) {

    // Created once per factory, so the V2 and V3 connectors run their coroutines in the same scope
    // on the default context.
    private val mCoroutineScope = CoroutineScope(coroutineContextProvider.default)

    private val mV2 by uiLazy {
        CentrifugeConnectorV2(
            mCoroutineScope, analyticsLogger, IRealtimeNotificationComponent.get().centrifugeDebugLogger
        )
    }

    private val mV3 by uiLazy {
        CentrifugeConnectorV3(
            mCoroutineScope, analyticsLogger, IRealtimeNotificationComponent.get().centrifugeDebugLogger
        )
    }

    fun get(userProvider: IUserProvider): ICentrifugeConnector {
        // Only V_3 selects the V3 connector, and every other version value falls back to V2.
        // Switching versions between calls returns the other cached instance and leaves the
        // previous one as it is.
        return when (userProvider.features.preferredRealtimeVersion) {
            RealtimeNotificationsVersion.V_3 -> mV3
            else -> mV2
        }
    }
}
