/*
 * Click handlers for the assignment header item and for each attempt item. Both forward
 * attachment, image and employee taps by id.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId

interface IAssignmentInfoItemCallback {
    fun onDescriptionExpandedChange(isExpanded: Boolean)
    fun onAttachmentClick(id: AttachmentId)
    fun onImageClick(id: AttachmentId)
    fun onEmployeeClick(id: EmployeeId)
}

interface IAttemptItemCallback {
    fun onAttachmentClick(id: AttachmentId)
    fun onImageClick(id: AttachmentId)
    fun onEmployeeClick(id: EmployeeId)
    /**
     * Rating and expand/collapse exist only for attempts and are keyed by the attempt id.
     */
    fun onRateClick(id: AttemptId)
    fun onExpandClick(id: AttemptId)
}
