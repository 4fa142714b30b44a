/*
 * Names the parts of a period row that a payload-driven rebind redraws.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period

internal enum class ItemsDiff {
    SELECTED_ICON, START_DATE, END_DATE
}
