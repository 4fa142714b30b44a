/*
 * Navigation contract for the account flow; both destinations take the account URL.
 */
package com.torleno.islearn.feature_account_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator

interface IAccountNavigator : IBaseNavigator {
    fun openMainMenu(accountUrl: String)
    fun openTermsOfUse(accountUrl: String)
}
