/*
 * Holds the attempt editor screen state: the data being edited, whether sending is allowed, the
 * comment text, attachment display state and the improvement flag. From the attachment state it
 * derives how many more files may be picked.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor

import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle
import com.torleno.islearn.feature_assignment_impl.domain.AttemptEditData
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentsState

data class AttemptEditorState(
    val editData: AttemptEditData,
    val canSend: Boolean,
    val comment: String,
    val attachmentsState: AttachmentsState,
    val isImprovementEnabled: Boolean,
) {
    /**
     * Picks left out of 10, counting both attachments and previews. While attachments are not
     * Visible, nothing counts against the limit; for example, 3 attachments plus 2 previews leave
     * 5.
     */
    val maxPicksCount: Int
        get() = if (attachmentsState !is AttachmentsState.Visible) {
            ATTACHMENT_LIMIT
        } else {
            ATTACHMENT_LIMIT - (attachmentsState.attachments.size + attachmentsState.previews.size)
        }

    companion object {
        // Total number of attachments and previews allowed per attempt
        private const val ATTACHMENT_LIMIT = 10

        fun default(improvementFeatureToggle: AssignmentImprovementFeatureToggle) = AttemptEditorState(
            AttemptEditData(0L, 0L, null, false),
            false,
            "",
            AttachmentsState.Hidden,
            improvementFeatureToggle.isEnabled(),
        )
    }
}
