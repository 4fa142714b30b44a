/*
 * Immutable main-menu snapshot: the selected item, per-item tooltips, main and more item lists,
 * and items removed from the main menu.
 */
package com.torleno.islearn.presentation.mainMenu.state

import com.torleno.islearn.ui.mainMenu.bottomMenu.BottomMenuItem

data class MainMenuState(
    val currentMenuItem: MenuItemType?,
    val tooltipState: Map<MenuItemType, TooltipType>,
    val menuItemsViewData: MenuItemsViewData,
    val removedFromMainMenu: List<MenuItemType>,
) {
    val mainItems get() = menuItemsViewData.mainTypes
    val moreItems get() = menuItemsViewData.moreTypes
    /**
     * Rebuilt on each access; marks an item selected only when its type equals currentMenuItem, so
     * null selects none.
     */
    val menuItems
        get() = menuItemsViewData.main.map {
            BottomMenuItem(
                it.type,
                it.badge,
                it.type == currentMenuItem,
            )
        }

    fun isMenuVisible(): Boolean {
        // Hidden only when MORE is the sole main item, e.g. [MORE] gives false, while an empty
        // list gives true.
        return !(mainItems.size == 1 && mainItems.firstOrNull() == MenuItemType.MORE)
    }

    companion object {
        fun default() = MainMenuState(
            currentMenuItem = null,
            tooltipState = emptyMap(),
            menuItemsViewData = MenuItemsViewData(emptyList(), emptyList()),
            removedFromMainMenu = emptyList(),
        )
    }
}
