/*
 * Forwards a grade for one attempt to the rating gateway and returns the gateway's ApiResult
 * unchanged.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IRateAttemptGateway
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import javax.inject.Inject

/**
 * Grades an attempt: the score in percent, the comment and the files already uploaded.
 */
class RateAttemptUseCase @Inject constructor(
    private val gateway: IRateAttemptGateway,
) {
    /**
     * Score, text and attachment ids pass through as given, with no check in this method, so
     * callers must pass ids of files already uploaded.
     */
    suspend operator fun invoke(attemptId: AttemptId, score: Int, text: String, attachmentIds: List<AttachmentId>): ApiResult<Unit> =
        gateway.rateAttempt(attemptId, score, text, attachmentIds)
}
