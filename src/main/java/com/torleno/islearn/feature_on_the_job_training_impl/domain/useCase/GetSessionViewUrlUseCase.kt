/*
 * Asks the gateway for a session's view page and passes on only its url string. A gateway error is
 * returned unchanged, so callers see the error the gateway produced.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase

import com.torleno.islearn.feature_on_the_job_training_impl.data.GetSessionUrlResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import javax.inject.Inject

/**
 * The address of the page where the reviewer conducts the session.
 */
internal class GetSessionViewUrlUseCase @Inject constructor(
    private val gateway: OnTheJobTrainingGateway,
) {
    suspend operator fun invoke(sessionId: SessionId): GetSessionUrlResult<String> =
        when (val result = gateway.getSessionViewUrl(sessionId)) {
            is GetSessionUrlResult.Success -> GetSessionUrlResult.Success(result.data.url)
            is GetSessionUrlResult.Error -> result
        }
}
