/*
 * Enumerates the three sizes a button can be given.
 */
package com.torleno.islearn.core_ui_kit.compose.buttonComponent

enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE
}
