/*
 * Produces the CoroutineScope binding. get reads the context provider and calls the module's
 * coroutineScope method, so each call yields a new scope with its own SupervisorJob.
 */
package com.torleno.islearn.feature_remark.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemarkModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final RemarkModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RemarkModule_CoroutineScopeFactory(RemarkModule module, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module, coroutineContextProviderProvider.get());
  }

  public static RemarkModule_CoroutineScopeFactory create(RemarkModule module, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new RemarkModule_CoroutineScopeFactory(module, coroutineContextProviderProvider);
  }

  public static CoroutineScope coroutineScope(RemarkModule instance, CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null scope never reaches an injected class.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(coroutineContextProvider));
  }
}
