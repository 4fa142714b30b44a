/*
 * Names the parts of a Sort row that LearnersDiffUtil reports as changed.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

enum class SortDiff : MyTeamItemDiff {
    LEARNER_COUNT,
    SORT_TYPE
}
