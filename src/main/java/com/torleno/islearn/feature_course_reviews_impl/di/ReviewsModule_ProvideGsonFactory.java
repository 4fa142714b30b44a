/*
 * Dagger factory that returns a new Gson from ReviewsModule on every get.
 */
package com.torleno.islearn.feature_course_reviews_impl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewsModule_ProvideGsonFactory implements Factory<Gson> {
  private final ReviewsModule module;

  public ReviewsModule_ProvideGsonFactory(ReviewsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ReviewsModule_ProvideGsonFactory create(ReviewsModule module) {
    return new ReviewsModule_ProvideGsonFactory(module);
  }

  /**
   * Throws if the module returns null instead of passing null on.
   */
  public static Gson provideGson(ReviewsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
