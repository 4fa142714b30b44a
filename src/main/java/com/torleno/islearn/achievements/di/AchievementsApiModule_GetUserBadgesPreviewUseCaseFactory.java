/*
 * Turns the module's getUserBadgesPreviewUseCase into a Dagger Factory. create or the constructor
 * stores the module, and get() routes through the static helper. That helper can also be called
 * without a factory instance.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} which creates {@link IGetBadgesPreviewUseCase} objects.
 */
public final class AchievementsApiModule_GetUserBadgesPreviewUseCaseFactory implements Factory<IGetBadgesPreviewUseCase> {
  private final AchievementsApiModule module;

  public AchievementsApiModule_GetUserBadgesPreviewUseCaseFactory(AchievementsApiModule module) {
    this.module = module;
  }

  @Override
  public IGetBadgesPreviewUseCase get() {
    return getUserBadgesPreviewUseCase(module);
  }

  public static AchievementsApiModule_GetUserBadgesPreviewUseCaseFactory create(
      AchievementsApiModule module) {
    return new AchievementsApiModule_GetUserBadgesPreviewUseCaseFactory(module);
  }

  /**
   * Fails fast with a NullPointerException when the module yields null for this non-nullable
   * binding.
   */
  public static IGetBadgesPreviewUseCase getUserBadgesPreviewUseCase(AchievementsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getUserBadgesPreviewUseCase());
  }
}
