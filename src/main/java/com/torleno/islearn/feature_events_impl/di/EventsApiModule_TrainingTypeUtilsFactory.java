/*
 * Provides ITrainingTypeUtils to Dagger by forwarding each get() to
 * EventsApiModule.trainingTypeUtils() on the stored module.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_api.utils.ITrainingTypeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiModule_TrainingTypeUtilsFactory implements Factory<ITrainingTypeUtils> {
  private final EventsApiModule module;

  public EventsApiModule_TrainingTypeUtilsFactory(EventsApiModule module) {
    this.module = module;
  }

  @Override
  public ITrainingTypeUtils get() {
    return trainingTypeUtils(module);
  }

  public static EventsApiModule_TrainingTypeUtilsFactory create(EventsApiModule module) {
    return new EventsApiModule_TrainingTypeUtilsFactory(module);
  }

  public static ITrainingTypeUtils trainingTypeUtils(EventsApiModule instance) {
    // The static form lets callers pass any module instance, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.trainingTypeUtils());
  }
}
