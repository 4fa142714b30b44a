/*
 * Kinds of department change; DepartmentViewHolder rebinds only the matching part for each.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

internal enum class DepartmentDiff : MyTeamItemDiff {
    NAME,
    TYPE,
    ATTENTIONS,
    SUPERVISOR,
    STATUS
}
