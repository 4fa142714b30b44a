/*
 * Dagger module that maps the feature's interfaces to their concrete classes with @Binds, so
 * classes that ask for a gateway, storage or repository interface receive these implementations.
 * It also puts the two view models into the component's ViewModel map, keyed by their class, so
 * they can be created by class.
 */
package ispring.islearn.feature_employee_appraisal_impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.EmployeeAppraisalGateway
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.ReviewRequestGateway
import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.EmployeeAppraisalRepository
import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.IEmployeeAppraisalGateway
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.IReviewRequestGateway
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.IReviewRequestStorage
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.ReviewRequestRepository
import ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount.IReviewCountGateway
import ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount.IReviewCountStorage
import ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount.ReviewCountRepository
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewCountStorage
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewRequestStorage
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.IEmployeeAppraisalRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.review.IReviewRequestRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.IReviewCountRepository
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.EmployeeAppraisalViewModel
import ispring.islearn.feature_employee_appraisal_impl.presentation.review.ReviewViewModel

/**
 * internal keeps these bindings visible only within this Kotlin module.
 */
@Module
internal interface IEmployeeAppraisalBinding {
    /**
     * EmployeeAppraisalGateway backs two interfaces, this one and IReviewCountGateway below, so
     * the appraisal fetch and the review count read go through one class; a change to its
     * signatures affects both bindings.
     */
    @Binds fun appraisalGateway(gateway: EmployeeAppraisalGateway): IEmployeeAppraisalGateway
    @Binds fun reviewCountGateway(gateway: EmployeeAppraisalGateway): IReviewCountGateway
    @Binds fun requestGateway(gateway: ReviewRequestGateway): IReviewRequestGateway
    @Binds fun requestStorage(storage: ReviewRequestStorage): IReviewRequestStorage
    @Binds fun reviewCountStorage(storage: ReviewCountStorage): IReviewCountStorage
    @Binds fun appraisalRepository(repository: EmployeeAppraisalRepository): IEmployeeAppraisalRepository
    @Binds fun requestRepository(repository: ReviewRequestRepository): IReviewRequestRepository
    @Binds fun reviewCountRepository(repository: ReviewCountRepository): IReviewCountRepository

    @Binds
    @IntoMap
    @ViewModelKey(EmployeeAppraisalViewModel::class)
    fun employeeAppraisalViewModel(viewModel: EmployeeAppraisalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReviewViewModel::class)
    fun reviewViewModel(viewModel: ReviewViewModel): ViewModel
}
