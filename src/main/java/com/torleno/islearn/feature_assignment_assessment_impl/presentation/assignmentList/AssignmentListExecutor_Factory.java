/*
 * Builds AssignmentListExecutor for Dagger from providers of the navigator, the assignment-list
 * use case, the filter state synchronizer and the attempt refresher observable. create keeps the
 * four providers. Each get call resolves them and passes them to newInstance, which constructs a
 * new executor.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList;

import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAssignmentListUseCase;
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.IAttemptRefresherObservable;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FilterStateSynchronizer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssignmentListExecutor_Factory implements Factory<AssignmentListExecutor> {
  private final Provider<IAssignmentAssessmentNavigator> navigatorProvider;

  private final Provider<GetAssignmentListUseCase> getAssignmentListProvider;

  private final Provider<FilterStateSynchronizer> filterStateSynchronizerProvider;

  /**
   * Typed as the observable interface, so the executor can only follow refresh signals; refresh()
   * itself lives on AttemptRefresher, which the rating sender receives.
   */
  private final Provider<IAttemptRefresherObservable> refresherObservableProvider;

  public AssignmentListExecutor_Factory(Provider<IAssignmentAssessmentNavigator> navigatorProvider, Provider<GetAssignmentListUseCase> getAssignmentListProvider, Provider<FilterStateSynchronizer> filterStateSynchronizerProvider, Provider<IAttemptRefresherObservable> refresherObservableProvider) {
    this.navigatorProvider = navigatorProvider;
    this.getAssignmentListProvider = getAssignmentListProvider;
    this.filterStateSynchronizerProvider = filterStateSynchronizerProvider;
    this.refresherObservableProvider = refresherObservableProvider;
  }

  @Override
  public AssignmentListExecutor get() {
    // Providers are read in constructor order: navigator, use case, synchronizer, observable.
    // Reading them here, not in the constructor, defers creating the gateway-backed use case until
    // an executor is requested.
    return newInstance(navigatorProvider.get(), getAssignmentListProvider.get(), filterStateSynchronizerProvider.get(), refresherObservableProvider.get());
  }

  public static AssignmentListExecutor_Factory create(Provider<IAssignmentAssessmentNavigator> navigatorProvider, Provider<GetAssignmentListUseCase> getAssignmentListProvider, Provider<FilterStateSynchronizer> filterStateSynchronizerProvider, Provider<IAttemptRefresherObservable> refresherObservableProvider) {
    return new AssignmentListExecutor_Factory(navigatorProvider, getAssignmentListProvider, filterStateSynchronizerProvider, refresherObservableProvider);
  }

  /**
   * Static, so other Dagger code can construct the executor from already resolved values without
   * this factory.
   */
  public static AssignmentListExecutor newInstance(IAssignmentAssessmentNavigator navigator, GetAssignmentListUseCase getAssignmentList, FilterStateSynchronizer filterStateSynchronizer, IAttemptRefresherObservable refresherObservable) {
    return new AssignmentListExecutor(navigator, getAssignmentList, filterStateSynchronizer, refresherObservable);
  }
}
