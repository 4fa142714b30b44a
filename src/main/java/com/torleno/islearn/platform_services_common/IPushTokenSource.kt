package com.torleno.islearn.platform_services_common

/**
 * The device's current push token; null where no push service gives one.
 */
interface IPushTokenSource {
    suspend fun getCredentials(): PushCredentials?
}
