/*
 * Sends a SessionDraft to the gateway and reduces the reply to the new session's id and its
 * optional page address.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionDraft
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import javax.inject.Inject

/**
 * Creates the session; one that starts now comes with the address of its page.
 */
internal class CreateSessionUseCase @Inject constructor(
    private val gateway: OnTheJobTrainingGateway,
) {
    /**
     * The id string is wrapped in SessionId, while url stays nullable and is passed on as it came.
     */
    suspend operator fun invoke(draft: SessionDraft): ApiResult<Pair<SessionId, String?>> =
        gateway.createSession(draft).map { SessionId(it.id) to it.url }
}
