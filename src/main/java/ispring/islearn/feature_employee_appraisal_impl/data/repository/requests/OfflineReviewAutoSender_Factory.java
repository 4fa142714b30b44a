/*
 * Builds OfflineReviewAutoSender for Dagger from seven providers. The constructor and create only
 * keep them. get reads each once, in the sender's constructor order, and passes the values through
 * newInstance, so each call to get makes a new sender and this class keeps none. Storage and
 * gateway come as the concrete ReviewRequestStorage and ReviewRequestGateway, which the sender
 * receives as its interfaces.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.repository.requests;

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;

import ispring.islearn.feature_employee_appraisal_impl.data.gateway.ReviewRequestGateway;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.EmployeeAppraisalRepository;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewRequestStorage;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OfflineReviewAutoSender_Factory implements Factory<OfflineReviewAutoSender> {
  private final Provider<ReviewRequestStorage> storageProvider;

  private final Provider<ReviewRequestGateway> gatewayProvider;

  /**
   * The repository comes as the concrete EmployeeAppraisalRepository, the same type the sender
   * declares.
   */
  private final Provider<EmployeeAppraisalRepository> repositoryProvider;

  private final Provider<IDateProvider> dateProvider;

  /**
   * The scope the sender launches its sending work in.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Supplies the io dispatcher the sender sends on.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Goes to the OfflineAutoSender base constructor, not to a field of the sender.
   */
  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  public OfflineReviewAutoSender_Factory(Provider<ReviewRequestStorage> storageProvider, Provider<ReviewRequestGateway> gatewayProvider, Provider<EmployeeAppraisalRepository> repositoryProvider, Provider<IDateProvider> dateProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<NetworkStateObservable> networkStateObservableProvider) {
    this.storageProvider = storageProvider;
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.dateProvider = dateProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
  }

  @Override
  public OfflineReviewAutoSender get() {
    // The network observable must stay last, since the sender's constructor takes it last.
    return newInstance(storageProvider.get(), gatewayProvider.get(), repositoryProvider.get(), dateProvider.get(), coroutineScopeProvider.get(), coroutineContextProvider.get(), networkStateObservableProvider.get());
  }

  /**
   * No provider is read until get.
   */
  public static OfflineReviewAutoSender_Factory create(Provider<ReviewRequestStorage> storageProvider, Provider<ReviewRequestGateway> gatewayProvider, Provider<EmployeeAppraisalRepository> repositoryProvider, Provider<IDateProvider> dateProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<NetworkStateObservable> networkStateObservableProvider) {
    return new OfflineReviewAutoSender_Factory(storageProvider, gatewayProvider, repositoryProvider, dateProvider, coroutineScopeProvider, coroutineContextProvider, networkStateObservableProvider);
  }

  /**
   * For callers that hold all seven values; it skips the providers.
   */
  public static OfflineReviewAutoSender newInstance(ReviewRequestStorage storage, ReviewRequestGateway gateway, EmployeeAppraisalRepository repository, IDateProvider dateProvider, CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider, NetworkStateObservable networkStateObservable) {
    return new OfflineReviewAutoSender(storage, gateway, repository, dateProvider, coroutineScope, coroutineContextProvider, networkStateObservable);
  }
}
