/*
 * Holds the main and more menu item lists, and maps each list to its item types again on every
 * read.
 */
package com.torleno.islearn.presentation.mainMenu.state

data class MenuItemsViewData(
    val main: List<MenuItem>,
    val more: List<MenuItem>,
) {
    val mainTypes: List<MenuItemType>
        get() = main.map(MenuItem::type)

    val moreTypes: List<MenuItemType>
        get() = more.map(MenuItem::type)

}
