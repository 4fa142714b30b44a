/*
 * Applies each AttemptRatingResult to the rating screen's state. Both score changes and
 * required-percent changes recompute the draft status through withStatus.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptGrade
import javax.inject.Inject

/**
 * The draft's status follows its score: accepted from the required percent on, declined below it.
 */
class AttemptRatingReducer @Inject constructor(
    private val attachmentsMapper: AttachmentsMapper,
) : IReducer<AttemptRatingResult, AttemptRatingState> {

    /**
     * SetInitialState with a null state keeps the current state. SetPreviousGrade switches to edit
     * mode and fills the draft from the old grade, taking its status from the grade instead of
     * recomputing it. SetPickedAttachments replaces the whole attachment list and records whether
     * the limit was hit.
     */
    override fun AttemptRatingState.reduce(result: AttemptRatingResult): AttemptRatingState = when (result) {
        is AttemptRatingResult.SetInitialState -> result.state ?: this
        is AttemptRatingResult.SetPreviousGrade -> copy(
            isEdit = true,
            draft = draft.copy(
                text = result.grade.text,
                score = result.grade.status.percent.toString(),
                status = if (result.grade.status is AttemptGrade.Status.Accepted) AttemptRatingDraft.Status.ACCEPTED else AttemptRatingDraft.Status.DECLINED,
                attachments = attachmentsMapper.mapAttachments(result.grade.attachments),
            ),
        )
        is AttemptRatingResult.SetRequiredPercent -> copy(requiredPercent = result.percent).withStatus()
        is AttemptRatingResult.SetSendingProgress -> copy(sendingProgress = result.progress)
        is AttemptRatingResult.SetPickedAttachments ->
            copy(draft = draft.copy(attachments = result.attachments), isAttachmentsLimitReached = result.isLimitReached)
        is AttemptRatingResult.SetScore -> copy(draft = draft.copy(score = result.score)).withStatus()
        is AttemptRatingResult.SetText -> copy(draft = draft.copy(text = result.text))
    }

    private fun AttemptRatingState.withStatus(): AttemptRatingState {
        // A null or non-numeric score such as "8a" yields PENDING.
        val score = draft.score?.toIntOrNull()
        val status = when {
            score == null -> AttemptRatingDraft.Status.PENDING
            // The threshold counts as passing: with requiredPercent 70, a score of 70 is ACCEPTED
            // and 69 is DECLINED.
            score >= requiredPercent -> AttemptRatingDraft.Status.ACCEPTED
            else -> AttemptRatingDraft.Status.DECLINED
        }
        // Only the status changes here; the score text stays exactly as typed.
        return copy(draft = draft.copy(status = status))
    }
}
