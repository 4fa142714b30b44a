/*
 * The navigation contract for this feature, which adds a route to the main menu.
 */
package com.torleno.islearn.feature_remark.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator

interface IRemarkNavigator : IBaseNavigator {
    fun openMainMenu()
}
