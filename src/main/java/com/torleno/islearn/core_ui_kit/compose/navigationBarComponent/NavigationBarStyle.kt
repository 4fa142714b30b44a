package com.torleno.islearn.core_ui_kit.compose.navigationBarComponent

/**
 * LIGHT is for a light page; DARK and ON_COLOR put light icons and text on a dark or coloured
 * background, ON_COLOR also circling each icon.
 */
enum class NavigationBarStyle {
    LIGHT,
    DARK,
    ON_COLOR,
}
