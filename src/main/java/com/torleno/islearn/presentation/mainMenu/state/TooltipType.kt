package com.torleno.islearn.presentation.mainMenu.state

/**
 * What a tooltip over a menu item tells: that items the user had on the bottom menu moved to the more menu.
 */
enum class TooltipType {
    MOVED_TO_MORE,
}
