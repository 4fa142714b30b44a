/*
 * Names the item fields whose change triggers a partial rebind of a supervisor row.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.supervisor.adapter

internal enum class SupervisorFilterDiff {
    NAME, SELECTED_STATE, AVATAR, JOB_TITLE
}
