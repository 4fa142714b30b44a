/*
 * A Dagger factory for the module's coroutine scope. get reads the CoroutineContextProvider from
 * its provider and passes it to the module, which builds a scope from a SupervisorJob and the I/O
 * context.
 */
package com.torleno.islearn.feature_audio_player_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AudioPlayerModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AudioPlayerModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public AudioPlayerModule_ProvideCoroutineScopeFactory(AudioPlayerModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    // No caching, so every call returns a new scope with its own SupervisorJob.
    return provideCoroutineScope(module, coroutineContextProvider.get());
  }

  public static AudioPlayerModule_ProvideCoroutineScopeFactory create(AudioPlayerModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AudioPlayerModule_ProvideCoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope provideCoroutineScope(AudioPlayerModule instance,
      CoroutineContextProvider coroutineContextProvider) {
    // Rejects a null scope from the module by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(coroutineContextProvider));
  }
}
