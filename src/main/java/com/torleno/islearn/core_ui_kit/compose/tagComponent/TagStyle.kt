package com.torleno.islearn.core_ui_kit.compose.tagComponent

/**
 * Enumeration of color modes for the tag
 *
 * @property PRIMARY primary color mode
 * @property DEFAULT default color mode
 * @property GHOST ghost color mode
 * @property SECONDARY secondary color mode
 */
enum class TagStyle {
    PRIMARY,
    DEFAULT,
    GHOST,
    /**
     * The only style that draws a border and ignores the type.
     */
    SECONDARY
}
