/*
 * A remote read of the review count wrapped in Result, and a local store that saves a count and
 * streams it as a Flow.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount

import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import kotlinx.coroutines.flow.Flow

interface IReviewCountGateway {
    suspend fun getReviewCount(): Result<Int>
}

interface IReviewCountStorage {
    fun getReviewCountFlow(): Flow<Int>
    suspend fun save(count: Int)
}
