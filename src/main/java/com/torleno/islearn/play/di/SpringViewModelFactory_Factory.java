/*
 * Produces SpringViewModelFactory objects from three providers: the completed-course-count use
 * case, the play interactor factory and the user provider. get() resolves all three on each call
 * and forwards them to newInstance(...), which calls the constructor directly. Every get()
 * therefore returns a fresh object built from whatever the providers hand out at that moment.
 */
package com.torleno.islearn.play.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase;
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpringViewModelFactory_Factory implements Factory<SpringViewModelFactory> {
  private final Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider;

  private final Provider<IPlayInteractorFactory> playInteractorFactoryProvider;

  /**
   * Despite the name, this is a Provider of IUserProvider, and its get() yields the IUserProvider
   * passed on to the view model factory.
   */
  private final Provider<IUserProvider> userProvider;

  public SpringViewModelFactory_Factory(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<IPlayInteractorFactory> playInteractorFactoryProvider,
      Provider<IUserProvider> userProvider) {
    this.incCompletedCourseCountProvider = incCompletedCourseCountProvider;
    this.playInteractorFactoryProvider = playInteractorFactoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SpringViewModelFactory get() {
    // Each provider is queried once per call in constructor order, and an exception from any of
    // them propagates out of get().
    return newInstance(incCompletedCourseCountProvider.get(), playInteractorFactoryProvider.get(), userProvider.get());
  }

  public static SpringViewModelFactory_Factory create(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<IPlayInteractorFactory> playInteractorFactoryProvider,
      Provider<IUserProvider> userProvider) {
    return new SpringViewModelFactory_Factory(incCompletedCourseCountProvider, playInteractorFactoryProvider, userProvider);
  }

  public static SpringViewModelFactory newInstance(
      IIncCompletedCourseCountUseCase incCompletedCourseCountUseCase,
      IPlayInteractorFactory playInteractorFactory, IUserProvider userProvider) {
    return new SpringViewModelFactory(incCompletedCourseCountUseCase, playInteractorFactory, userProvider);
  }
}
