/*
 * Supplies CoroutineContextProvider for dependency injection by calling
 * PlayModule.coroutineContextProvider() on the held module; that method takes no inputs.
 */
package com.torleno.islearn.play.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final PlayModule module;

  public PlayModule_CoroutineContextProviderFactory(PlayModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return coroutineContextProvider(module);
  }

  public static PlayModule_CoroutineContextProviderFactory create(PlayModule module) {
    return new PlayModule_CoroutineContextProviderFactory(module);
  }

  /**
   * A null result from the module method makes checkNotNullFromProvides throw, so get() never
   * returns null.
   */
  public static CoroutineContextProvider coroutineContextProvider(PlayModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
  }
}
