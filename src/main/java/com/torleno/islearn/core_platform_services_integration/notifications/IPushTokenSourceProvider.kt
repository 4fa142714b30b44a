/*
 * Gives the push token source that fits the platform services of a context.
 */
package com.torleno.islearn.core_platform_services_integration.notifications

import android.content.Context
import com.torleno.islearn.platform_services_common.IPushTokenSource

interface IPushTokenSourceProvider {
    fun get(context: Context): IPushTokenSource
}
