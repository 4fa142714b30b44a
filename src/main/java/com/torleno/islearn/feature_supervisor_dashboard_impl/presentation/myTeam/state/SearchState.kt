package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

/**
 * The search over the whole team: its query and the rows it finds.
 */
data class SearchState(
    val query: String,
    val searchItemsList: List<MyTeamItem>,
)

/**
 * The root's toolbar: the team's title, or, in a department, its name above the path to it.
 */
sealed interface ToolbarType {
    object Standard : ToolbarType
    data class Fixed(val departmentName: String, val breadCrumbs: String) : ToolbarType
}
