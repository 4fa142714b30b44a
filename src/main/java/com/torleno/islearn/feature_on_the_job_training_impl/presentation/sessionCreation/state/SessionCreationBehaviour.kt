package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSession

/**
 * What the session editor does: create a session (with an employee already picked, when it was
 * opened for one), change a planned one, or plan another like a given one.
 */
internal sealed interface SessionCreationBehaviour {
    data class Creation(val selectedEmployeeId: EmployeeId? = null) : SessionCreationBehaviour
    data class Edit(val session: TrainingSession) : SessionCreationBehaviour
    data class Repeat(val session: TrainingSession) : SessionCreationBehaviour
}
