/*
 * Gives Dagger an IGetPointsPreviewUseCase by delegating to getUserPointsPreviewUseCase on the
 * stored AchievementsApiModule. get() and the static helper share one code path, so both apply the
 * same null check.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} which creates {@link IGetPointsPreviewUseCase} objects.
 */
public final class AchievementsApiModule_GetUserPointsPreviewUseCaseFactory implements Factory<IGetPointsPreviewUseCase> {
  private final AchievementsApiModule module;

  public AchievementsApiModule_GetUserPointsPreviewUseCaseFactory(AchievementsApiModule module) {
    this.module = module;
  }

  @Override
  public IGetPointsPreviewUseCase get() {
    return getUserPointsPreviewUseCase(module);
  }

  public static AchievementsApiModule_GetUserPointsPreviewUseCaseFactory create(
      AchievementsApiModule module) {
    return new AchievementsApiModule_GetUserPointsPreviewUseCaseFactory(module);
  }

  /**
   * Throws a NullPointerException when the module returns null, rather than passing null on to
   * whoever requested the points preview use case.
   */
  public static IGetPointsPreviewUseCase getUserPointsPreviewUseCase(AchievementsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getUserPointsPreviewUseCase());
  }
}
