/*
 * Dagger factory that calls ReviewsModule.dateProvider on every get, so each injection receives a
 * new date provider.
 */
package com.torleno.islearn.feature_course_reviews_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewsModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final ReviewsModule module;

  public ReviewsModule_DateProviderFactory(ReviewsModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static ReviewsModule_DateProviderFactory create(ReviewsModule module) {
    return new ReviewsModule_DateProviderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null. This keeps the non-null promise
   * for Java callers.
   */
  public static IThreeTenDateProvider dateProvider(ReviewsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
