/*
 * Bridges EventsApiModule.trainingTypesUpdater() to Dagger's Factory interface. The stored module
 * is passed to a static helper whenever get() is called.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_api.types.ITrainingTypesUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiModule_TrainingTypesUpdaterFactory implements Factory<ITrainingTypesUpdater> {
  private final EventsApiModule module;

  public EventsApiModule_TrainingTypesUpdaterFactory(EventsApiModule module) {
    this.module = module;
  }

  @Override
  public ITrainingTypesUpdater get() {
    return trainingTypesUpdater(module);
  }

  public static EventsApiModule_TrainingTypesUpdaterFactory create(EventsApiModule module) {
    // This is equivalent to calling the constructor directly.
    return new EventsApiModule_TrainingTypesUpdaterFactory(module);
  }

  public static ITrainingTypesUpdater trainingTypesUpdater(EventsApiModule instance) {
    // A null updater from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.trainingTypesUpdater());
  }
}
