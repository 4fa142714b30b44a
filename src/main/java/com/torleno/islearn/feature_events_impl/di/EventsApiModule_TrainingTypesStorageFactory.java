/*
 * Dagger Factory for ITrainingTypesStorage that calls EventsApiModule.trainingTypesStorage() each
 * time get() runs. It uses the module captured in the constructor.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiModule_TrainingTypesStorageFactory implements Factory<ITrainingTypesStorage> {
  private final EventsApiModule module;

  public EventsApiModule_TrainingTypesStorageFactory(EventsApiModule module) {
    this.module = module;
  }

  @Override
  public ITrainingTypesStorage get() {
    return trainingTypesStorage(module);
  }

  public static EventsApiModule_TrainingTypesStorageFactory create(EventsApiModule module) {
    return new EventsApiModule_TrainingTypesStorageFactory(module);
  }

  public static ITrainingTypesStorage trainingTypesStorage(EventsApiModule instance) {
    // Fails with NullPointerException instead of returning null when the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.trainingTypesStorage());
  }
}
