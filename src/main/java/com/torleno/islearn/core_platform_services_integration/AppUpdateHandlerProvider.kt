/*
 * Each get checks Play services on the given context and builds a new handler with its own
 * AppUpdateManager; nothing is kept between calls.
 */
package com.torleno.islearn.core_platform_services_integration

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.torleno.islearn.core_platform_services_gms.inAppUpdate.GmsAppUpdateHandler
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.platform_services_common.PlatformService
import com.torleno.islearn.platform_services_common.inAppUpdate.AppUpdateState
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler
import kotlinx.coroutines.flow.flowOf

/**
 * Google Play's in-app update where Play services are available; no update elsewhere.
 */
class AppUpdateHandlerProvider(private val analyticsLogger: IAnalyticsLogger) : IAppUpdateHandlerProvider {
    override fun get(context: Context): IAppUpdateHandler =
        if (context.isAvailable(PlatformService.GMS)) {
            GmsAppUpdateHandler(AppUpdateManagerFactory.create(context), context, analyticsLogger)
        } else {
            NoAppUpdateHandler
        }

    /**
     * Answers every query as if no update exists.
     */
    private object NoAppUpdateHandler : IAppUpdateHandler {
        override suspend fun isUpdateAvailable() = false
        override suspend fun getNewVersionCode() = 0
        /**
         * Emits one CANCELLED and completes, the same ending the Play handler gives when its flow
         * cannot start.
         */
        override fun startUpdate() = flowOf(AppUpdateState.CANCELLED)
        override suspend fun installUpdate() = false
    }
}
