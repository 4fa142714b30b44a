/*
 * Dagger factory for SortViewModel. get() takes an ISortExecutor from the held provider and builds
 * a new view model around it each call. create wraps the provider, and newInstance builds a view
 * model from an executor directly.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.sort;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SortViewModel_Factory implements Factory<SortViewModel> {
  private final Provider<ISortExecutor> executorProvider;

  public SortViewModel_Factory(Provider<ISortExecutor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public SortViewModel get() {
    return newInstance(executorProvider.get());
  }

  public static SortViewModel_Factory create(Provider<ISortExecutor> executorProvider) {
    return new SortViewModel_Factory(executorProvider);
  }

  public static SortViewModel newInstance(ISortExecutor executor) {
    return new SortViewModel(executor);
  }
}
