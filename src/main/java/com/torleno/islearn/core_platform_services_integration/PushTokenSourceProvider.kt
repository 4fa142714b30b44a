/*
 * Checks Play services on each get and returns a new Firebase source, or a stub whose credentials
 * are always null.
 */
package com.torleno.islearn.core_platform_services_integration

import android.content.Context
import com.torleno.islearn.core_platform_services_gms.push.FirebasePushTokenSource
import com.torleno.islearn.core_platform_services_integration.notifications.IPushTokenSourceProvider
import com.torleno.islearn.platform_services_common.IPushTokenSource
import com.torleno.islearn.platform_services_common.PlatformService
import com.torleno.islearn.platform_services_common.PushCredentials

/**
 * Firebase's token where Play services are available; no token elsewhere.
 */
class PushTokenSourceProvider : IPushTokenSourceProvider {
    override fun get(context: Context): IPushTokenSource =
        if (context.isAvailable(PlatformService.GMS)) FirebasePushTokenSource() else NoPushTokenSource

    private object NoPushTokenSource : IPushTokenSource {
        /**
         * Null here matches what the Firebase source returns when the token request fails, so
         * callers see one no-token case.
         */
        override suspend fun getCredentials(): PushCredentials? = null
    }
}
