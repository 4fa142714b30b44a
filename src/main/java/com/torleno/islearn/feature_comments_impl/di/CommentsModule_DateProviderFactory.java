/*
 * Dagger Factory for the IThreeTenDateProvider binding. Each get calls CommentsModule.dateProvider
 * on the stored module. If that method returns null, checkNotNullFromProvides throws instead of
 * passing the null on to injected code.
 */
package com.torleno.islearn.feature_comments_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final CommentsModule module;

  public CommentsModule_DateProviderFactory(CommentsModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static CommentsModule_DateProviderFactory create(CommentsModule module) {
    return new CommentsModule_DateProviderFactory(module);
  }

  /**
   * The static form lets callers obtain the value from a module instance without first creating a
   * factory.
   */
  public static IThreeTenDateProvider dateProvider(CommentsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
