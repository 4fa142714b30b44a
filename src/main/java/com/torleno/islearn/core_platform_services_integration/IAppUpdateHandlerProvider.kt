/*
 * Gives the in-app update handler that fits the platform services of a context.
 */
package com.torleno.islearn.core_platform_services_integration

import android.content.Context
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler

interface IAppUpdateHandlerProvider {
    fun get(context: Context): IAppUpdateHandler
}
