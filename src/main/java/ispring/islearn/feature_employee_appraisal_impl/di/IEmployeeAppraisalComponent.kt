/*
 * Builds and holds the feature's Dagger component, which takes its outside services from the
 * dependencies and its own bindings from two modules. Other code reaches the view model factory,
 * the review count provider, the data clearing use case and the offline review sender through it,
 * and it injects the review screen's fragment. init must run before get, since get throws
 * NeedInitializeDaggerComponentException while no component is held. Each init builds a new
 * component in place of the last.
 */
package ispring.islearn.feature_employee_appraisal_impl.di

import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.OfflineReviewAutoSender
import ispring.islearn.feature_employee_appraisal_impl.domain.EmployeeAppraisalClearDataUseCase
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.ReviewCountProvider
import ispring.islearn.feature_employee_appraisal_impl.ui.review.ReviewFragment

@FeatureScope
@Component(
    dependencies = [IEmployeeAppraisalDependencies::class],
    modules = [EmployeeAppraisalModule::class, IEmployeeAppraisalBinding::class],
)
interface IEmployeeAppraisalComponent {
    val viewModelFactory: MultiViewModelFactory
    val reviewCountProvider: ReviewCountProvider
    val employeeAppraisalClearData: EmployeeAppraisalClearDataUseCase
    val employeeReviewAutoSender: OfflineReviewAutoSender

    fun inject(fragment: ReviewFragment)

    companion object {
        private var mComponent: IEmployeeAppraisalComponent? = null

        fun get(): IEmployeeAppraisalComponent = mComponent ?: throw NeedInitializeDaggerComponentException()

        fun init(dependencies: IEmployeeAppraisalDependencies) {
            mComponent = DaggerIEmployeeAppraisalComponent.builder()
                .iEmployeeAppraisalDependencies(dependencies)
                .build()
        }
    }
}
