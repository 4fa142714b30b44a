/*
 * Response wrapper whose leaderboards list getRankGroups returns directly.
 */
package com.torleno.islearn.achievements.repository.remote.response

import com.torleno.islearn.achievements.domain.RankGroupInfo

data class RankGroupListGsonData(
    val leaderboards: ArrayList<RankGroupInfo>
)
