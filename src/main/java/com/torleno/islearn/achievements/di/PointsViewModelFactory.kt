/*
 * Builds a PointsViewModel for one learner from a points storage and refresh use case chosen by
 * the caller, adding the injected mapper and navigator. The storage's points flow is mapped
 * through PointsMapper lazily, so each emission is converted only once the view model collects it.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.achievements.presentation.points.PointsMapper
import com.torleno.islearn.achievements.presentation.points.PointsState
import com.torleno.islearn.achievements.presentation.points.PointsViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.map

class PointsViewModelFactory @Inject constructor(
    private val pointsMapper: PointsMapper,
    private val navigator: IAchievementsNavigator,
) {

    /**
     * learnerId only seeds the initial state through PointsState.default and does not select the
     * storage. Callers must therefore pass the storage and refresh use case for the same learner,
     * for example from getPointsStorage and getRefreshAchievementsUseCase with the same id.
     */
    fun get(
        learnerId: String?,
        pointsStorage: IPointsStorage,
        refreshAchievementsUseCase: IRefreshAchievementsUseCase,
    ): PointsViewModel = PointsViewModel(
        initialState = PointsState.default(learnerId),
        refreshAchievements = refreshAchievementsUseCase,
        navigator = navigator,
        points = pointsStorage.getPoints().map(pointsMapper::map),
    )
}
