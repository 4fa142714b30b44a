/*
 * Builds a RequestsListViewModel for Dagger from four providers. create wraps the providers in a
 * factory. Each get call asks every provider for a value and passes the four to newInstance, which
 * calls the view model's constructor. Because the factory holds providers rather than instances,
 * the dependencies are resolved on each get, not when the factory is made.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestsListViewModel_Factory implements Factory<RequestsListViewModel> {
  /**
   * The providers are held in the order the view model's constructor takes its arguments, and get
   * and newInstance pass them in that same order.
   */
  private final Provider<RequestsListReducer> reducerProvider;

  private final Provider<RequestsListExecutor> executorProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<IUserProvider> userProviderProvider;

  public RequestsListViewModel_Factory(Provider<RequestsListReducer> reducerProvider, Provider<RequestsListExecutor> executorProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IUserProvider> userProviderProvider) {
    this.reducerProvider = reducerProvider;
    this.executorProvider = executorProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public RequestsListViewModel get() {
    // Each call builds a new view model. The providers decide whether the dependencies it receives
    // are new or shared.
    return newInstance(reducerProvider.get(), executorProvider.get(), emptyListImageFeatureToggleProvider.get(), userProviderProvider.get());
  }

  public static RequestsListViewModel_Factory create(Provider<RequestsListReducer> reducerProvider, Provider<RequestsListExecutor> executorProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IUserProvider> userProviderProvider) {
    return new RequestsListViewModel_Factory(reducerProvider, executorProvider, emptyListImageFeatureToggleProvider, userProviderProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model without any
   * providers.
   */
  public static RequestsListViewModel newInstance(RequestsListReducer reducer, RequestsListExecutor executor, IEmptyListImageFeatureToggle emptyListImageFeatureToggle, IUserProvider userProvider) {
    return new RequestsListViewModel(reducer, executor, emptyListImageFeatureToggle, userProvider);
  }
}
