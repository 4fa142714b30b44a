/*
 * Pairs a tab's type value with the count and selection state ITabItem requires.
 */
package com.torleno.islearn.coreui.tabs

data class TabItem<T> (
    val type: T,
    override val count: Int? = null,
    override val isSelected: Boolean,
) : ITabItem
