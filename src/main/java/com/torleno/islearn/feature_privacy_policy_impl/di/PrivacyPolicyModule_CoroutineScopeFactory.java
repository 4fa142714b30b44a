/*
 * Dagger factory for the module's coroutine scope; it caches nothing, so every get returns a
 * separate scope with its own SupervisorJob.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyPolicyModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final PrivacyPolicyModule module;

  public PrivacyPolicyModule_CoroutineScopeFactory(PrivacyPolicyModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module);
  }

  public static PrivacyPolicyModule_CoroutineScopeFactory create(PrivacyPolicyModule module) {
    return new PrivacyPolicyModule_CoroutineScopeFactory(module);
  }

  public static CoroutineScope coroutineScope(PrivacyPolicyModule instance) {
    // The module's scope is checked for null, throwing NullPointerException if it were absent.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope());
  }
}
