/*
 * Turns the stored points count and the feature toggle into a preview state for one employee. The
 * result is Disabled when the toggle is off and Empty when there are no points. Otherwise it is
 * ShowPoints, with a click handler that opens that employee's points screen.
 */
package com.torleno.islearn.achievements.domain.points

import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * An interactor that combines the points count with the feature toggle and decides if the Points preview is visible.
 */
class GetPointsPreviewUseCase @Inject constructor(
    private val storage: IPointsStorage,
    private val featureToggle: AchievementsFeatureToggle,
    private val navigator: IAchievementsNavigator
) : IGetPointsPreviewUseCase {

    override operator fun invoke(employeeId: String): Flow<PointsPreviewState> {
        // combine emits only after both flows have emitted at least once, and then again on every
        // new value from either flow.
        return storage.pointsCount.combine(featureToggle.isEnabled()) { pointsCount, isEnabled ->
            mapPoints(pointsCount, isEnabled, employeeId)
        }
    }

    private fun mapPoints(
        pointsCount: Int?,
        isEnabled: Boolean?,
        employeeId: String
    ): PointsPreviewState {
        // A null toggle value counts as disabled, the same as false.
        return if (isEnabled == true) {
            // A null, zero or negative count gives Empty. For example, a count of 5 gives
            // ShowPoints(5), and the check here makes the later !! safe.
            val isNotEmpty = pointsCount != null && pointsCount > 0
            if (isNotEmpty) {
                PointsPreviewState.ShowPoints(
                    pointsCount = pointsCount!!,
                    openPointsClickListener = { navigator.openPoints(employeeId) }
                )
            } else {
                PointsPreviewState.Empty
            }
        } else {
            PointsPreviewState.Disabled
        }
    }
}
