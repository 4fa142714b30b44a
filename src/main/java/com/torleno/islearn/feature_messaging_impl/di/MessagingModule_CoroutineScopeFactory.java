/*
 * Supplies a CoroutineScope built by the module's coroutineScope method from a
 * CoroutineContextProvider. The context provider comes from an injected Provider and is fetched on
 * every get, so each scope creation starts from whatever instance that Provider returns at that
 * moment.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MessagingModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final MessagingModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public MessagingModule_CoroutineScopeFactory(MessagingModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    // Resolves the CoroutineContextProvider before the module call, so the module always receives
    // an argument that has already been obtained.
    return coroutineScope(module, coroutineContextProvider.get());
  }

  public static MessagingModule_CoroutineScopeFactory create(MessagingModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new MessagingModule_CoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope coroutineScope(MessagingModule instance, CoroutineContextProvider coroutineContextProvider) {
    // A null scope from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(coroutineContextProvider));
  }
}
