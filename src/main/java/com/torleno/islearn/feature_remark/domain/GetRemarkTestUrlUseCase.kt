/*
 * Fetches the URL for one test and unwraps the plain string from its JSON wrapper. A failure is
 * passed on as a new Error that keeps the original errorType.
 */
package com.torleno.islearn.feature_remark.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_remark.domain.models.TestId

import javax.inject.Inject

internal class GetRemarkTestUrlUseCase @Inject constructor(
    private val gateway: IRemarkGateway,
) {

    suspend operator fun invoke(id: TestId): ApiResult<String> {
        return when (val response = gateway.getTestUrl(id)) {
            is ApiResult.Success -> {
                // Only the url field of the response is kept.
                ApiResult.Success(response.data.url)
            }

            is ApiResult.Error -> {
                ApiResult.Error(response.errorType)
            }
        }
    }
}
