/*
 * Routes new GMS push tokens to the listener by replacing the messaging service's shared static
 * callback.
 */
package com.torleno.islearn.core_platform_services_integration

import com.torleno.islearn.core_platform_services_gms.push.FirebasePushMessagingService
import com.torleno.islearn.platform_services_common.PushCredentials

fun subscribeToToken(listener: (PushCredentials) -> Unit) {
    FirebasePushMessagingService.tokenListener = listener
}
