/*
 * Builds and holds the feature's Dagger graph. It takes the app's
 * IAssignmentAssessmentDependencies and AssignmentAssessmentModule and exposes the view-model
 * factory, the push and link handlers, and injection into the four fragments. The companion keeps
 * a single component, so init must run before get. Until then, get throws.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di

import com.torleno.islearn.feature_assignment_assessment_impl.domain.AssignmentAssessmentLinkHandler
import com.torleno.islearn.feature_assignment_assessment_impl.domain.AssignmentAssessmentPushHandler
import com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.AssignmentListFragment
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.AttemptListFragment
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptRating.AttemptRatingFragment
import com.torleno.islearn.feature_assignment_assessment_impl.ui.filters.FiltersFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

/**
 * Bindings marked FeatureScope are kept once per component instance, so they last only until init
 * builds a replacement.
 */
@FeatureScope
@Component(
    dependencies = [IAssignmentAssessmentDependencies::class],
    modules = [AssignmentAssessmentModule::class],
)
interface IAssignmentAssessmentComponent {
    /**
     * The fragments get their view models through this factory rather than constructing them.
     */
    fun getViewModelFactory(): MultiViewModelFactory

    fun getPushHandler(): AssignmentAssessmentPushHandler

    fun getLinkHandler(): AssignmentAssessmentLinkHandler

    fun inject(fragment: AssignmentListFragment)

    fun inject(fragment: FiltersFragment)

    fun inject(fragment: AttemptListFragment)

    fun inject(fragment: AttemptRatingFragment)

    companion object {
        // Null until the first init. Every later init overwrites it, and callers that kept the old
        // component keep using it.
        private var mComponent: IAssignmentAssessmentComponent? = null

        /**
         * A new component drops the lists, drafts and filters the previous one kept.
         */
        fun init(dependencies: IAssignmentAssessmentDependencies) {
            mComponent = DaggerIAssignmentAssessmentComponent.builder()
                .iAssignmentAssessmentDependencies(dependencies)
                .build()
        }

        // Throws NeedInitializeDaggerComponentException rather than returning null, so any call
        // before init fails immediately.
        fun get(): IAssignmentAssessmentComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
