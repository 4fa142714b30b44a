/*
 * Lists the tabs a learner screen can show as a sealed interface, so a when over them is
 * exhaustive; some cases carry the employee data their tab needs.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner

import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo

sealed interface LearnerTab {
    data object Info : LearnerTab
    data class Learning(val learner: EmployeeInfo) : LearnerTab
    data object Achievements : LearnerTab
    data class OnTheJobTraining(val employeeId: String) : LearnerTab
    data class Competencies(val employeeId: String) : LearnerTab
    data class Awards(val employeeId: String) : LearnerTab
}
