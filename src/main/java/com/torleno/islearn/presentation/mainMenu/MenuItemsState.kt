/*
 * Menu entries to show, alongside those removed from the menu.
 */
package com.torleno.islearn.presentation.mainMenu

class MenuItemsState(
    val items: List<MenuItem>,
    val removed: List<MenuItem>
)
