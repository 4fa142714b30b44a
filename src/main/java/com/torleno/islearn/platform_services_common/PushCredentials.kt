package com.torleno.islearn.platform_services_common

/**
 * The push token that a platform's push service gave this device.
 */
data class PushCredentials(
    val platformService: PlatformService,
    val token: String,
)
