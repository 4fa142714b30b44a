/*
 * Navigation contract for URL setup: open URL instructions, or the main menu for an account URL.
 */
package com.torleno.islearn.feature_account_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator

interface IUrlInitNavigator: IBaseNavigator {
    fun openUrlInstructions()
    fun openMainMenu(accountUrl: String)
}
