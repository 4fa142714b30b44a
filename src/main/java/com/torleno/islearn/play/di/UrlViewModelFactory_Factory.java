/*
 * Builds UrlViewModelFactory from just two dependencies, the completed-course-count use case and
 * the play interactor factory, taken from providers stored by the constructor or by create(...).
 * Each get() reads both providers and calls newInstance(...), which constructs a new
 * UrlViewModelFactory without any null check.
 */
package com.torleno.islearn.play.di;

import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase;
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlViewModelFactory_Factory implements Factory<UrlViewModelFactory> {
  private final Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider;

  private final Provider<IPlayInteractorFactory> playInteractorFactoryProvider;

  public UrlViewModelFactory_Factory(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<IPlayInteractorFactory> playInteractorFactoryProvider) {
    this.incCompletedCourseCountProvider = incCompletedCourseCountProvider;
    this.playInteractorFactoryProvider = playInteractorFactoryProvider;
  }

  @Override
  public UrlViewModelFactory get() {
    // Both providers are queried on every call, so a failing provider makes this get() throw.
    return newInstance(incCompletedCourseCountProvider.get(), playInteractorFactoryProvider.get());
  }

  public static UrlViewModelFactory_Factory create(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<IPlayInteractorFactory> playInteractorFactoryProvider) {
    return new UrlViewModelFactory_Factory(incCompletedCourseCountProvider, playInteractorFactoryProvider);
  }

  public static UrlViewModelFactory newInstance(
      IIncCompletedCourseCountUseCase incCompletedCourseCountUseCase,
      IPlayInteractorFactory playInteractorFactory) {
    return new UrlViewModelFactory(incCompletedCourseCountUseCase, playInteractorFactory);
  }
}
