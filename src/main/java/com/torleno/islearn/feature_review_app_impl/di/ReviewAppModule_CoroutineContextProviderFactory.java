/*
 * Provides the CoroutineContextProvider from ReviewAppModule to Dagger, calling the module method
 * on every get() and failing with NullPointerException if it returns null.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final ReviewAppModule module;

  public ReviewAppModule_CoroutineContextProviderFactory(ReviewAppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return coroutineContextProvider(module);
  }

  public static ReviewAppModule_CoroutineContextProviderFactory create(ReviewAppModule module) {
    return new ReviewAppModule_CoroutineContextProviderFactory(module);
  }

  /**
   * Takes the module explicitly, so the same null check works without a factory instance.
   */
  public static CoroutineContextProvider coroutineContextProvider(ReviewAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
  }
}
