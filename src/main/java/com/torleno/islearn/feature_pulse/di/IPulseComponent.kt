/*
 * Feature-scoped Dagger component of the pulse feature, built from IPulseDependencies and
 * IPulseModule. It exposes the view model factory and the survey checker, and injects the
 * dashboard and survey fragments.
 */
package com.torleno.islearn.feature_pulse.di

import com.torleno.islearn.feature_pulse.domain.NewPulseSurveyChecker
import com.torleno.islearn.feature_pulse.ui.dashboard.PulseDashboardFragment
import com.torleno.islearn.feature_pulse.ui.survey.PulseSurveyFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IPulseDependencies::class],
    modules = [IPulseModule::class],
)
interface IPulseComponent {
    val viewModelFactory: MultiViewModelFactory

    /**
     * One checker for the component: the survey updates the same one the main menu reads.
     */
    val uncompletedSurveyChecker: NewPulseSurveyChecker

    fun inject(pulseDashboardFragment: PulseDashboardFragment)

    fun inject(pulseSurveyFragment: PulseSurveyFragment)

    companion object {
        // Held in the companion; init builds and stores a new component, replacing any earlier
        // one, and get throws NeedInitializeDaggerComponentException until init has run.
        private var mComponent: IPulseComponent? = null

        fun init(dependencies: IPulseDependencies) {
            mComponent = DaggerIPulseComponent.builder()
                .iPulseDependencies(dependencies)
                .build()
        }

        fun get(): IPulseComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
