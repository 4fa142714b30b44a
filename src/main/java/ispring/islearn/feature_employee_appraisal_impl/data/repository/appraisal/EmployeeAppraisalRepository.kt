package ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal

import com.torleno.islearn.coreutils.time.IDateProvider
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.IReviewRequestStorage
import ispring.islearn.feature_employee_appraisal_impl.data.storage.EmployeeAppraisalStorage
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.IEmployeeAppraisalRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.EmployeeAppraisal
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow

/**
 * The reviewer's sessions from the portal, kept on the device: where the portal can't be read the
 * kept ones are given before the error. A review whose answers wait to be sent is marked.
 */
class EmployeeAppraisalRepository @Inject constructor(
    private val dateProvider: IDateProvider,
    private val gateway: IEmployeeAppraisalGateway,
    private val storage: EmployeeAppraisalStorage,
    private val requestStorage: IReviewRequestStorage,
) : IEmployeeAppraisalRepository {

    override val employeeAppraisalFlow: SharedFlow<Result<EmployeeAppraisal>> get() = storage.results

    override suspend fun fetch() {
        when (val result = gateway.getEmployeeAppraisal()) {
            is Result.Success -> {
                storage.save(result.data)
                storage.results.emit(Result.Success(storage.get(waitingSync())!!))
            }
            is Result.Error -> {
                storage.get(waitingSync())?.let { storage.results.emit(Result.Success(it)) }
                storage.results.emit(result)
            }
        }
    }

    override suspend fun getReviewUrl(reviewId: String): Result<String> = gateway.getReviewUrl(reviewId)

    /**
     * The reviews whose answers wait to be sent, dropping those kept too long to be sent.
     */
    private fun waitingSync() = requestStorage.getRequests()
        .filter { it.isActual(dateProvider.currentDate) }
        .map { it.id.value }
        .let { actual -> requestStorage.getReviewIds().filter { it.value in actual }.toSet() }
}
