package com.torleno.islearn.feature_assignment_assessment_impl.di

import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentLinkHandler
import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentPushHandler
import dagger.Module
import dagger.Provides

/**
 * The feature's handlers in the app's graph, read from its component once ModulesInitializer has
 * started it.
 */
@Module
class AssignmentAssessmentApiModule {
    @Provides
    fun getAssignmentAssessmentPushHandler(): IAssignmentAssessmentPushHandler = IAssignmentAssessmentComponent.get().getPushHandler()

    @Provides
    fun getAssignmentAssessmentLinkHandler(): IAssignmentAssessmentLinkHandler = IAssignmentAssessmentComponent.get().getLinkHandler()
}
