/*
 * Lists learner row parts a MyTeamItemDiff can flag for partial rebinding.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

enum class LearnerDiff : MyTeamItemDiff {
    AVATAR, NAME, DEPARTMENT_BREAD_CRUMBS, JOB_TITLE, STATUS, ATTENTIONS, SUPERVISOR
}
