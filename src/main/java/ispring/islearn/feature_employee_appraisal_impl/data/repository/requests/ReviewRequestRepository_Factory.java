/*
 * Dagger factory that builds a ReviewRequestRepository from five providers: request storage,
 * request gateway, coroutine context provider, offline auto-sender and appraisal repository. get()
 * pulls one instance from each provider and passes them to newInstance, which calls the
 * constructor in that same order. create() only wraps the providers, and nothing is resolved until
 * get() runs.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.repository.requests;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import ispring.islearn.feature_employee_appraisal_impl.data.gateway.ReviewRequestGateway;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.EmployeeAppraisalRepository;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewRequestStorage;

import javax.inject.Provider;

public final class ReviewRequestRepository_Factory implements Factory<ReviewRequestRepository> {
  private final Provider<ReviewRequestStorage> storageProvider;

  private final Provider<ReviewRequestGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<OfflineReviewAutoSender> autoSenderProvider;

  private final Provider<EmployeeAppraisalRepository> appraisalRepositoryProvider;

  public ReviewRequestRepository_Factory(Provider<ReviewRequestStorage> storageProvider, Provider<ReviewRequestGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<OfflineReviewAutoSender> autoSenderProvider, Provider<EmployeeAppraisalRepository> appraisalRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.autoSenderProvider = autoSenderProvider;
    this.appraisalRepositoryProvider = appraisalRepositoryProvider;
  }

  @Override
  public ReviewRequestRepository get() {
    // Each call asks every provider again, so whether dependencies are shared between repositories
    // depends on how those providers are scoped. The factory itself caches nothing.
    return newInstance(storageProvider.get(), gatewayProvider.get(), coroutineContextProvider.get(), autoSenderProvider.get(), appraisalRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is fetched here.
   */
  public static ReviewRequestRepository_Factory create(Provider<ReviewRequestStorage> storageProvider, Provider<ReviewRequestGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<OfflineReviewAutoSender> autoSenderProvider, Provider<EmployeeAppraisalRepository> appraisalRepositoryProvider) {
    return new ReviewRequestRepository_Factory(storageProvider, gatewayProvider, coroutineContextProvider, autoSenderProvider, appraisalRepositoryProvider);
  }

  /**
   * Lets callers that already hold the five dependencies skip the providers. It calls the
   * constructor directly in the same order get() uses.
   */
  public static ReviewRequestRepository newInstance(ReviewRequestStorage storage, ReviewRequestGateway gateway, CoroutineContextProvider coroutineContextProvider, OfflineReviewAutoSender autoSender, EmployeeAppraisalRepository appraisalRepository) {
    return new ReviewRequestRepository(storage, gateway, coroutineContextProvider, autoSender, appraisalRepository);
  }
}
