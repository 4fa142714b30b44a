/*
 * Dagger component for the on-the-job training dashboard, built from
 * OnTheJobTrainingDashboardModule and the IOnTheJobTrainingDashboardDependencies the host passes
 * to init. It exposes the view-model factory, the cache-clearing use case, the session updater and
 * two fragment providers, and fills the @Inject fields of four fragments. The companion holds a
 * single current instance: init must run before get, and objects taken from an older component are
 * not updated when init replaces it.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.ClearOnTheJobTrainingDashboardCacheUseCase
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionListUpdater
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.DashboardFragment
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.DashboardFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.EmployeeListFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.SearchFragment
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.filter.FilterFragment
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner.LearnerFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    modules = [OnTheJobTrainingDashboardModule::class],
    dependencies = [IOnTheJobTrainingDashboardDependencies::class],
)
interface IOnTheJobTrainingDashboardComponent {

    val viewModelFactory: MultiViewModelFactory

    /** Forgets the team and the dashboard's state (another user signed in). */
    val clearCacheUseCase: ClearOnTheJobTrainingDashboardCacheUseCase

    /** Told by on-the-job training when the sessions changed. */
    val sessionListUpdater: LearnerSessionListUpdater

    fun getDashboardFragmentProvider(): DashboardFragmentProvider
    fun getEmployeeListFragmentProvider(): EmployeeListFragmentProvider

    /**
     * Each fragment has to call its inject overload through get() after init, or its injected
     * fields stay unset.
     */
    fun inject(dashboardFragment: DashboardFragment)
    fun inject(filterFragment: FilterFragment)
    fun inject(searchFragment: SearchFragment)
    fun inject(learnerFragment: LearnerFragment)

    companion object {
        private var mComponent: IOnTheJobTrainingDashboardComponent? = null

        /** Each call builds a new component, dropping the instances the previous one kept. */
        fun init(dependencies: IOnTheJobTrainingDashboardDependencies) {
            mComponent = DaggerIOnTheJobTrainingDashboardComponent.builder()
                .iOnTheJobTrainingDashboardDependencies(dependencies)
                .build()
        }

        // Throws NeedInitializeDaggerComponentException instead of returning null when init has
        // not run yet.
        fun get(): IOnTheJobTrainingDashboardComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
