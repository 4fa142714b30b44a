/*
 * Saves a SessionDraft over the existing session with the given id by passing both to the gateway;
 * the ApiResult<Unit> the gateway returns comes back untouched.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionDraft
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import javax.inject.Inject

internal class EditSessionUseCase @Inject constructor(
    private val gateway: OnTheJobTrainingGateway,
) {
    suspend operator fun invoke(sessionId: SessionId, draft: SessionDraft): ApiResult<Unit> =
        gateway.editSession(sessionId, draft)
}
