package ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount

import kotlinx.coroutines.flow.Flow

interface IReviewCountRepository {
    /** The reviews the user still has to do, as last read. */
    fun getReviewCountFlow(): Flow<Int>

    suspend fun fetchReviewCount()
}
