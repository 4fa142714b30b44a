package ispring.islearn.feature_employee_appraisal_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import ispring.islearn.feature_employee_appraisal_impl.domain.review.IReviewRequestRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.IReviewCountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * After a review's form is done: its answers go to the portal, beyond the screen's life, then the
 * count of reviews to do is read again.
 */
class CloseReviewUseCase @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val reviewCountRepository: IReviewCountRepository,
    private val reviewRequestRepository: IReviewRequestRepository,
) {
    operator fun invoke(reviewId: String) {
        coroutineScope.launch(coroutineContextProvider.io) {
            reviewRequestRepository.sendRequest(reviewId)
            reviewCountRepository.fetchReviewCount()
        }
    }
}
