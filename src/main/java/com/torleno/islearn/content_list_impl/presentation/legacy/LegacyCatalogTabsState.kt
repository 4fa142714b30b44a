/*
 * Immutable snapshot of the legacy catalog tabs: the selected filter plus flags for catalog,
 * meetings, active filters and root level.
 */
package com.torleno.islearn.content_list_impl.presentation.legacy

import com.torleno.islearn.content_list_impl.presentation.CatalogFilter

data class LegacyCatalogTabsState(
    val selectedFilter: CatalogFilter,
    val isCatalogEnabled: Boolean,
    val isMeetingsEnabled: Boolean,
    val hasSelectedFilters: Boolean,
    val isRoot: Boolean,
) {
    companion object {
        /**
         * Starting state: courses filter, catalog on, meetings off, no filters chosen, at root.
         */
        fun default() = LegacyCatalogTabsState(
            selectedFilter = CatalogFilter.COURSES,
            isCatalogEnabled = true,
            isMeetingsEnabled = false,
            hasSelectedFilters = false,
            isRoot = true,
        )
    }
}
