/*
 * Declares the feature's Dagger graph, built from the host's dependencies and the two local
 * modules, and keeps one built instance in a companion object. Callers must run init before get.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.di

import com.torleno.islearn.feature_competency_appraisal_impl.presentation.CompetencyAppraisalFragmentProvider
import com.torleno.islearn.feature_competency_appraisal_impl.ui.AppraisalReportFragment

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [ICompetencyAppraisalDependencies::class],
    modules = [ICompetencyAppraisalBinding::class, CompetencyAppraisalModule::class],
)
interface ICompetencyAppraisalComponent {
    val viewModelFactory: MultiViewModelFactory
    val fragmentProvider: CompetencyAppraisalFragmentProvider

    /**
     * Fills the fragment's injected fields from this graph.
     */
    fun inject(fragment: AppraisalReportFragment)

    companion object {

        // Shared by every caller of get until init runs again.
        private var mComponent: ICompetencyAppraisalComponent? = null

        // Calling get before init throws instead of returning null.
        fun get(): ICompetencyAppraisalComponent = mComponent
            ?: throw NeedInitializeDaggerComponentException()

        // Each call builds a new graph and replaces the old one, so objects held by the previous
        // graph are no longer returned.
        fun init(dependencies: ICompetencyAppraisalDependencies) {
            mComponent = DaggerICompetencyAppraisalComponent.builder()
                .iCompetencyAppraisalDependencies(dependencies)
                .build()
        }
    }
}
