/*
 * Names the parts of a learning-filter row that a change payload can mark for redraw.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.adapter

internal enum class ItemsDiff {

    SELECTED_ICON,

    EXPANDED_ICON,

    TITLE,

    CONTENT_ICON
}
