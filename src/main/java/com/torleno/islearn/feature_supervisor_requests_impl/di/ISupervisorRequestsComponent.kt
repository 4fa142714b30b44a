/*
 * Dagger component for the supervisor-requests feature, built from an
 * ISupervisorRequestsDependencies instance plus three modules and kept in a companion-object slot.
 * Callers must run init before get, because get throws NeedInitializeDaggerComponentException
 * until then. Once built, the component exposes the fragment provider and a MultiViewModelFactory.
 * It also performs member injection into each of the feature's eight fragment types.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di

import com.torleno.islearn.feature_supervisor_requests_impl.presentation.SupervisorRequestFragmentProvider
import com.torleno.islearn.feature_supervisor_requests_impl.ui.SupervisorRequestFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.CourseSelectionFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.LearnerSelectionFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session.SessionSelectionFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.SubmitFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training.TrainingSelectionFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.learners.LearnerRequestsFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.list.RequestsListFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [ISupervisorRequestsDependencies::class],
    modules = [
        SupervisorRequestsModule::class,
        IBindViewModelModule::class,
        ISupervisorRequestsBinding::class
    ]
)
interface ISupervisorRequestsComponent {
    val fragmentProvider: SupervisorRequestFragmentProvider
    val viewModelFactory: MultiViewModelFactory

    /**
     * Each overload is member injection for one fragment type, and a fragment calls the overload
     * matching its own class.
     */
    fun inject(fragment: SupervisorRequestFragment)
    fun inject(courseSelectionFragment: CourseSelectionFragment)
    fun inject(learnerSelectionFragment: LearnerSelectionFragment)
    fun inject(sessionSelectionFragment: SessionSelectionFragment)
    fun inject(submitFragment: SubmitFragment)
    fun inject(trainingSelectionFragment: TrainingSelectionFragment)
    fun inject(learnerRequestsFragment: LearnerRequestsFragment)
    fun inject(fragment: RequestsListFragment)

    companion object {
        // This is null until init runs, and each later init replaces it with a newly built
        // component.
        private var mComponent: ISupervisorRequestsComponent? = null

        // Builds through the Dagger-generated builder: dependencies is the only outside input, and
        // the modules come from the @Component list.
        fun init(dependencies: ISupervisorRequestsDependencies) {
            mComponent = DaggerISupervisorRequestsComponent.builder()
                .iSupervisorRequestsDependencies(dependencies)
                .build()
        }

        fun get(): ISupervisorRequestsComponent {
            // The Elvis throw turns a call made before init into an exception instead of a null
            // result.
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }
    }
}
