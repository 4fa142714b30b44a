/*
 * A snapshot of the catalog tab bar: the selected tab, which tabs are enabled, whether filters are
 * applied and whether the list is at the root.
 */
package com.torleno.islearn.contentlist.presentation

data class CatalogTabsState(
        val selectedFilter: CatalogFilter,
        val isCatalogEnabled: Boolean,
        val isMeetingsEnabled: Boolean,
        val hasSelectedFilters: Boolean,
        val isRoot: Boolean,
) {
    companion object {
        /**
         * Starts at the root on the courses tab, with meetings disabled and no filters.
         */
        fun default(): CatalogTabsState = CatalogTabsState(
                selectedFilter = CatalogFilter.COURSES,
                isCatalogEnabled = true,
                isMeetingsEnabled = false,
                hasSelectedFilters = false,
                isRoot = true,
        )
    }
}
