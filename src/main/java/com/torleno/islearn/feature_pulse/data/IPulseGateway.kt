/*
 * Remote calls for the pulse feature, each returning an ApiResult: one checks for a new survey,
 * and two fetch a URL, one for pulse and one for the pulse survey.
 */
package com.torleno.islearn.feature_pulse.data

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_pulse.data.json.NewSurveyResponseJson
import com.torleno.islearn.feature_pulse.data.json.UrlResponseJson

interface IPulseGateway {
    suspend fun checkNewSurvey(): ApiResult<NewSurveyResponseJson>

    suspend fun getPulseUrl(): ApiResult<UrlResponseJson>

    suspend fun getPulseSurveyUrl(): ApiResult<UrlResponseJson>
}
