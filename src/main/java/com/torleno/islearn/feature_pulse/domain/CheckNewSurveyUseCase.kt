/*
 * Turns the gateway's new-survey check into a plain Boolean for callers.
 */
package com.torleno.islearn.feature_pulse.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_pulse.data.IPulseGateway

import javax.inject.Inject

class CheckNewSurveyUseCase @Inject constructor(private val gateway: IPulseGateway) {


    suspend operator fun invoke(): Boolean {
        val hasNewSurveyResponse = gateway.checkNewSurvey()

        // Any ApiResult.Error becomes false, so a caller cannot tell a failed request from having
        // no new survey.
        return when (hasNewSurveyResponse) {
            is ApiResult.Success -> hasNewSurveyResponse.data.hasNew
            is ApiResult.Error -> false
        }
    }

}
