package com.torleno.islearn.core_ui_kit.compose.tagComponent

/**
 * Enumeration of display types for the tag
 *
 * @property DEFAULT default
 * @property SUCCESS success
 * @property CRITICAL in danger zone
 */
enum class TagType {
    /**
     * Sets the tone; ignored by SECONDARY style and by PRIMARY text colour.
     */
    DEFAULT,
    SUCCESS,
    CRITICAL
}
