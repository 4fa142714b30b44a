/*
 * Dagger factory that builds a TrainingReducer around a TrainingStateUpdater fetched from its
 * provider. create wraps the provider in a new factory, and newInstance takes a ready updater.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer;

import com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers.TrainingStateUpdater;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingReducer_Factory implements Factory<TrainingReducer> {
  private final Provider<TrainingStateUpdater> trainingStateUpdaterProvider;

  public TrainingReducer_Factory(Provider<TrainingStateUpdater> trainingStateUpdaterProvider) {
    this.trainingStateUpdaterProvider = trainingStateUpdaterProvider;
  }

  @Override
  public TrainingReducer get() {
    // Builds a new reducer on every call, with whatever updater the provider returns at that
    // moment.
    return newInstance(trainingStateUpdaterProvider.get());
  }

  public static TrainingReducer_Factory create(Provider<TrainingStateUpdater> trainingStateUpdaterProvider) {
    return new TrainingReducer_Factory(trainingStateUpdaterProvider);
  }

  public static TrainingReducer newInstance(TrainingStateUpdater trainingStateUpdater) {
    return new TrainingReducer(trainingStateUpdater);
  }
}
