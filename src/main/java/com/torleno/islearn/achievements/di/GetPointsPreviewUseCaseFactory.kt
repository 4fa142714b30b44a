/*
 * Builds a points preview use case for a given points storage, combining it with the injected
 * navigator and achievements feature toggle. Each invoke call returns a new instance.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle
import com.torleno.islearn.achievements.domain.points.GetPointsPreviewUseCase
import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator

import javax.inject.Inject

class GetPointsPreviewUseCaseFactory @Inject constructor(
    private val navigator: IAchievementsNavigator,
    private val achievementsFeatureToggle: AchievementsFeatureToggle,
) {
    /**
     * Arguments are passed by position, so their order must match the GetPointsPreviewUseCase
     * constructor: storage, then toggle, then navigator.
     */
    operator fun invoke(storage: IPointsStorage): IGetPointsPreviewUseCase =
        GetPointsPreviewUseCase(
            storage,
            achievementsFeatureToggle,
            navigator,
        )
}
