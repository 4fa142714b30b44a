/*
 * Supplies DateMapper to Dagger from a DateTypeProvider and an Android Context. get() resolves
 * both providers on each call, in constructor order, and newInstance calls the DateMapper
 * constructor with them; create only stores the providers.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation;

import android.content.Context;

import com.torleno.islearn.coreutils.time.DateTypeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateMapper_Factory implements Factory<DateMapper> {
  private final Provider<DateTypeProvider> dateTypeProvider;

  private final Provider<Context> contextProvider;

  public DateMapper_Factory(Provider<DateTypeProvider> dateTypeProvider, Provider<Context> contextProvider) {
    this.dateTypeProvider = dateTypeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateMapper get() {
    return newInstance(dateTypeProvider.get(), contextProvider.get());
  }

  public static DateMapper_Factory create(Provider<DateTypeProvider> dateTypeProvider, Provider<Context> contextProvider) {
    return new DateMapper_Factory(dateTypeProvider, contextProvider);
  }

  /**
   * Lets code that already holds both values build a DateMapper without going through providers.
   */
  public static DateMapper newInstance(DateTypeProvider dateTypeProvider, Context context) {
    return new DateMapper(dateTypeProvider, context);
  }
}
