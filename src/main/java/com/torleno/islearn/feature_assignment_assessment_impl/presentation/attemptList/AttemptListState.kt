/*
 * Holds everything the attempt list screen renders: the screen variant, the title, the header
 * item, the attempt items and any attachment download in progress.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Progress
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AssignmentInfoItem
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptItem

/**
 * A learner's attempts of an assignment, under the assignment, newest first; placeholders while
 * they load.
 */
data class AttemptListState(
    val screenType: ScreenType,
    val assignmentName: String,
    val assignmentInfo: AssignmentInfoItem?,
    val attempts: List<AttemptItem>,
    val downloadProgress: Progress?,
) {
    /**
     * Set only by SetScreenType results; default() starts at INIT.
     */
    enum class ScreenType {
        INIT,
        CONTENT,
        SERVER_ERROR,
        NO_INTERNET,
    }

    companion object {
        /**
         * Starting state: an empty title, no header, two placeholder rows and no download. It
         * stays like this until SetAssignmentSummary and SetAttempts fill it.
         */
        fun default() = AttemptListState(
            screenType = ScreenType.INIT,
            assignmentName = "",
            assignmentInfo = null,
            attempts = listOf(AttemptItem.Placeholder, AttemptItem.Placeholder),
            downloadProgress = null,
        )
    }
}
