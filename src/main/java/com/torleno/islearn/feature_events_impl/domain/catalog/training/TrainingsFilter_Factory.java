/*
 * Dagger Factory for TrainingsFilter: it keeps providers for the clock and the running-session
 * enroll setting, and on each get() resolves both and builds a new filter.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog.training;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingsFilter_Factory implements Factory<TrainingsFilter> {
  /**
   * TrainingsFilter asks this clock for the current time on every isInFuture check of a created
   * session, not once when it is built.
   */
  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  /**
   * The filter reads isEnabled on each check of a running session, so a change of the setting
   * applies to filters already built.
   */
  private final Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider;

  public TrainingsFilter_Factory(Provider<IThreeTenDateProvider> dateProviderProvider,
      Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider) {
    this.dateProviderProvider = dateProviderProvider;
    this.runningSessionEnrollSettingsProvider = runningSessionEnrollSettingsProvider;
  }

  @Override
  public TrainingsFilter get() {
    return newInstance(dateProviderProvider.get(), runningSessionEnrollSettingsProvider.get());
  }

  public static TrainingsFilter_Factory create(Provider<IThreeTenDateProvider> dateProviderProvider,
      Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider) {
    return new TrainingsFilter_Factory(dateProviderProvider, runningSessionEnrollSettingsProvider);
  }

  /**
   * get() delegates here; callers that already hold both values can build the filter directly.
   */
  public static TrainingsFilter newInstance(IThreeTenDateProvider dateProvider, IRunningSessionEnrollSettings runningSessionEnrollSettings) {
    return new TrainingsFilter(dateProvider, runningSessionEnrollSettings);
  }
}
