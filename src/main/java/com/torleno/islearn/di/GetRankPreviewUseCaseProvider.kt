/*
 * Builds a new GetRankPreviewUseCase on each call around the ranks repository from
 * AchievementsDiCompanion, so callers share the repository but never a use case instance.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.di.AchievementsDiCompanion
import com.torleno.islearn.achievements.domain.GetRankPreviewUseCase
import com.torleno.islearn.achievements.domain.IGetRankPreviewUseCase

object GetRankPreviewUseCaseProvider : () -> IGetRankPreviewUseCase {
  override fun invoke(): IGetRankPreviewUseCase {
    return GetRankPreviewUseCase(AchievementsDiCompanion.ranksRepository)
  }
}
