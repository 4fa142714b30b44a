/*
 * A Dagger Factory that calls the module's dateProvider() on every get(), so no provider is cached
 * here. It passes the result through checkNotNullFromProvides, which throws if the module returns
 * null.
 */
package com.torleno.islearn.feature_avatar_change_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarChangeModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final AvatarChangeModule module;

  public AvatarChangeModule_DateProviderFactory(AvatarChangeModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static AvatarChangeModule_DateProviderFactory create(AvatarChangeModule module) {
    return new AvatarChangeModule_DateProviderFactory(module);
  }

  /**
   * Static form needing only the module instance.
   */
  public static IThreeTenDateProvider dateProvider(AvatarChangeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
