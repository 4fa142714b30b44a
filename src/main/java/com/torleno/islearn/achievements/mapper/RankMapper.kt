/*
 * Converts rank data into UI state: a group's ranks become list items flagged around the user's
 * own rank, and group metadata becomes either a default-only or a several-groups view state. One
 * avatar loader, built on a single drawable request, is shared by every item.
 */
package com.torleno.islearn.achievements.mapper

import android.widget.ImageView
import com.torleno.islearn.achievements.domain.RankGroup
import com.torleno.islearn.achievements.domain.RankGroupInfo
import com.torleno.islearn.achievements.ui.items.RankGroupItem
import com.torleno.islearn.achievements.ui.items.RankItem
import com.torleno.islearn.achievements.ui.view.RankGroupsViewState
import com.torleno.islearn.achievements.utils.StringPreparer
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.ui.view.IImageLoader

internal class RankMapper(private val stringPreparer: StringPreparer,
                          private val glideRequests: RequestManager) {

    private val mAvatarRequest = glideRequests.asDrawable()
    /**
     * Loading goes through the shared drawable request, while clearing goes straight to the
     * request manager.
     */
    private val mAvatarImageLoader = object : IImageLoader {

        override fun load(url: String, view: ImageView) {
            mAvatarRequest.load(url).into(view)
        }

        override fun clear(view: ImageView) = glideRequests.clear(view)
    }

    fun mapGroup(group: RankGroup): List<RankItem> {
        val ranks = group.ranks
        return ranks.mapIndexed { index, rank ->
            val isUserRank = rank.rank == group.userRank
            val nextRank = ranks.getOrNull(index + 1)
            // The second flag marks the user's row and the row just before it; for ranks 3, 4, 5
            // with user rank 4, rows 3 and 4 get it.
            val isNextUserRank = nextRank != null && nextRank.rank == group.userRank
            RankItem(
                rank.userId,
                rank.rank,
                rank.name,
                rank.totalPoints,
                rank.totalBadges,
                isUserRank,
                isUserRank || isNextUserRank,
                rank.avatarUrl ?: "",
                mStringPreparer = stringPreparer,
                mAvatarImageLoader = mAvatarImageLoader
            )
        }
    }

    fun mapInfo(ranks: List<RankGroupInfo>): RankGroupsViewState =
            when {
                // Only a lone group with id 0 counts as default-only; an empty list or any other
                // id yields SeveralGroups.
                ranks.size == 1 && ranks.first().id == 0L ->
                    RankGroupsViewState.OnlyDefault(ranks.first().toRankGroupItem())
                else -> RankGroupsViewState.SeveralGroups(ranks.map { it.toRankGroupItem() })
            }

    private fun RankGroupInfo.toRankGroupItem() = RankGroupItem(id = id, name = name)
}
