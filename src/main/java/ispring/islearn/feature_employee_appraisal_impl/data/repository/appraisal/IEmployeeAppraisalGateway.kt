/*
 * What the appraisal repository reads from the portal: the reviewer's sessions and a review's form
 * address, each wrapped in a Result.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal

import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.EmployeeAppraisal
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result

interface IEmployeeAppraisalGateway {
    suspend fun getEmployeeAppraisal(): Result<EmployeeAppraisal>
    suspend fun getReviewUrl(reviewId: String): Result<String>
}
