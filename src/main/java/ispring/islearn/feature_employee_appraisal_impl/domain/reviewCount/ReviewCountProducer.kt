/*
 * Keeps the review count fresh by asking the repository to fetch it on the IO context, and exposes
 * the repository's count flow. start launches a loop that fetches and then waits, until stop
 * cancels that job.
 */
package ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@FeatureScope
internal class ReviewCountProducer @Inject constructor(
    private val repository: IReviewCountRepository,
    coroutineContextProvider: CoroutineContextProvider
) {
    private var mRefreshJob: Job? = null
    private val mRefreshScope = CoroutineScope(coroutineContextProvider.io)

    fun start() {
        mRefreshJob = mRefreshScope.launch {
            while (isActive) {
                // Fetching before the delay refreshes the count right away on start, instead of
                // after the first wait.
                repository.fetchReviewCount()
                delay(DEFAULT_DELAY)
            }
        }
    }

    fun stop() {
        mRefreshJob?.cancel()
    }

    val reviewCountFlow: Flow<Int>
        get() = repository.getReviewCountFlow()

    companion object {

        // Two minutes in milliseconds: 2 × 60 × 1000 = 120000.
        private const val DEFAULT_DELAY = 2 * 60 * 1000L
    }
}
