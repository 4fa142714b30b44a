/*
 * Dagger Factory for TrainingDateTimeUIFormatter, which needs Android Resources and a clock: each
 * get() resolves both providers and builds a new formatter.
 */
package com.torleno.islearn.feature_events_impl.presentation;

import android.content.res.Resources;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingDateTimeUIFormatter_Factory implements Factory<TrainingDateTimeUIFormatter> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Passed to the formatter as its currentDateProvider argument, resolved anew each time a
   * formatter is built.
   */
  private final Provider<IThreeTenDateProvider> currentDateProviderProvider;

  public TrainingDateTimeUIFormatter_Factory(Provider<Resources> resourcesProvider,
      Provider<IThreeTenDateProvider> currentDateProviderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.currentDateProviderProvider = currentDateProviderProvider;
  }

  @Override
  public TrainingDateTimeUIFormatter get() {
    return newInstance(resourcesProvider.get(), currentDateProviderProvider.get());
  }

  public static TrainingDateTimeUIFormatter_Factory create(Provider<Resources> resourcesProvider,
      Provider<IThreeTenDateProvider> currentDateProviderProvider) {
    return new TrainingDateTimeUIFormatter_Factory(resourcesProvider, currentDateProviderProvider);
  }

  /**
   * get() delegates here; it takes the same two values in the same order, for callers that already
   * hold them.
   */
  public static TrainingDateTimeUIFormatter newInstance(Resources resources, IThreeTenDateProvider currentDateProvider) {
    return new TrainingDateTimeUIFormatter(resources, currentDateProvider);
  }
}
