/*
 * Tab types for the catalog; CatalogTabsState falls back to COURSES when no tab is selected.
 */
package com.torleno.islearn.content_list_impl.presentation

enum class CatalogFilter {
    COURSES,
    MEETINGS
}
