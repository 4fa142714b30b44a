/*
 * Wires NavigateToTrainingUseCase from four collaborators: a training sync use case, the
 * enrollment lookup use case, the main menu navigator and the events navigator. One of these
 * dependencies is itself a use case, so resolving its provider can build further objects before
 * this one is made. Each get() resolves the four providers in turn and hands them to newInstance,
 * which calls the use case constructor.
 */
package com.torleno.islearn.feature_events_impl.domain;

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator;
import com.torleno.islearn.feature_events_impl.repository.training.SyncTrainingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateToTrainingUseCase_Factory implements Factory<NavigateToTrainingUseCase> {
  private final Provider<SyncTrainingUseCase> syncTrainingProvider;

  private final Provider<FindTrainingEnrollmentUseCase> findTrainingEnrollmentProvider;

  private final Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider;

  private final Provider<IEventsNavigator> navigatorProvider;

  public NavigateToTrainingUseCase_Factory(Provider<SyncTrainingUseCase> syncTrainingProvider,
      Provider<FindTrainingEnrollmentUseCase> findTrainingEnrollmentProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<IEventsNavigator> navigatorProvider) {
    this.syncTrainingProvider = syncTrainingProvider;
    this.findTrainingEnrollmentProvider = findTrainingEnrollmentProvider;
    this.mainMenuItemsNavigatorProvider = mainMenuItemsNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NavigateToTrainingUseCase get() {
    // The argument order here must match newInstance's parameter list: sync, enrollment lookup,
    // main menu navigator, then events navigator.
    return newInstance(syncTrainingProvider.get(), findTrainingEnrollmentProvider.get(), mainMenuItemsNavigatorProvider.get(), navigatorProvider.get());
  }

  public static NavigateToTrainingUseCase_Factory create(
      Provider<SyncTrainingUseCase> syncTrainingProvider,
      Provider<FindTrainingEnrollmentUseCase> findTrainingEnrollmentProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<IEventsNavigator> navigatorProvider) {
    return new NavigateToTrainingUseCase_Factory(syncTrainingProvider, findTrainingEnrollmentProvider, mainMenuItemsNavigatorProvider, navigatorProvider);
  }

  /**
   * Takes already-resolved objects, so code outside the provider graph can build the use case
   * directly from instances it already holds.
   */
  public static NavigateToTrainingUseCase newInstance(SyncTrainingUseCase syncTraining,
      FindTrainingEnrollmentUseCase findTrainingEnrollment,
      IMainMenuItemsNavigator mainMenuItemsNavigator, IEventsNavigator navigator) {
    return new NavigateToTrainingUseCase(syncTraining, findTrainingEnrollment, mainMenuItemsNavigator, navigator);
  }
}
