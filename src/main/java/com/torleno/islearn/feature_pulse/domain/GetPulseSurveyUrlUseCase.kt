/*
 * Unwraps the survey URL response into its url string and keeps the ApiResult wrapper.
 */
package com.torleno.islearn.feature_pulse.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_pulse.data.IPulseGateway

import javax.inject.Inject

class GetPulseSurveyUrlUseCase @Inject constructor(private val gateway: IPulseGateway) {

    /**
     * An error is rebuilt with the same errorType. Callers get failures unchanged but never see
     * the JSON type.
     */
    suspend operator fun invoke(): ApiResult<String> =
        when(val response = gateway.getPulseSurveyUrl()){
            is ApiResult.Success -> ApiResult.Success(response.data.url)
            is ApiResult.Error -> ApiResult.Error(response.errorType)
        }
}
