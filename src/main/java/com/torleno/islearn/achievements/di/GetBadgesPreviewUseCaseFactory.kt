/*
 * Creates badges preview use cases bound to a storage chosen by the caller, and every instance
 * reuses the injected navigator and feature toggle.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle
import com.torleno.islearn.achievements.domain.badges.GetBadgesPreviewUseCase
import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator

import javax.inject.Inject

class GetBadgesPreviewUseCaseFactory @Inject constructor(
    private val navigator: IAchievementsNavigator,
    private val achievementsFeatureToggle: AchievementsFeatureToggle
) {

    /**
     * Returns a new GetBadgesPreviewUseCase on each call, with its arguments in the order storage,
     * toggle, navigator.
     */
    fun invoke(
        storage: IBadgesStorage
    ): IGetBadgesPreviewUseCase = GetBadgesPreviewUseCase(storage, achievementsFeatureToggle, navigator)
}
