/*
 * Opens the main menu, optionally on a given item; null is allowed.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.core_navigation.MainMenuItem

interface IMenuNavigator {
    fun openMainMenu(menuItem: MainMenuItem?)
}
