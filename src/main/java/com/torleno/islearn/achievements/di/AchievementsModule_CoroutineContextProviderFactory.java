/*
 * Supplies the CoroutineContextProvider declared by AchievementsModule. The factory holds the
 * module, and each get() calls its coroutineContextProvider method through a static helper that
 * rejects null with a NullPointerException.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final AchievementsModule module;

  public AchievementsModule_CoroutineContextProviderFactory(AchievementsModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so whether one provider object is shared is decided by the
   * module method, not here.
   */
  @Override
  public CoroutineContextProvider get() {
    return coroutineContextProvider(module);
  }

  public static AchievementsModule_CoroutineContextProviderFactory create(AchievementsModule module) {
    return new AchievementsModule_CoroutineContextProviderFactory(module);
  }

  public static CoroutineContextProvider coroutineContextProvider(AchievementsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
  }
}
