package ispring.islearn.feature_employee_appraisal_impl.domain.appraisal

import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.EmployeeAppraisal
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import kotlinx.coroutines.flow.Flow

interface IEmployeeAppraisalRepository {
    /** Every fetch's outcome, the kept sessions first where the portal can't be read. */
    val employeeAppraisalFlow: Flow<Result<EmployeeAppraisal>>

    suspend fun fetch()

    /** The address of a review's form. */
    suspend fun getReviewUrl(reviewId: String): Result<String>
}
