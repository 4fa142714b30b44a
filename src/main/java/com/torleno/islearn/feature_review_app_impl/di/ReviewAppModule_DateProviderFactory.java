/*
 * Provides ReviewAppModule's IDateProvider to Dagger; each get() forwards to dateProvider() on the
 * stored module.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppModule_DateProviderFactory implements Factory<IDateProvider> {
  private final ReviewAppModule module;

  public ReviewAppModule_DateProviderFactory(ReviewAppModule module) {
    this.module = module;
  }

  @Override
  public IDateProvider get() {
    return dateProvider(module);
  }

  public static ReviewAppModule_DateProviderFactory create(ReviewAppModule module) {
    return new ReviewAppModule_DateProviderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so
   * dependents never receive a null date source.
   */
  public static IDateProvider dateProvider(ReviewAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
