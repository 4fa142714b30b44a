/*
 * Builds FiltersExecutor objects for Dagger: the create and constructor store one provider each
 * for the navigator and the filter synchronizer, and every get call resolves both and passes them
 * to newInstance.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters;

import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FiltersExecutor_Factory implements Factory<FiltersExecutor> {
  /**
   * Providers are kept rather than the objects, so nothing is resolved until get runs.
   */
  private final Provider<IAssignmentAssessmentNavigator> navigatorProvider;

  private final Provider<FilterStateSynchronizer> filterStateSynchronizerProvider;

  public FiltersExecutor_Factory(Provider<IAssignmentAssessmentNavigator> navigatorProvider, Provider<FilterStateSynchronizer> filterStateSynchronizerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.filterStateSynchronizerProvider = filterStateSynchronizerProvider;
  }

  @Override
  public FiltersExecutor get() {
    // Both providers are asked again on each call; FilterStateSynchronizer is feature-scoped, so
    // executors built here share its filter state.
    return newInstance(navigatorProvider.get(), filterStateSynchronizerProvider.get());
  }

  public static FiltersExecutor_Factory create(Provider<IAssignmentAssessmentNavigator> navigatorProvider, Provider<FilterStateSynchronizer> filterStateSynchronizerProvider) {
    return new FiltersExecutor_Factory(navigatorProvider, filterStateSynchronizerProvider);
  }

  /**
   * Takes ready instances and skips the providers.
   */
  public static FiltersExecutor newInstance(IAssignmentAssessmentNavigator navigator, FilterStateSynchronizer filterStateSynchronizer) {
    return new FiltersExecutor(navigator, filterStateSynchronizer);
  }
}
