/*
 * Counts the tests that are not started or in progress, using the mapped server list.
 */
package com.torleno.islearn.feature_remark.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_remark.domain.models.RemarkTestStatus

import javax.inject.Inject

internal class GetRemarkTestsCountUseCase @Inject constructor(
    private val gateway: IRemarkGateway,
    private val dataMapper: DataMapper,
) {

    suspend operator fun invoke(): Int {
        return when (val response = gateway.getTestsList()) {
            is ApiResult.Success -> {
                val testsList = dataMapper.map(response.data)

                // This repeats the active-status check that DataMapper uses for sorting, so a
                // change to what counts as active belongs in both places.
                testsList.count {
                    it.status == RemarkTestStatus.NOT_STARTED ||
                        it.status == RemarkTestStatus.IN_PROGRESS
                }
            }
            is ApiResult.Error -> {
                // A failed request counts as 0, which callers cannot tell apart from a list with
                // no active tests.
                0
            }
        }
    }
}
