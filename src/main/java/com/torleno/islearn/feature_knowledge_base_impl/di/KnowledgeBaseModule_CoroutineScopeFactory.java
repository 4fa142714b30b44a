/*
 * Supplies a CoroutineScope to Dagger by passing a CoroutineContextProvider to the module's
 * coroutineScope. get resolves the provider only when it is called, so the context provider is
 * looked up per request rather than when the factory is built. Nothing is cached here, so whether
 * every get yields the same scope depends on the module and on any scoping around this factory.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class KnowledgeBaseModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final KnowledgeBaseModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public KnowledgeBaseModule_CoroutineScopeFactory(KnowledgeBaseModule module, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public CoroutineScope get() {
    // The provider is read at call time, then the module's result is null-checked by the static
    // method.
    return coroutineScope(module, coroutineContextProviderProvider.get());
  }

  public static KnowledgeBaseModule_CoroutineScopeFactory create(KnowledgeBaseModule module, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new KnowledgeBaseModule_CoroutineScopeFactory(module, coroutineContextProviderProvider);
  }

  public static CoroutineScope coroutineScope(KnowledgeBaseModule instance, CoroutineContextProvider coroutineContextProvider) {
    // A null scope from the module becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(coroutineContextProvider));
  }
}
