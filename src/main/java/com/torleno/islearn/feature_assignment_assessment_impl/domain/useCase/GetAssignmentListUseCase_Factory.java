/*
 * Supplies GetAssignmentListUseCase to Dagger. The factory holds a provider for the assessment
 * gateway and one for the list domain mapper, and each get call resolves both and builds a new use
 * case through newInstance.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase;

import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentAssessmentGateway;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListDomainMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAssignmentListUseCase_Factory implements Factory<GetAssignmentListUseCase> {
  private final Provider<IAssignmentAssessmentGateway> gatewayProvider;

  private final Provider<AssignmentListDomainMapper> mapperProvider;

  public GetAssignmentListUseCase_Factory(Provider<IAssignmentAssessmentGateway> gatewayProvider, Provider<AssignmentListDomainMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetAssignmentListUseCase get() {
    // Each provider is read at call time, not in the constructor, so the provider's own scope
    // decides whether use cases share one gateway or mapper instance.
    return newInstance(gatewayProvider.get(), mapperProvider.get());
  }

  public static GetAssignmentListUseCase_Factory create(Provider<IAssignmentAssessmentGateway> gatewayProvider, Provider<AssignmentListDomainMapper> mapperProvider) {
    return new GetAssignmentListUseCase_Factory(gatewayProvider, mapperProvider);
  }

  public static GetAssignmentListUseCase newInstance(IAssignmentAssessmentGateway gateway, AssignmentListDomainMapper mapper) {
    return new GetAssignmentListUseCase(gateway, mapper);
  }
}
