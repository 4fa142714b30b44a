/*
 * Supplies AttemptListViewModel instances to the Dagger graph from four javax.inject Providers.
 * The constructor and create only store them. Each get() resolves the state, storage, mapper and
 * navigator in that order and forwards them through newInstance to the view model constructor,
 * producing a new view model per call.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attemptList;

import com.torleno.islearn.corecontent.domain.homework.IAttemptListStorage;
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator;
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUiDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttemptListViewModel_Factory implements Factory<AttemptListViewModel> {
  /**
   * Resolved on every get(), so each list view model receives whatever AttemptListState the
   * binding hands out at that moment.
   */
  private final Provider<AttemptListState> initialStateProvider;

  private final Provider<IAttemptListStorage> assignmentStorageProvider;

  private final Provider<AttemptUiDataMapper> attemptUiDataMapperProvider;

  private final Provider<IAssignmentNavigator> navigatorProvider;

  public AttemptListViewModel_Factory(Provider<AttemptListState> initialStateProvider,
      Provider<IAttemptListStorage> assignmentStorageProvider,
      Provider<AttemptUiDataMapper> attemptUiDataMapperProvider,
      Provider<IAssignmentNavigator> navigatorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.assignmentStorageProvider = assignmentStorageProvider;
    this.attemptUiDataMapperProvider = attemptUiDataMapperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AttemptListViewModel get() {
    // Providers are called left to right; if one throws, the later ones are skipped and no view
    // model is built.
    return newInstance(initialStateProvider.get(), assignmentStorageProvider.get(), attemptUiDataMapperProvider.get(), navigatorProvider.get());
  }

  public static AttemptListViewModel_Factory create(
      Provider<AttemptListState> initialStateProvider,
      Provider<IAttemptListStorage> assignmentStorageProvider,
      Provider<AttemptUiDataMapper> attemptUiDataMapperProvider,
      Provider<IAssignmentNavigator> navigatorProvider) {
    return new AttemptListViewModel_Factory(initialStateProvider, assignmentStorageProvider, attemptUiDataMapperProvider, navigatorProvider);
  }

  /**
   * Bypasses the providers and builds the view model from ready values; the argument order must
   * stay in step with the AttemptListViewModel constructor.
   */
  public static AttemptListViewModel newInstance(AttemptListState initialState,
      IAttemptListStorage assignmentStorage, AttemptUiDataMapper attemptUiDataMapper,
      IAssignmentNavigator navigator) {
    return new AttemptListViewModel(initialState, assignmentStorage, attemptUiDataMapper, navigator);
  }
}
