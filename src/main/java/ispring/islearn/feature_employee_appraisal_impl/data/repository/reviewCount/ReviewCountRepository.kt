/*
 * Serves the review count from storage as a flow and refreshes it from the gateway, so observers
 * see a new value only after fetchReviewCount gets a success and saves it.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.IReviewCountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@FeatureScope
class ReviewCountRepository @Inject constructor(
    private val gateway: IReviewCountGateway,
    private val storage: IReviewCountStorage
) : IReviewCountRepository {

    override fun getReviewCountFlow(): Flow<Int> {
        return storage.getReviewCountFlow()
    }

    override suspend fun fetchReviewCount() {
        val result = gateway.getReviewCount()
        // On an error nothing is written, so the flow keeps emitting the last saved count.
        when (result) {
            is Result.Success -> {
                storage.save(result.data)
            }
            is Result.Error -> Unit //doesn't matter, keep storage value
        }
    }

}
