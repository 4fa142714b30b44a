/*
 * Provides the kotlinx CoroutineScope from ReviewAppModule to Dagger; each get() calls
 * coroutineScope() on the stored module.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ReviewAppModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final ReviewAppModule module;

  public ReviewAppModule_CoroutineScopeFactory(ReviewAppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module);
  }

  public static ReviewAppModule_CoroutineScopeFactory create(ReviewAppModule module) {
    return new ReviewAppModule_CoroutineScopeFactory(module);
  }

  /**
   * A null scope from the module throws NullPointerException here instead of being injected.
   */
  public static CoroutineScope coroutineScope(ReviewAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope());
  }
}
