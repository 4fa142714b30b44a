/*
 * Dagger factory for CentrifugeDebugLogger. get builds a new logger from the scope its provider
 * yields at that moment; the static newInstance builds one from a scope passed in directly.
 */
package com.torleno.islearn.feature_realtime_notifications_impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CentrifugeDebugLogger_Factory implements Factory<CentrifugeDebugLogger> {
  /**
   * The scope is resolved on each get, not when the factory is built.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public CentrifugeDebugLogger_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CentrifugeDebugLogger get() {
    return newInstance(coroutineScopeProvider.get());
  }

  public static CentrifugeDebugLogger_Factory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new CentrifugeDebugLogger_Factory(coroutineScopeProvider);
  }

  public static CentrifugeDebugLogger newInstance(CoroutineScope coroutineScope) {
    return new CentrifugeDebugLogger(coroutineScope);
  }
}
