package com.torleno.islearn.feature_supervisor_requests_api

import com.torleno.islearn.core_navigation.IBaseBackNavigator

/**
 * Opens the supervisor's requests: the editor of requests for a course or a training (with the
 * course or training and the learners chosen beforehand, when given), the requests list and a
 * learner's own requests.
 */
interface ISupervisorRequestsNavigator : IBaseBackNavigator {

    fun openCourseRequestEditor(courseId: Long? = null, preselectedLearnerIds: Set<String>? = null)

    fun openTrainingRequestEditor(trainingId: String? = null, preselectedLearnerIds: Set<String>? = null)

    fun openRequestsManaging()

    fun openLearnerRequests()
}
