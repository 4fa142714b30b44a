package com.torleno.islearn.coreui.tabs

/**
 * A tab of a DynamicTabAdapter; a null count hides its counter.
 */
interface ITabItem {
    val count: Int?
    val isSelected: Boolean
}
