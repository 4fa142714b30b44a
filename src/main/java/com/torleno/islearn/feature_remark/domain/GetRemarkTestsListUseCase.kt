/*
 * Loads the tests list and returns it as domain models on success. On failure it returns a new
 * Error carrying the same errorType.
 */
package com.torleno.islearn.feature_remark.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_remark.domain.models.RemarkTest

import javax.inject.Inject

internal class GetRemarkTestsListUseCase @Inject constructor(
    private val gateway: IRemarkGateway,
    private val dataMapper: DataMapper,
) {

    suspend operator fun invoke(): ApiResult<List<RemarkTest>> {
        return when (val response = gateway.getTestsList()) {
            is ApiResult.Success -> {
                // The order comes from DataMapper: active tests first, with server order kept
                // inside each group.
                ApiResult.Success(dataMapper.map(response.data))
            }

            is ApiResult.Error -> {
                ApiResult.Error(response.errorType)
            }
        }
    }
}
