/*
 * Immutable state of the catalog tabs, holding whether filters are applied and whether the screen
 * is the root.
 */
package com.torleno.islearn.content_list_impl.presentation

import com.torleno.islearn.coreui.tabs.TabItem

data class CatalogTabsState(
    val hasSelectedFilters: Boolean,
    val items: List<TabItem<CatalogFilter>>,
    val isRoot: Boolean
) {

    /**
     * The first selected tab wins, so the state from default(), which has no items, reports
     * COURSES.
     */
    val selectedFilter: CatalogFilter
        get() = items
        .firstOrNull { it.isSelected }
        ?.type
        ?: CatalogFilter.COURSES

    companion object {
        fun default(): CatalogTabsState {
            return CatalogTabsState(
                hasSelectedFilters = false,
                items = emptyList(),
                isRoot = true
            )
        }
    }
}
