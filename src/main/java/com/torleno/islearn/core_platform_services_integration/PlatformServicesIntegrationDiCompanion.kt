/*
 * Wires platform push callbacks and app-update support into the app. init installs the token and
 * notification listeners on the Firebase service and worker companions, then stores the analytics
 * logger. init must run before appUpdateHandlerProvider is first read, because its lazy
 * initializer reads the lateinit logger, which throws if unset.
 */
package com.torleno.islearn.core_platform_services_integration

import android.os.Bundle
import com.torleno.islearn.core_platform_services_integration.notifications.IPushTokenSourceProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.platform_services_common.PushCredentials

object PlatformServicesIntegrationDiCompanion {

    val pushTokenSourceProvider: IPushTokenSourceProvider = PushTokenSourceProvider()

    private lateinit var mIAnalyticsLogger: IAnalyticsLogger

    fun init(
        tokenListener: (PushCredentials) -> Unit,
        notificationsListener: (Bundle) -> Unit,
        analyticsLogger: IAnalyticsLogger,
    ) {
        subscribeToToken(tokenListener)
        subscribeToNotification(notificationsListener)
        mIAnalyticsLogger = analyticsLogger
    }

    val appUpdateHandlerProvider: IAppUpdateHandlerProvider by lazy {
        AppUpdateHandlerProvider(mIAnalyticsLogger)
    }
}
