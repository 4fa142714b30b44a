/*
 * Adapts AchievementsApiModule.getUserLeaderboardPreviewUseCase to Dagger's Factory interface. The
 * module passed to create is kept, and each get() asks it again for the leaderboard preview use
 * case through the static helper.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} which creates {@link IGetLeaderboardPreviewUseCase} objects.
 */
public final class AchievementsApiModule_GetUserLeaderboardPreviewUseCaseFactory implements Factory<IGetLeaderboardPreviewUseCase> {
  private final AchievementsApiModule module;

  public AchievementsApiModule_GetUserLeaderboardPreviewUseCaseFactory(
      AchievementsApiModule module) {
    this.module = module;
  }

  @Override
  public IGetLeaderboardPreviewUseCase get() {
    return getUserLeaderboardPreviewUseCase(module);
  }

  public static AchievementsApiModule_GetUserLeaderboardPreviewUseCaseFactory create(
      AchievementsApiModule module) {
    return new AchievementsApiModule_GetUserLeaderboardPreviewUseCaseFactory(module);
  }

  /**
   * The helper is static, so it can be called with a module directly. checkNotNullFromProvides
   * turns a null result into a NullPointerException.
   */
  public static IGetLeaderboardPreviewUseCase getUserLeaderboardPreviewUseCase(
      AchievementsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getUserLeaderboardPreviewUseCase());
  }
}
