/*
 * Immutable snapshot of one learner's profile: identity and job text, last online time, user
 * fields, content list, a main supervisor plus co-supervisors, leave status and an awards flag.
 * The nullable and list fields allow a record with no supervisor, no leave status or no content.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner

import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import org.threeten.bp.ZonedDateTime

data class LearnerDetails(
    val fullName: String,
    val jobTitle: String,
    val departmentName: String,
    val lastOnlineDate: ZonedDateTime?,
    val fields: List<UserField>,
    val content: List<LearnerContent>,
    val supervisor: Supervisor?,
    val coSupervisors: List<Supervisor>,
    val leaveStatus: UserLeaveStatus?,
    val hasAwards: Boolean,
) {
    companion object {
        /**
         * Builds a blank placeholder with empty strings, null optionals, empty lists and hasAwards
         * false, so a holder has a value before any real data arrives.
         */
        fun default() = LearnerDetails(
            fullName = "",
            jobTitle = "",
            departmentName = "",
            lastOnlineDate = null,
            fields = emptyList(),
            content = emptyList(),
            supervisor = null,
            coSupervisors = emptyList(),
            leaveStatus = null,
            hasAwards = false,
        )
    }
}
