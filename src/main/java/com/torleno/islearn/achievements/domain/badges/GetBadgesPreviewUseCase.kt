/*
 * Turns the stored badge list and the achievements feature toggle into a stream of preview states
 * for one employee. Loading is emitted first. combine then emits a new mapped state whenever
 * either source flow emits, but only once both have emitted at least once.
 */
package com.torleno.islearn.achievements.domain.badges

import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class GetBadgesPreviewUseCase @Inject constructor(
    private val storage: IBadgesStorage,
    private val featureToggle: AchievementsFeatureToggle,
    private val navigator: IAchievementsNavigator
) : IGetBadgesPreviewUseCase {
    
    override operator fun invoke(employeeId: String): Flow<BadgesPreviewState> = combine(
        storage.getBadges(),
        featureToggle.isEnabled()
    ) { badges, isFeatureEnabled ->
        mapBadges(badges, isFeatureEnabled, employeeId)
    }.onStart { emit(BadgesPreviewState.Loading) }
    
    private fun mapBadges(
        badges: List<Badge>?,
        isFeatureEnabled: Boolean?,
        employeeId: String
    ): BadgesPreviewState = when {
        // The toggle is checked first, so a null or false toggle gives Disabled even when badges
        // exist.
        isFeatureEnabled != true -> BadgesPreviewState.Disabled
        
        badges.isNullOrEmpty() -> BadgesPreviewState.Empty
        
        else -> {
            // For 15 badges, the first 12 are shown and othersCount is 3. For 5 badges, all are
            // shown and othersCount is 0.
            val badgesPreview = badges.take(VISIBLE_COUNT)
            val hiddenCount = badges.size - badgesPreview.size
            
            BadgesPreviewState.Badges(
                badges = badgesPreview,
                othersCount = hiddenCount,
                showMoreClickListener = {
                    navigator.openBadges(employeeId)
                }
            )
        }
    }
    
    companion object {
        private const val VISIBLE_COUNT = 12
    }
}
