package com.torleno.islearn.core_ui_kit.common

/**
 * A choice in a list where one or more items are marked as selected.
 */
data class SelectableItem<T>(
    val value: T,
    val isSelected: Boolean,
)
