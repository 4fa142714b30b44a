/*
 * Dagger factory for RequestsListExecutor. It holds one provider for each constructor dependency,
 * six in all. On every get it asks each provider for a value and constructs a new executor, so
 * each executor starts with its own empty mSummaries cache. create wraps given providers in a new
 * factory, and newInstance builds an executor from values already resolved.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator;
import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestListRepository;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.FilterLearnerRequestsSummaryUseCase;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.FilterLearnerRequestsUseCase;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.CancelRequestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestsListExecutor_Factory implements Factory<RequestsListExecutor> {
  /**
   * Providers are stored without being resolved. Nothing is fetched until get, so the dependencies
   * are looked up again each time an executor is built.
   */
  private final Provider<RequestListRepository> repositoryProvider;

  private final Provider<CancelRequestUseCase> cancelRequestProvider;

  private final Provider<FilterLearnerRequestsSummaryUseCase> filterSummaryProvider;

  private final Provider<FilterLearnerRequestsUseCase> filterLearnerRequestsProvider;

  private final Provider<ISupervisorRequestsNavigator> navigatorProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RequestsListExecutor_Factory(Provider<RequestListRepository> repositoryProvider, Provider<CancelRequestUseCase> cancelRequestProvider, Provider<FilterLearnerRequestsSummaryUseCase> filterSummaryProvider, Provider<FilterLearnerRequestsUseCase> filterLearnerRequestsProvider, Provider<ISupervisorRequestsNavigator> navigatorProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cancelRequestProvider = cancelRequestProvider;
    this.filterSummaryProvider = filterSummaryProvider;
    this.filterLearnerRequestsProvider = filterLearnerRequestsProvider;
    this.navigatorProvider = navigatorProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public RequestsListExecutor get() {
    // The six providers are asked in constructor order on each call. Whether two executors share a
    // repository or navigator depends on how those types are scoped in the graph.
    return newInstance(repositoryProvider.get(), cancelRequestProvider.get(), filterSummaryProvider.get(), filterLearnerRequestsProvider.get(), navigatorProvider.get(), coroutineContextProviderProvider.get());
  }

  /**
   * Wraps the given providers in a new factory. Unlike the factories with no dependencies, it
   * cannot hand back one shared instance, because each call may bring different providers.
   */
  public static RequestsListExecutor_Factory create(Provider<RequestListRepository> repositoryProvider, Provider<CancelRequestUseCase> cancelRequestProvider, Provider<FilterLearnerRequestsSummaryUseCase> filterSummaryProvider, Provider<FilterLearnerRequestsUseCase> filterLearnerRequestsProvider, Provider<ISupervisorRequestsNavigator> navigatorProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new RequestsListExecutor_Factory(repositoryProvider, cancelRequestProvider, filterSummaryProvider, filterLearnerRequestsProvider, navigatorProvider, coroutineContextProviderProvider);
  }

  /**
   * Builds an executor straight from resolved values, without providers; get also ends here.
   */
  public static RequestsListExecutor newInstance(RequestListRepository repository, CancelRequestUseCase cancelRequest, FilterLearnerRequestsSummaryUseCase filterSummary, FilterLearnerRequestsUseCase filterLearnerRequests, ISupervisorRequestsNavigator navigator, CoroutineContextProvider coroutineContextProvider) {
    return new RequestsListExecutor(repository, cancelRequest, filterSummary, filterLearnerRequests, navigator, coroutineContextProvider);
  }
}
