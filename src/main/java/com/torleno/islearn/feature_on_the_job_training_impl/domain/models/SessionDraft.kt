package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

import com.torleno.islearn.core_employee.domain.EmployeeId
import org.threeten.bp.ZonedDateTime

/**
 * A session to create or to save: who is reviewed, by whom, on which checklist; a planned session
 * has its start and its duration in hours, one conducted now has neither.
 */
internal data class SessionDraft(
    val checklistId: ChecklistId,
    val employeeId: EmployeeId,
    val reviewerId: EmployeeId,
    val startDateTime: ZonedDateTime?,
    val duration: Int?,
)
