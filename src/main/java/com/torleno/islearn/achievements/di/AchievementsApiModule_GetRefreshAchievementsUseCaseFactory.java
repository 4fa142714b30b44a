/*
 * Wraps AchievementsApiModule.getRefreshAchievementsUseCase as a Dagger Factory. The module
 * instance is fixed at construction, and every get() delegates to the static helper. Whether
 * callers share one use case depends only on what the module method returns.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} which creates {@link IRefreshAchievementsUseCase} objects.
 */
public final class AchievementsApiModule_GetRefreshAchievementsUseCaseFactory implements Factory<IRefreshAchievementsUseCase> {
  private final AchievementsApiModule module;

  public AchievementsApiModule_GetRefreshAchievementsUseCaseFactory(AchievementsApiModule module) {
    this.module = module;
  }

  @Override
  public IRefreshAchievementsUseCase get() {
    return getRefreshAchievementsUseCase(module);
  }

  public static AchievementsApiModule_GetRefreshAchievementsUseCaseFactory create(
      AchievementsApiModule module) {
    return new AchievementsApiModule_GetRefreshAchievementsUseCaseFactory(module);
  }

  /**
   * A null from the module method becomes a NullPointerException here instead of a null binding
   * handed to callers.
   */
  public static IRefreshAchievementsUseCase getRefreshAchievementsUseCase(
      AchievementsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRefreshAchievementsUseCase());
  }
}
