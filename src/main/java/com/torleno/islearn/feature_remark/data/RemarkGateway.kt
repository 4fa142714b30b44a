/*
 * Fetches remark test data over HTTP. Each method builds a GET request from a relative path and
 * the JSON class the response is parsed into. It runs that request through the injected request
 * wrapper and returns the wrapper's ApiResult unchanged. Mapping to domain models is left to the
 * use cases.
 */
package com.torleno.islearn.feature_remark.data

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_remark.data.json.RemarkTestsListJson
import com.torleno.islearn.feature_remark.domain.IRemarkGateway
import com.torleno.islearn.feature_remark.domain.models.TestId

import javax.inject.Inject

internal class RemarkGateway @Inject constructor(
    private val requestWrapper: RequestWrapper,
) : IRemarkGateway {

    override suspend fun getTestsList(): ApiResult<RemarkTestsListJson> = requestWrapper {
        HttpRequest.get(RemarkTestsListJson::class.java, "remark/enrollments/active")
    }

    override suspend fun getTestUrl(id: TestId): ApiResult<UrlJson> = requestWrapper {
        // The test id's raw value goes straight into the path, so each id gets its own request.
        HttpRequest.get(UrlJson::class.java, "remark/enrollment/${id.value}/url")
    }
}
