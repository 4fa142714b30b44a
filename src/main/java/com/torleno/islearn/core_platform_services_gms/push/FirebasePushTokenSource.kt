package com.torleno.islearn.core_platform_services_gms.push

import com.google.firebase.messaging.FirebaseMessaging
import com.torleno.islearn.platform_services_common.IPushTokenSource
import com.torleno.islearn.platform_services_common.PlatformService
import com.torleno.islearn.platform_services_common.PushCredentials
import kotlinx.coroutines.tasks.await

/**
 * The token Firebase Messaging holds for this device; null when it gives none.
 */
class FirebasePushTokenSource : IPushTokenSource {
    override suspend fun getCredentials(): PushCredentials? =
        runCatching { FirebaseMessaging.getInstance().token.await() }.getOrNull()
            ?.let { PushCredentials(PlatformService.GMS, it) }
}
