/*
 * Dagger component for the on-the-job training feature: it combines OnTheJobTrainingModule with
 * bindings supplied by IOnTheJobTrainingDependencies, exposes three objects for direct use and
 * fills the @Inject members of eight fragment types. The companion holds one component instance;
 * init must run before any get call, and a later init replaces that instance.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di

import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.SessionCountProvider
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.NavigateToJobTrainingSessionUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.report.OnTheJobTrainingReportFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.BaseEditSessionFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.DateTimeSelectionFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.SessionConfirmationFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.SessionFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.SessionListFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionView.SessionViewFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    modules = [OnTheJobTrainingModule::class],
    dependencies = [IOnTheJobTrainingDependencies::class],
)
internal interface IOnTheJobTrainingComponent {

    val viewModelFactory: MultiViewModelFactory
    val sessionCountProvider: SessionCountProvider
    val navigateToJobTrainingSessionUseCase: NavigateToJobTrainingSessionUseCase

    fun inject(fragment: OnTheJobTrainingFragment)
    fun inject(fragment: SessionListFragment)
    fun inject(fragment: DateTimeSelectionFragment)
    fun inject(fragment: SessionConfirmationFragment)
    fun inject(fragment: SessionViewFragment)
    fun inject(fragment: OnTheJobTrainingReportFragment)
    fun inject(fragment: BaseEditSessionFragment)
    fun inject(fragment: SessionFragment)

    companion object {
        private var mComponent: IOnTheJobTrainingComponent? = null

        /** Each call builds a new component, dropping the instances the previous one kept. */
        fun init(dependencies: IOnTheJobTrainingDependencies) {
            mComponent = DaggerIOnTheJobTrainingComponent.builder()
                .iOnTheJobTrainingDependencies(dependencies)
                .build()
        }

        // Throws NeedInitializeDaggerComponentException while init has not run yet.
        fun get(): IOnTheJobTrainingComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
