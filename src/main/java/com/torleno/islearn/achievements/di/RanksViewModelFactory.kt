/*
 * Builds a RanksViewModel whose rank-group summary comes from the given storage, and gives it a
 * lambda that creates one RankGroupViewModel per course. The parent and every child share one
 * RankMapper, the same storage and the injected navigator, and each child runs in the parent's
 * viewModelScope.
 */
package com.torleno.islearn.achievements.di

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.domain.leaderboard.IRefreshRankGroupUseCase
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.achievements.presentation.leaderboard.RankGroupViewModel
import com.torleno.islearn.achievements.presentation.leaderboard.RankMapper
import com.torleno.islearn.achievements.presentation.leaderboard.RanksViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class RanksViewModelFactory @Inject constructor(
    private val userProvider: IUserProvider,
    private val navigator: IAchievementsNavigator
) {

    fun get(
        learnerId: String?,
        ranksStorage: IRanksStorage,
        refreshRankGroupUseCase: IRefreshRankGroupUseCase
    ): RanksViewModel {
        // One mapper instance serves both the summary flow and every per-course flow built below.
        val mapper = RankMapper()

        val viewModel = RanksViewModel(
            rankGroups = ranksStorage.rankGroupsInfo.take(1).map(mapper::mapInfo),
            navigator = navigator
        )

        // This is set only after construction because the lambda reads viewModel.viewModelScope.
        // Each call builds a new RankGroupViewModel for that courseId, and nothing here caches it.
        viewModel.rankGroupsViewModelFactory = { courseId ->
            RankGroupViewModel(
                learnerId = learnerId,
                courseId = courseId,
                refreshRankGroupUseCase = refreshRankGroupUseCase,
                viewModelScope = viewModel.viewModelScope,
                userProvider = userProvider,
                navigator = navigator,
                rankGroups = ranksStorage.getRanksFlow(courseId).map(mapper::mapGroup)
            )
        }

        return viewModel
    }
}
