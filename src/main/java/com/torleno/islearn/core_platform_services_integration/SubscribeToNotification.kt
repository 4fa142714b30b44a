/*
 * Routes push payload bundles to the listener by replacing the worker's shared static callback.
 */
package com.torleno.islearn.core_platform_services_integration

import android.os.Bundle
import com.torleno.islearn.core_platform_services_gms.push.FirebasePushMessagingWorker

fun subscribeToNotification(listener: (Bundle) -> Unit) {
    FirebasePushMessagingWorker.listener = listener
}
