/*
 * Makes EventsApiModule.trainingsRefreshProducerUserHandler() available as a Dagger Factory of
 * ITrainingsRefreshProducerUserHandler, an interface from the implementation's repository package.
 * Each get() passes the stored module to a static helper that calls the module method.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_impl.repository.training.ITrainingsRefreshProducerUserHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiModule_TrainingsRefreshProducerUserHandlerFactory implements Factory<ITrainingsRefreshProducerUserHandler> {
  private final EventsApiModule module;

  public EventsApiModule_TrainingsRefreshProducerUserHandlerFactory(EventsApiModule module) {
    this.module = module;
  }

  @Override
  public ITrainingsRefreshProducerUserHandler get() {
    return trainingsRefreshProducerUserHandler(module);
  }

  public static EventsApiModule_TrainingsRefreshProducerUserHandlerFactory create(
      EventsApiModule module) {
    return new EventsApiModule_TrainingsRefreshProducerUserHandlerFactory(module);
  }

  public static ITrainingsRefreshProducerUserHandler trainingsRefreshProducerUserHandler(
      EventsApiModule instance) {
    // NullPointerException is thrown if the module returns null, so the handler injected elsewhere
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.trainingsRefreshProducerUserHandler());
  }
}
