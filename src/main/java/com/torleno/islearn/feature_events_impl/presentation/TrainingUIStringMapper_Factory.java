/*
 * Dagger Factory for TrainingUIStringMapper, which needs Android Resources and a clock: create
 * wraps the two providers, and each get() resolves both and builds a new mapper.
 */
package com.torleno.islearn.feature_events_impl.presentation;

import android.content.res.Resources;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingUIStringMapper_Factory implements Factory<TrainingUIStringMapper> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Resolved on every get(), so each mapper gets whatever clock the provider returns at that
   * moment.
   */
  private final Provider<IThreeTenDateProvider> currentDateProviderProvider;

  public TrainingUIStringMapper_Factory(Provider<Resources> resourcesProvider,
      Provider<IThreeTenDateProvider> currentDateProviderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.currentDateProviderProvider = currentDateProviderProvider;
  }

  @Override
  public TrainingUIStringMapper get() {
    return newInstance(resourcesProvider.get(), currentDateProviderProvider.get());
  }

  public static TrainingUIStringMapper_Factory create(Provider<Resources> resourcesProvider,
      Provider<IThreeTenDateProvider> currentDateProviderProvider) {
    return new TrainingUIStringMapper_Factory(resourcesProvider, currentDateProviderProvider);
  }

  /**
   * get() delegates here; it takes resources first and the clock second, matching the mapper's
   * constructor.
   */
  public static TrainingUIStringMapper newInstance(Resources resources, IThreeTenDateProvider currentDateProvider) {
    return new TrainingUIStringMapper(resources, currentDateProvider);
  }
}
