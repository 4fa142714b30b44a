/*
 * Navigation for the password change flow: back, plus opening the main menu.
 */
package com.torleno.islearn.feature_password_change_impl.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator

interface IPasswordChangeNavigator : IBaseBackNavigator {
    fun openMainMenu()
}
