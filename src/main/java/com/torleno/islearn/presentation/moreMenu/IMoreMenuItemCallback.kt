/*
 * Receives clicks on the more menu's item rows and its profile row.
 */
package com.torleno.islearn.presentation.moreMenu

import com.torleno.islearn.presentation.mainMenu.state.MenuItemType

interface IMoreMenuItemCallback {
    fun onMenuItemClick(type: MenuItemType)

    fun onProfileClick()
}
