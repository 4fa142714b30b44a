/*
 * Sizes that TagComponent maps to padding and caption text style.
 */
package com.torleno.islearn.core_ui_kit.compose.tagComponent

enum class TagSize {
    SMALL,
    MEDIUM,
    LARGE
}
