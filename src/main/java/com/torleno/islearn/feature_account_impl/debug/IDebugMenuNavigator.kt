/*
 * Declares one navigation call, openNotificationBuilder, taking no arguments.
 */
package com.torleno.islearn.feature_account_impl.debug

interface IDebugMenuNavigator {
    fun openNotificationBuilder()
}
