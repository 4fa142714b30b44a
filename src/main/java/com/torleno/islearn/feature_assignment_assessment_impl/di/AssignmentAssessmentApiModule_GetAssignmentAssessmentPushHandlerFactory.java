/*
 * Adapts the getAssignmentAssessmentPushHandler method of AssignmentAssessmentApiModule to
 * Dagger's Factory interface, so a component can obtain the push handler through get. Each get
 * call invokes the module method again; this class caches nothing itself.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di;

import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentPushHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentAssessmentApiModule_GetAssignmentAssessmentPushHandlerFactory implements Factory<IAssignmentAssessmentPushHandler> {
  private final AssignmentAssessmentApiModule module;

  public AssignmentAssessmentApiModule_GetAssignmentAssessmentPushHandlerFactory(
      AssignmentAssessmentApiModule module) {
    this.module = module;
  }

  @Override
  public IAssignmentAssessmentPushHandler get() {
    return getAssignmentAssessmentPushHandler(module);
  }

  public static AssignmentAssessmentApiModule_GetAssignmentAssessmentPushHandlerFactory create(
      AssignmentAssessmentApiModule module) {
    return new AssignmentAssessmentApiModule_GetAssignmentAssessmentPushHandlerFactory(module);
  }

  public static IAssignmentAssessmentPushHandler getAssignmentAssessmentPushHandler(
      AssignmentAssessmentApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getAssignmentAssessmentPushHandler());
  }
}
