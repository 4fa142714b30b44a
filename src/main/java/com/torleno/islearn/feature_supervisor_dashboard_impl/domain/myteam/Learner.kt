/*
 * Models a team member on the learning dashboard and the content a learner can be shown in.
 * Learner fills the BaseEmployee properties and adds an optional statistic and an optional
 * content. toEmployeeInfo narrows a learner to the EmployeeInfo shape that MyTeamEvent's course
 * and training dialogs take. LearnerContent wraps a course, a learning track or a training.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_supervisor_dashboard_api.BaseEmployee
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SupervisorId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.CourseInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.LearningTrackSummary
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingInfo

/**
 * A team member on the learning dashboard: the learning statistic over the period, or, with a
 * learning filter, the learner's state in the chosen content.
 */
data class Learner(
    val id: EmployeeId,
    override val name: String,
    override val jobTitle: String?,
    override val avatarUrl: String?,
    override val supervisorId: SupervisorId?,
    override val coSupervisorId: SupervisorId?,
    override val departmentId: DepartmentId,
    override val breadCrumbs: String,
    override val subordinationType: SubordinationType,
    val statistic: LearnerStatistic?,
    val content: LearnerContent?,
) : BaseEmployee

/**
 * Unwraps the employee id to its raw value; statistic, content, supervisor and department fields
 * are dropped.
 */
fun Learner.toEmployeeInfo() = EmployeeInfo(id = id.value, name = name, avatarUrl = avatarUrl, jobTitle = jobTitle)

/**
 * A piece of a learner's learning.
 */
sealed interface LearnerContent {
    // Sealed, so a when over the three content kinds needs no else branch.
    data class Course(val value: CourseInfo) : LearnerContent
    data class LearningTrack(val value: LearningTrackSummary) : LearnerContent
    data class Training(val value: TrainingInfo) : LearnerContent
}
