/*
 * Enumerates six button styles, two of them marked for use on color.
 */
package com.torleno.islearn.core_ui_kit.compose.buttonComponent

enum class ButtonStyle {
    PRIMARY,
    COMPLEMENTARY,
    TERTIARY,
    SECONDARY,
    SECONDARY_ON_COLOR,
    TERTIARY_ON_COLOR
}
