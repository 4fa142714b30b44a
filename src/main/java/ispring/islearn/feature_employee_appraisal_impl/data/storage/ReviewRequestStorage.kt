/*
 * Keeps review requests in an ObjectBox box, each found by a query on its request id and tagged
 * with the review id it belongs to. Writes and removals are synchronized, so the lookup and the
 * put or remove that follows it are not split by another writer.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.storage

import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbReviewRequest
import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbReviewRequest_
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.IReviewRequestStorage
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewId
import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.Request
import javax.inject.Inject

/**
 * One kept request a review; a newer one replaces it.
 */
@FeatureScope
class ReviewRequestStorage @Inject constructor(
    boxStore: BoxStore,
) : IReviewRequestStorage {
    private val mRequests = boxStore.boxFor(DbReviewRequest::class.java)

    @Synchronized
    override fun setRequest(request: Request, reviewId: String) {
        val old = find(request.id.value)
        // Reusing the found entity's id makes put overwrite that row, while 0 tells ObjectBox to
        // insert a new one. So two saves with request id A leave one row.
        mRequests.put(request.toDb(ReviewId(reviewId)).apply { id = old?.id ?: 0 })
    }

    override fun getRequest(requestId: String): Request? = find(requestId)?.toDomain()

    @Synchronized
    override fun removeRequest(requestId: String) {
        find(requestId)?.let(mRequests::remove)
    }

    override fun getRequests(): List<Request> = mRequests.all.map { it.toDomain() }

    override fun getReviewIds(): Set<ReviewId> = mRequests.all.map { ReviewId(it.reviewId) }.toSet()

    private fun find(requestId: String): DbReviewRequest? =
        mRequests.query().equal(DbReviewRequest_.requestId, requestId).build().findFirst()
}
