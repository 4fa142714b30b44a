/*
 * Builds SessionRequestMapper with a date provider resolved on each get, so every get yields a new
 * mapper.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRequestMapper_Factory implements Factory<SessionRequestMapper> {
  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  public SessionRequestMapper_Factory(Provider<IThreeTenDateProvider> dateProviderProvider) {
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public SessionRequestMapper get() {
    return newInstance(dateProviderProvider.get());
  }

  public static SessionRequestMapper_Factory create(Provider<IThreeTenDateProvider> dateProviderProvider) {
    return new SessionRequestMapper_Factory(dateProviderProvider);
  }

  public static SessionRequestMapper newInstance(IThreeTenDateProvider dateProvider) {
    return new SessionRequestMapper(dateProvider);
  }
}
