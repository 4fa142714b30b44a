/*
 * Implements the debug menu navigator, but openNotificationBuilder has an empty body, so calling
 * it does nothing.
 */
package com.torleno.islearn.domain.debugMenu

import android.content.Context
import com.torleno.islearn.feature_account_impl.debug.IDebugMenuNavigator

class DebugMenuNavigator(
    private val applicationContext: Context
) : IDebugMenuNavigator {

    override fun openNotificationBuilder() {
    }

}
