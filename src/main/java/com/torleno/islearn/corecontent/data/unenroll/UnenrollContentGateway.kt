/*
 * Posts a self-unenrollment request that carries one enrollment id as a JSON body, and returns the
 * ApiResult built by RequestWrapper with no payload.
 */
package com.torleno.islearn.corecontent.data.unenroll

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult

import javax.inject.Inject

import org.json.JSONObject

class UnenrollContentGateway @Inject constructor(
    private val requestWrapper: RequestWrapper
) {

    /**
     * The empty onSuccess lambda ignores whatever the request yields and produces Unit, so callers
     * see only the result's outcome.
     */
    suspend fun unenroll(enrollmentId: String): ApiResult<Unit> = requestWrapper(onSuccess = {}) {
        HttpRequest.post(
            Array<Any>::class.java,
            "enrollment/self_enrollment/remove",
            null,
            JSONObject().apply {
                put("enrollment_id", enrollmentId)
            },
            null
        )
    }
}
