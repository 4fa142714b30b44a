/*
 * Fetches the onboarding reply from the gateway and keeps only its url field as the result's data;
 * no other field reaches the caller.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway
import javax.inject.Inject

/**
 * The address of the onboarding video.
 */
internal class GetOnboardingUrlUseCase @Inject constructor(
    private val gateway: OnTheJobTrainingGateway,
) {
    suspend operator fun invoke(): ApiResult<String> = gateway.getOnboardingUrl().map { it.url }
}
