/*
 * Hands Dagger a GetAssignmentSummaryUseCase wired to the assessment gateway and the summary
 * storage. create keeps the two providers; get takes one value from each and calls newInstance,
 * which constructs a fresh use case.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase;

import com.torleno.islearn.feature_assignment_assessment_impl.data.AssignmentSummaryStorage;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentAssessmentGateway;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAssignmentSummaryUseCase_Factory implements Factory<GetAssignmentSummaryUseCase> {
  private final Provider<IAssignmentAssessmentGateway> gatewayProvider;

  private final Provider<AssignmentSummaryStorage> storageProvider;

  public GetAssignmentSummaryUseCase_Factory(Provider<IAssignmentAssessmentGateway> gatewayProvider, Provider<AssignmentSummaryStorage> storageProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetAssignmentSummaryUseCase get() {
    // Whether two use cases share one storage depends on how the storage provider is scoped; this
    // factory adds no caching of its own.
    return newInstance(gatewayProvider.get(), storageProvider.get());
  }

  public static GetAssignmentSummaryUseCase_Factory create(Provider<IAssignmentAssessmentGateway> gatewayProvider, Provider<AssignmentSummaryStorage> storageProvider) {
    return new GetAssignmentSummaryUseCase_Factory(gatewayProvider, storageProvider);
  }

  public static GetAssignmentSummaryUseCase newInstance(IAssignmentAssessmentGateway gateway, AssignmentSummaryStorage storage) {
    return new GetAssignmentSummaryUseCase(gateway, storage);
  }
}
