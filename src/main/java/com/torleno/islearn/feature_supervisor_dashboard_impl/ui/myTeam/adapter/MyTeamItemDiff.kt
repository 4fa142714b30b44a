package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

/**
 * One changed part of a dashboard row, handed to its holder for a partial rebind.
 */
interface MyTeamItemDiff

/** The filter chips of the filters row changed. */
object FiltersDiff : MyTeamItemDiff

/** The progress of the diagram row changed. */
object DiagramDiff : MyTeamItemDiff

/** The name or the learner count of a department header changed. */
object DepartmentHeaderDiff : MyTeamItemDiff
