/*
 * Results that AttemptRatingStore applies to its AttemptRatingState, as the fourth type argument
 * of its Store. Each result sets one part of the grade: the kept state, the earlier grade, the
 * required percent, the send progress, the attachments with whether the limit is reached, the
 * score and the text.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptGrade
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Progress
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment

sealed interface AttemptRatingResult {
    /** The state kept when the screen was left unsent; null keeps the current one. */
    data class SetInitialState(val state: AttemptRatingState?) : AttemptRatingResult
    data class SetPreviousGrade(val grade: AttemptGrade) : AttemptRatingResult
    data class SetRequiredPercent(val percent: Int) : AttemptRatingResult
    /**
     * Null means no send is running; AttemptRatingState.canSend is false while this is non-null.
     */
    data class SetSendingProgress(val progress: Progress?) : AttemptRatingResult
    data class SetPickedAttachments(val attachments: List<PickedAttachment>, val isLimitReached: Boolean) : AttemptRatingResult
    /**
     * Kept as typed text; canSend accepts it only when it parses to an int in 0..100, so "87" can
     * be sent but "105", "8.5" or "" cannot.
     */
    data class SetScore(val score: String) : AttemptRatingResult
    data class SetText(val text: String) : AttemptRatingResult
}
