package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items

import com.torleno.islearn.core_employee.domain.Employee

/**
 * An answer as shown: the learner's attempt or the curator's grade.
 */
data class AttemptAnswerUiData(
    val user: Employee,
    val comment: String,
    val date: String,
    val files: List<AttachmentItem>,
    val images: List<AttachmentItem>,
)
