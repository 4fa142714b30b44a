package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType

/**
 * A file of the assignment, an answer or a grade: images show from their address, other files by
 * their name and type.
 */
data class AttachmentItem(
    val id: AttachmentId,
    val name: String,
    val previewUrl: String?,
    val attachmentType: AttachmentType,
    val onClick: (() -> Unit)?,
) : BaseAdapterItem(0)
