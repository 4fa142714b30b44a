package com.torleno.islearn.core_platform_services_integration

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.torleno.islearn.platform_services_common.PlatformService

/**
 * Whether [service] can be used on this device. This is the GMS build: HMS is never available.
 */
fun Context.isAvailable(service: PlatformService): Boolean = when (service) {
    PlatformService.GMS ->
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    PlatformService.HMS -> false
    PlatformService.NONE -> !isAvailable(PlatformService.GMS)
}
