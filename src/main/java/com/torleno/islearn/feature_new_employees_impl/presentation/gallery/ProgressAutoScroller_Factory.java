/*
 * Supplies ProgressAutoScroller instances to the dependency graph. The factory keeps two
 * providers, and each get() asks them for a coroutine scope and a progress mapper and passes both
 * to newInstance. create wraps providers already at hand, and newInstance builds a scroller from
 * ready values.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressAutoScroller_Factory implements Factory<ProgressAutoScroller> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ProgressItemMapper> progressItemMapperProvider;

  public ProgressAutoScroller_Factory(Provider<CoroutineScope> coroutineScopeProvider, Provider<ProgressItemMapper> progressItemMapperProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.progressItemMapperProvider = progressItemMapperProvider;
  }

  @Override
  public ProgressAutoScroller get() {
    // Both providers are read on every call, so each scroller gets whatever they return at that
    // moment rather than values held since construction.
    return newInstance(coroutineScopeProvider.get(), progressItemMapperProvider.get());
  }

  public static ProgressAutoScroller_Factory create(Provider<CoroutineScope> coroutineScopeProvider, Provider<ProgressItemMapper> progressItemMapperProvider) {
    return new ProgressAutoScroller_Factory(coroutineScopeProvider, progressItemMapperProvider);
  }

  public static ProgressAutoScroller newInstance(CoroutineScope coroutineScope, ProgressItemMapper progressItemMapper) {
    return new ProgressAutoScroller(coroutineScope, progressItemMapper);
  }
}
