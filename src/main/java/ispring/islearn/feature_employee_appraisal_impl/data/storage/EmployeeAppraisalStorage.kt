/*
 * Keeps the last appraisal on the device: sessions go to ObjectBox boxes and the reviewer id goes
 * to ReviewerIdStorage, whose presence marks that anything was saved. save replaces all rows in
 * one transaction, get rebuilds the appraisal, and clear wipes both stores and the results replay
 * cache. Each of the three runs on the IO context.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.storage

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbEmployeeAppraisalReview
import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbEmployeeAppraisalSession
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.EmployeeAppraisal
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewId
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * The sessions last read from the portal, kept for offline.
 */
@FeatureScope
class EmployeeAppraisalStorage @Inject constructor(
    private val reviewerIdStorage: ReviewerIdStorage,
    private val boxStore: BoxStore,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    private val mSessions = boxStore.boxFor(DbEmployeeAppraisalSession::class.java)
    private val mReviews = boxStore.boxFor(DbEmployeeAppraisalReview::class.java)

    /** The outcome of the latest fetch, which reaches every screen of the component. */
    val results = MutableSharedFlow<Result<EmployeeAppraisal>>(replay = 1)

    suspend fun save(appraisal: EmployeeAppraisal) = withContext(coroutineContextProvider.io) {
        boxStore.runInTx {
            // Clearing inside the same transaction as the put means no reader sees old and new
            // sessions mixed, and sessions missing from the new appraisal do not linger.
            clearBoxes()
            mSessions.put(appraisal.sessions.toDb())
        }
        // Runs only after the transaction has committed, so if the put throws, the old reviewer id
        // and the old rows both stay.
        reviewerIdStorage.reviewerId = appraisal.reviewerId.value
    }

    /**
     * Null before anything was kept; reviews in [waitingSync] are marked as such.
     */
    suspend fun get(waitingSync: Set<ReviewId>): EmployeeAppraisal? = withContext(coroutineContextProvider.io) {
        // A missing reviewer id means nothing was saved, so get returns null without reading the
        // boxes.
        val reviewerId = reviewerIdStorage.reviewerId ?: return@withContext null
        EmployeeAppraisal(EmployeeId(reviewerId), mSessions.all.toDomain(waitingSync).orEmpty())
    }

    suspend fun clear() = withContext(coroutineContextProvider.io) {
        boxStore.runInTx { clearBoxes() }
        reviewerIdStorage.reviewerId = null
        // Drops the replayed outcome so a later collector does not receive the cleared appraisal.
        results.resetReplayCache()
    }

    private fun clearBoxes() {
        mReviews.removeAll()
        mSessions.removeAll()
    }
}
