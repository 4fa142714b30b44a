/*
 * Turns EventsApiModule.navigateToTrainingUseCase() into a Dagger Factory for
 * INavigateToTrainingUseCase. get() routes through a static helper, using the module held since
 * construction.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.corefeature.INavigateToTrainingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiModule_NavigateToTrainingUseCaseFactory implements Factory<INavigateToTrainingUseCase> {
  private final EventsApiModule module;

  public EventsApiModule_NavigateToTrainingUseCaseFactory(EventsApiModule module) {
    this.module = module;
  }

  @Override
  public INavigateToTrainingUseCase get() {
    // Nothing is cached, so each get() asks the module again.
    return navigateToTrainingUseCase(module);
  }

  public static EventsApiModule_NavigateToTrainingUseCaseFactory create(EventsApiModule module) {
    return new EventsApiModule_NavigateToTrainingUseCaseFactory(module);
  }

  public static INavigateToTrainingUseCase navigateToTrainingUseCase(EventsApiModule instance) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.navigateToTrainingUseCase());
  }
}
