/*
 * Exposes the review count provider, the clear-data use case and the offline review auto sender as
 * Dagger bindings. Each method fetches the feature component through
 * IEmployeeAppraisalComponent.get() on every call and returns that component's member rather than
 * building one.
 */
package ispring.islearn.feature_employee_appraisal_impl.di

import dagger.Module
import dagger.Provides
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.OfflineReviewAutoSender
import ispring.islearn.feature_employee_appraisal_impl.domain.EmployeeAppraisalClearDataUseCase
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.ReviewCountProvider

@Module
class EmployeeAppraisalApiModule {

    @Provides
    fun getReviewCountProvider(): ReviewCountProvider {
        return api().reviewCountProvider
    }

    @Provides
    fun getEmployeeAppraisalClearData(): EmployeeAppraisalClearDataUseCase {
        return api().employeeAppraisalClearData
    }

    @Provides
    fun getEmployeeReviewAutoSender(): OfflineReviewAutoSender {
        return api().employeeReviewAutoSender
    }

    private fun api() = IEmployeeAppraisalComponent.get()
}
