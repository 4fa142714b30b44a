/*
 * Builds BirthdaysMapper for Dagger: get takes a date provider from its Provider on each call and
 * hands it to newInstance, so each get makes a new mapper.
 */
package com.torleno.islearn.feature_birthdays_impl.data;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdaysMapper_Factory implements Factory<BirthdaysMapper> {
  /**
   * Holds a Provider, despite its name.
   */
  private final Provider<IThreeTenDateProvider> dateProvider;

  public BirthdaysMapper_Factory(Provider<IThreeTenDateProvider> dateProvider) {
    this.dateProvider = dateProvider;
  }

  @Override
  public BirthdaysMapper get() {
    return newInstance(dateProvider.get());
  }

  public static BirthdaysMapper_Factory create(Provider<IThreeTenDateProvider> dateProvider) {
    return new BirthdaysMapper_Factory(dateProvider);
  }

  public static BirthdaysMapper newInstance(IThreeTenDateProvider dateProvider) {
    return new BirthdaysMapper(dateProvider);
  }
}
