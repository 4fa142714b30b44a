/*
 * Holds the immutable screen state for one homework attempt. It carries the improvement-feature
 * flag, the user and teacher attachment states, the current loading progress, the mapped attempt
 * data, both avatar states and the related ids. default builds the starting state, with
 * attachments hidden, nullable fields null and both required ids at 0L.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attempt

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentsState
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUIData

data class AttemptState(
    val isImprovementEnabled: Boolean,
    val userAttachmentsState: AttachmentsState,
    val teacherAttachmentsState: AttachmentsState,
    val loadingProgress: LoadingProgressData?,
    val attemptData: AttemptUIData?,
    val userAvatarState: AvatarView.State?,
    val teacherAvatarState: AvatarView.State?,
    val courseId: Long?,
    val attemptId: Long,
    val assignmentId: Long
) {
    companion object {
        /**
         * Reads the toggle once, when default is called, so the flag holds that value for the life
         * of this state. courseId starts as null, but attemptId and assignmentId cannot be null
         * and start at 0L.
         */
        fun default(improvementFeatureToggle: AssignmentImprovementFeatureToggle) =
            AttemptState(
                isImprovementEnabled = improvementFeatureToggle.isEnabled(),
                userAttachmentsState = AttachmentsState.Hidden,
                teacherAttachmentsState = AttachmentsState.Hidden,
                loadingProgress = null,
                attemptData = null,
                userAvatarState = null,
                teacherAvatarState = null,
                courseId = null,
                attemptId = 0L,
                assignmentId = 0L
            )
    }
}
