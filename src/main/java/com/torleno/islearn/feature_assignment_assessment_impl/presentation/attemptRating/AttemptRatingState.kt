package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Progress

/**
 * The grade being written: its draft, the percent that accepts the attempt, whether it changes an
 * earlier grade, whether no more files may be attached, and the send's progress.
 */
data class AttemptRatingState(
    val draft: AttemptRatingDraft,
    val requiredPercent: Int,
    val isEdit: Boolean,
    val isAttachmentsLimitReached: Boolean,
    val sendingProgress: Progress?,
) {
    /**
     * A score from 0 to 100 is needed.
     */
    val canSend: Boolean get() = draft.score?.toIntOrNull()?.let { it in 0..MAX_SCORE } == true && sendingProgress == null

    companion object {
        const val MAX_SCORE = 100

        fun default() = AttemptRatingState(
            draft = AttemptRatingDraft.default(),
            requiredPercent = 0,
            isEdit = false,
            isAttachmentsLimitReached = false,
            sendingProgress = null,
        )
    }
}
