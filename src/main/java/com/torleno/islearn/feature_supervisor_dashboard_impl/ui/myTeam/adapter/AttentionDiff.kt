/*
 * Lists the kinds of attention-item change, each passed on as a MyTeamItemDiff.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

internal enum class AttentionDiff : MyTeamItemDiff {
    LIST, SELECTED_COUNT, COUNT, IMAGE
}
