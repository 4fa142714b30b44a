package com.torleno.islearn.feature_supervisor_requests_impl.presentation

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator
import javax.inject.Inject

/**
 * The create-request sheet: request a course or a training for the learners chosen on the
 * dashboard, or manage the requests made.
 */
class SupervisorRequestsViewModel @Inject constructor(
    private val navigator: ISupervisorRequestsNavigator,
) : ViewModel() {

    fun openCourseRequestEditor(preselectedLearnerIds: Set<String>) =
        navigator.openCourseRequestEditor(null, preselectedLearnerIds)

    fun openTrainingRequestEditor(preselectedLearnerIds: Set<String>) =
        navigator.openTrainingRequestEditor(null, preselectedLearnerIds)

    fun openRequestsManaging() = navigator.openRequestsManaging()
}
