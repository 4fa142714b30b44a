package com.torleno.islearn.achievements.presentation.leaderboard

import com.torleno.islearn.achievements.domain.leaderboard.GetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.domain.leaderboard.RankGroup
import com.torleno.islearn.achievements.domain.leaderboard.RankGroupInfo
import com.torleno.islearn.achievements.ui.leaderboard.RankItem

class RankMapper {

    /**
     * The employee's rows are selected; they and the row above them have no divider below.
     */
    fun mapGroup(group: RankGroup): List<RankItem> = group.ranks.mapIndexed { index, rank ->
        val isUserRank = rank.rank == group.userRank
        val isNextUserRank = group.ranks.getOrNull(index + 1)?.rank == group.userRank
        RankItem(
            uid = rank.uid,
            id = rank.userId,
            rank = rank.rank,
            name = rank.name,
            points = rank.totalPoints,
            badges = rank.totalBadges,
            selected = isUserRank,
            borderless = isUserRank || isNextUserRank,
            avatarUrl = rank.avatarUrl.orEmpty(),
        )
    }

    /**
     * Tabs are shown unless the whole company's leaderboard is the only one.
     */
    fun mapInfo(groups: List<RankGroupInfo>) = RankGroupsState(
        groups = groups,
        hasTabs = !(groups.size == 1 && groups.first().id == GetLeaderboardPreviewUseCase.DEFAULT_GROUP_ID),
    )
}

data class RankGroupsState(val groups: List<RankGroupInfo>, val hasTabs: Boolean)
