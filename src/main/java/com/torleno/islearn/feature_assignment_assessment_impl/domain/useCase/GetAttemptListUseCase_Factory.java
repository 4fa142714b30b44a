/*
 * Builds GetAttemptListUseCase instances for Dagger from a gateway provider and an attempt-list
 * storage provider. get resolves both on each call and passes them to newInstance, which runs the
 * constructor.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase;

import com.torleno.islearn.feature_assignment_assessment_impl.data.AttemptListStorage;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentAssessmentGateway;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAttemptListUseCase_Factory implements Factory<GetAttemptListUseCase> {
  private final Provider<IAssignmentAssessmentGateway> gatewayProvider;

  private final Provider<AttemptListStorage> storageProvider;

  public GetAttemptListUseCase_Factory(Provider<IAssignmentAssessmentGateway> gatewayProvider, Provider<AttemptListStorage> storageProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetAttemptListUseCase get() {
    return newInstance(gatewayProvider.get(), storageProvider.get());
  }

  /**
   * create just wraps the given providers; nothing is resolved until get is called, so building
   * the factory creates no gateway or storage.
   */
  public static GetAttemptListUseCase_Factory create(Provider<IAssignmentAssessmentGateway> gatewayProvider, Provider<AttemptListStorage> storageProvider) {
    return new GetAttemptListUseCase_Factory(gatewayProvider, storageProvider);
  }

  public static GetAttemptListUseCase newInstance(IAssignmentAssessmentGateway gateway, AttemptListStorage storage) {
    return new GetAttemptListUseCase(gateway, storage);
  }
}
