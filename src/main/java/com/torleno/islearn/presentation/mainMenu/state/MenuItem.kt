/*
 * Pairs a menu item type with its badge; from gives a badge-less item.
 */
package com.torleno.islearn.presentation.mainMenu.state

data class MenuItem(
    val type: MenuItemType,
    val badge: MenuBadge,
) {
    companion object {
        fun from(type: MenuItemType) = MenuItem(type, badge = MenuBadge.Hidden)
    }
}
