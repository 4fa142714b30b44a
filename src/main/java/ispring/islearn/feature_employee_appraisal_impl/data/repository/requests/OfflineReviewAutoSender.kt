package ispring.islearn.feature_employee_appraisal_impl.data.repository.requests

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.OfflineAutoSender
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IDateProvider
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.EmployeeAppraisalRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Sends the reviews' answers kept while offline once the device is online (the app starts it, and
 * a failed send): a request kept too long to be sent is dropped, one that failed three times in a
 * row waits a day. The sessions are read again after each round.
 */
@FeatureScope
class OfflineReviewAutoSender @Inject constructor(
    private val storage: IReviewRequestStorage,
    private val gateway: IReviewRequestGateway,
    private val repository: EmployeeAppraisalRepository,
    private val dateProvider: IDateProvider,
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
    networkStateObservable: NetworkStateObservable,
) : OfflineAutoSender(networkStateObservable) {

    private val mMutex = Mutex()

    override suspend fun canStartObserving(): Boolean = storage.getRequests().isNotEmpty()

    override fun execute() {
        coroutineScope.launch(coroutineContextProvider.io) {
            mMutex.withLock {
                val now = dateProvider.currentDate
                storage.getRequests().forEach { request ->
                    when {
                        !request.isActual(now) -> storage.removeRequest(request.id.value)
                        request.isPending(now) -> Unit
                        gateway.sendRequests(request) is Result.Success -> storage.removeRequest(request.id.value)
                        // A review's request is kept under the review's own id.
                        else -> storage.setRequest(
                            request.copy(lastSendAttempt = now, countSendAttempt = request.countSendAttempt + 1),
                            request.id.value,
                        )
                    }
                }
                if (storage.getRequests().isEmpty()) stopObserving()
                repository.fetch()
            }
        }
    }
}
