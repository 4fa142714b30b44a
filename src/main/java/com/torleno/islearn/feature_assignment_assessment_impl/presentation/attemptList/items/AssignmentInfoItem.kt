package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem

/**
 * The assignment above its attempts: its course, curator, grade needed, description and files.
 */
data class AssignmentInfoItem(
    val courseName: String?,
    val curator: Employee?,
    val curatorName: String?,
    val requiredPercent: String,
    val description: String,
    val images: List<AttachmentItem>,
    val files: List<AttachmentItem>,
    val isDescriptionExpanded: Boolean,
) : BaseAdapterItem(0)
