/*
 * Produces a DateTypeProvider from BirthdaysModule, feeding it the IThreeTenDateProvider bound in
 * the graph. get resolves that dependency at call time, then forwards to the static
 * provideDateTypeProvider.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import com.torleno.islearn.coreutils.time.DateTypeProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirthdaysModule_ProvideDateTypeProviderFactory implements Factory<DateTypeProvider> {
  private final BirthdaysModule module;

  /**
   * Held as a Provider so the date provider is only obtained when get runs.
   */
  private final Provider<IThreeTenDateProvider> dateProvider;

  public BirthdaysModule_ProvideDateTypeProviderFactory(BirthdaysModule module, Provider<IThreeTenDateProvider> dateProvider) {
    this.module = module;
    this.dateProvider = dateProvider;
  }

  @Override
  public DateTypeProvider get() {
    return provideDateTypeProvider(module, dateProvider.get());
  }

  public static BirthdaysModule_ProvideDateTypeProviderFactory create(BirthdaysModule module, Provider<IThreeTenDateProvider> dateProvider) {
    return new BirthdaysModule_ProvideDateTypeProviderFactory(module, dateProvider);
  }

  public static DateTypeProvider provideDateTypeProvider(BirthdaysModule instance, IThreeTenDateProvider dateProvider) {
    // The date provider is passed through unchanged; a null result from the module throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDateTypeProvider(dateProvider));
  }
}
