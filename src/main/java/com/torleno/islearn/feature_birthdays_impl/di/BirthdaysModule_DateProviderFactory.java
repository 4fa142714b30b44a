/*
 * Supplies BirthdaysModule's date provider to the injection graph: get forwards to the static
 * dateProvider, which calls the module each time and keeps no instance.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdaysModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final BirthdaysModule module;

  public BirthdaysModule_DateProviderFactory(BirthdaysModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static BirthdaysModule_DateProviderFactory create(BirthdaysModule module) {
    return new BirthdaysModule_DateProviderFactory(module);
  }

  public static IThreeTenDateProvider dateProvider(BirthdaysModule instance) {
    // A null from the module throws NullPointerException here rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
