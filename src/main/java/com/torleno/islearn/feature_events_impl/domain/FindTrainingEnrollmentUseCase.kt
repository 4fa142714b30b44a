/*
 * Finds the server id of the local training enrollment that matches a training and a linked
 * enrollment id, and wraps it in an EnrollmentId. Course enrollments from local storage decide
 * which training enrollment to pick.
 */
package com.torleno.islearn.feature_events_impl.domain

import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.repository.training.ILocalTrainingEnrollmentStorage
import javax.inject.Inject

class FindTrainingEnrollmentUseCase @Inject constructor(
    private val enrollmentStorage: ILocalEnrollmentStorage,
    private val trainingEnrollmentStorage: ILocalTrainingEnrollmentStorage
) {

    operator fun invoke(trainingId: String, linkEnrollmentId: String): EnrollmentId? {

        val trainingEnrollmentId = enrollmentStorage.getAll()
            .filter { it.serverId == linkEnrollmentId }
            .let { enrollments ->
                if (enrollments.isEmpty()) {
                    // No linked course enrollment: use the training enrollment without a session
                    trainingEnrollmentStorage.getAll()
                        .find { it.trainingId == trainingId && it.sessionId == null }
                        ?.serverId
                } else {
                    // Only the first matching course enrollment is used; e.g. link "e1" on course
                    // "c7" selects this training's enrollment with courseId "c7".
                    val courseId = enrollments[0].courseId
                    trainingEnrollmentStorage.getAll()
                        .find { it.courseId != null && it.courseId == courseId && it.trainingId == trainingId }
                        ?.serverId
                }
            }

        // Null when no training enrollment matched on either path.
        return trainingEnrollmentId?.let {
            EnrollmentId(it)
        }
    }
}
