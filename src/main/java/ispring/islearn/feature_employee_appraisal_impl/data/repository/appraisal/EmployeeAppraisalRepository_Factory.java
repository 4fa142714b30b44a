/*
 * Builds EmployeeAppraisalRepository for Dagger. The constructor and create keep four providers;
 * get reads each once and passes the values through newInstance, so each get returns a new
 * repository. The gateway and request-storage providers are of the concrete
 * EmployeeAppraisalGateway and ReviewRequestStorage, which the repository receives as
 * IEmployeeAppraisalGateway and IReviewRequestStorage.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal;

import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;

import ispring.islearn.feature_employee_appraisal_impl.data.gateway.EmployeeAppraisalGateway;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.EmployeeAppraisalStorage;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewRequestStorage;

import javax.inject.Provider;

public final class EmployeeAppraisalRepository_Factory implements Factory<EmployeeAppraisalRepository> {
  private final Provider<IDateProvider> dateProvider;

  private final Provider<EmployeeAppraisalGateway> gatewayProvider;

  private final Provider<EmployeeAppraisalStorage> storageProvider;

  private final Provider<ReviewRequestStorage> requestStorageProvider;

  public EmployeeAppraisalRepository_Factory(Provider<IDateProvider> dateProvider, Provider<EmployeeAppraisalGateway> gatewayProvider, Provider<EmployeeAppraisalStorage> storageProvider, Provider<ReviewRequestStorage> requestStorageProvider) {
    this.dateProvider = dateProvider;
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
    this.requestStorageProvider = requestStorageProvider;
  }

  @Override
  public EmployeeAppraisalRepository get() {
    // Order follows the constructor: date provider, gateway, storage, request storage.
    return newInstance(dateProvider.get(), gatewayProvider.get(), storageProvider.get(), requestStorageProvider.get());
  }

  /**
   * No provider is read here.
   */
  public static EmployeeAppraisalRepository_Factory create(Provider<IDateProvider> dateProvider, Provider<EmployeeAppraisalGateway> gatewayProvider, Provider<EmployeeAppraisalStorage> storageProvider, Provider<ReviewRequestStorage> requestStorageProvider) {
    return new EmployeeAppraisalRepository_Factory(dateProvider, gatewayProvider, storageProvider, requestStorageProvider);
  }

  /**
   * Takes the concrete classes, so a caller must pass those rather than other implementations of
   * the interfaces.
   */
  public static EmployeeAppraisalRepository newInstance(IDateProvider dateProvider, EmployeeAppraisalGateway gateway, EmployeeAppraisalStorage storage, ReviewRequestStorage requestStorage) {
    return new EmployeeAppraisalRepository(dateProvider, gateway, storage, requestStorage);
  }
}
