/*
 * Implements IPulseGateway with three calls that take no arguments. Each one passes requestWrapper
 * a lambda that builds an HttpRequest.get for a fixed relative path and a response class, then
 * returns the ApiResult the wrapper gives back. The class holds no state of its own, so the calls
 * can run in any order.
 */
package com.torleno.islearn.feature_pulse.data

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_pulse.data.json.NewSurveyResponseJson
import com.torleno.islearn.feature_pulse.data.json.UrlResponseJson

import javax.inject.Inject

internal class PulseGateway @Inject constructor(
    private val requestWrapper: RequestWrapper
) : IPulseGateway {


    override suspend fun checkNewSurvey(): ApiResult<NewSurveyResponseJson> =
        requestWrapper.invoke {
            HttpRequest
                .get(NewSurveyResponseJson::class.java, "pulse/survey/new")
        }

    override suspend fun getPulseUrl(): ApiResult<UrlResponseJson> =
        requestWrapper.invoke {
            HttpRequest
                .get(UrlResponseJson::class.java, "pulse")
        }

    /**
     * Returns the same UrlResponseJson type as getPulseUrl, but from the pulse/survey path.
     */
    override suspend fun getPulseSurveyUrl(): ApiResult<UrlResponseJson> =
        requestWrapper.invoke {
            HttpRequest
                .get(UrlResponseJson::class.java, "pulse/survey")
        }


}
