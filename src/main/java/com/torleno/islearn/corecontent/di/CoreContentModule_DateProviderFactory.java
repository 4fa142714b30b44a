/*
 * Supplies IThreeTenDateProvider by calling dateProvider() on the held CoreContentModule and
 * rejecting a null result.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final CoreContentModule module;

  public CoreContentModule_DateProviderFactory(CoreContentModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    // Each call reaches the module again, because the factory holds no provider.
    return dateProvider(module);
  }

  public static CoreContentModule_DateProviderFactory create(CoreContentModule module) {
    return new CoreContentModule_DateProviderFactory(module);
  }

  public static IThreeTenDateProvider dateProvider(CoreContentModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
