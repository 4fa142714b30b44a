/*
 * Adapts the getAssignmentAssessmentLinkHandler method of AssignmentAssessmentApiModule to
 * Dagger's Factory interface, so a component can obtain the link handler through get. Each get
 * call invokes the module method again; this class caches nothing itself.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di;

import com.torleno.islearn.feature_assignment_assessment_api.IAssignmentAssessmentLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentAssessmentApiModule_GetAssignmentAssessmentLinkHandlerFactory implements Factory<IAssignmentAssessmentLinkHandler> {
  private final AssignmentAssessmentApiModule module;

  public AssignmentAssessmentApiModule_GetAssignmentAssessmentLinkHandlerFactory(
      AssignmentAssessmentApiModule module) {
    this.module = module;
  }

  @Override
  public IAssignmentAssessmentLinkHandler get() {
    return getAssignmentAssessmentLinkHandler(module);
  }

  public static AssignmentAssessmentApiModule_GetAssignmentAssessmentLinkHandlerFactory create(
      AssignmentAssessmentApiModule module) {
    return new AssignmentAssessmentApiModule_GetAssignmentAssessmentLinkHandlerFactory(module);
  }

  public static IAssignmentAssessmentLinkHandler getAssignmentAssessmentLinkHandler(
      AssignmentAssessmentApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getAssignmentAssessmentLinkHandler());
  }
}
