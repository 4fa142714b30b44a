/*
 * Builds the list view model for dependency injection from providers of its reducer and executor.
 */
package com.torleno.islearn.feature_services_impl.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceListViewModel_Factory implements Factory<ServiceListViewModel> {
  private final Provider<ServiceListReducer> reducerProvider;

  private final Provider<ServiceListExecutor> executorProvider;

  public ServiceListViewModel_Factory(Provider<ServiceListReducer> reducerProvider, Provider<ServiceListExecutor> executorProvider) {
    this.reducerProvider = reducerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ServiceListViewModel get() {
    // Reads both providers on each call, so every get builds a new view model from whatever they
    // return.
    return newInstance(reducerProvider.get(), executorProvider.get());
  }

  public static ServiceListViewModel_Factory create(Provider<ServiceListReducer> reducerProvider, Provider<ServiceListExecutor> executorProvider) {
    return new ServiceListViewModel_Factory(reducerProvider, executorProvider);
  }

  /**
   * Builds the view model directly from ready values, bypassing the providers.
   */
  public static ServiceListViewModel newInstance(ServiceListReducer reducer, ServiceListExecutor executor) {
    return new ServiceListViewModel(reducer, executor);
  }
}
