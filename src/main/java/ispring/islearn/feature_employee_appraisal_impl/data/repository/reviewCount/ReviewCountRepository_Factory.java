/*
 * Dagger factory for ReviewCountRepository. It holds one provider for the appraisal gateway and
 * one for the review count storage, and each get() resolves both and passes them to the
 * constructor through newInstance.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount;

import dagger.internal.Factory;

import ispring.islearn.feature_employee_appraisal_impl.data.gateway.EmployeeAppraisalGateway;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewCountStorage;

import javax.inject.Provider;

public final class ReviewCountRepository_Factory implements Factory<ReviewCountRepository> {
  private final Provider<EmployeeAppraisalGateway> gatewayProvider;

  private final Provider<ReviewCountStorage> storageProvider;

  public ReviewCountRepository_Factory(Provider<EmployeeAppraisalGateway> gatewayProvider, Provider<ReviewCountStorage> storageProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ReviewCountRepository get() {
    // Gateway first, storage second, matching the constructor; both are fetched anew on every
    // call.
    return newInstance(gatewayProvider.get(), storageProvider.get());
  }

  public static ReviewCountRepository_Factory create(Provider<EmployeeAppraisalGateway> gatewayProvider, Provider<ReviewCountStorage> storageProvider) {
    return new ReviewCountRepository_Factory(gatewayProvider, storageProvider);
  }

  /**
   * Lets callers that already hold both objects build the repository without providers.
   */
  public static ReviewCountRepository newInstance(EmployeeAppraisalGateway gateway, ReviewCountStorage storage) {
    return new ReviewCountRepository(gateway, storage);
  }
}
