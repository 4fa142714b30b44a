/*
 * Keeps the current user's leaderboard groups and each group's users in two ObjectBox boxes, tied
 * by the stored group id. updateRankGroupsInfo sets which groups exist and their names,
 * updateRanks fills one group's users and the user's own rank, and getRanksFlow joins the two.
 */
package com.torleno.islearn.achievements.data.leaderboard

import com.torleno.islearn.achievements.domain.leaderboard.Rank
import com.torleno.islearn.achievements.domain.leaderboard.RankGroup
import com.torleno.islearn.achievements.domain.leaderboard.RankGroupInfo
import com.torleno.islearn.coreobjectbox.db.DbRank
import com.torleno.islearn.coreobjectbox.db.DbRankGroup
import com.torleno.islearn.coreobjectbox.db.DbRankGroup_
import com.torleno.islearn.coreobjectbox.db.DbRank_
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The current user's leaderboards on the device. A group is stored under its id plus one, as
 * ObjectBox takes id 0 for a new object (the whole company's group is 0).
 */
class UserRanksStorage @Inject constructor(
    private val boxStore: BoxStore,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IRanksStorage {
    private val mRankBox = boxStore.boxFor<DbRank>()
    private val mGroupBox = boxStore.boxFor<DbRankGroup>()

    /**
     * Builds a new query on each read, and shifts stored ids back, so stored group 1 comes out as
     * group 0.
     */
    override val rankGroupsInfo: Flow<List<RankGroupInfo>>
        get() = mGroupBox.query().order(DbRankGroup_.name).build().subscribe().toFlow()
            .map { groups -> groups.map { RankGroupInfo(it.id - 1, it.name) } }
            .flowOn(coroutineContextProvider.io)

    /**
     * Observes only the rank box, ordered by rank and then by name; the group row, and with it
     * userRank, is read again on each emission.
     */
    override fun getRanksFlow(groupId: Long): Flow<RankGroup> =
        mRankBox.query().equal(DbRank_.groupId, groupId + 1).order(DbRank_.rank).order(DbRank_.name).build()
            .subscribe().toFlow()
            .map { ranks ->
                val group = mGroupBox.get(groupId + 1) ?: return@map RankGroup(emptyList(), 0)
                // Users without a rank yet come after the ranked ones.
                val (unranked, ranked) = ranks.map { it.toModel() }.partition { it.rank == 0 }
                // For example, Ann 0, Bob 0, Cid 1 and Dan 2 come from the query in that order and
                // leave here as Cid, Dan, Ann, Bob.
                RankGroup(ranked + unranked, group.userRank)
            }
            .flowOn(coroutineContextProvider.io)

    /** Keeps exactly the given groups, each with the user's rank it had. */
    override fun updateRankGroupsInfo(rankGroups: List<RankGroupInfo>) {
        // An existing group row is reused, so the user's rank in it survives the update.
        val groups = rankGroups.map { info ->
            (mGroupBox.get(info.id + 1) ?: DbRankGroup(info.id + 1)).apply { name = info.name }
        }
        // Stored groups whose id is not in the new list are removed, in the same transaction as
        // the put.
        val removed = mGroupBox.all.filter { stored -> groups.none { it.id == stored.id } }
        boxStore.runInTx {
            mGroupBox.remove(removed)
            mGroupBox.put(groups)
        }
    }

    /** Replaces the group's users and the user's rank in it. */
    override fun updateRanks(groupId: Long, ranks: List<Rank>, userRank: Int) {
        val dbGroupId = groupId + 1
        // A group that is not yet stored is created here, so ranks can arrive before the group
        // list.
        val group = (mGroupBox.get(dbGroupId) ?: DbRankGroup(dbGroupId)).apply { this.userRank = userRank }
        val dbRanks = ranks.map {
            DbRank(groupId = dbGroupId, userId = it.userId).apply {
                userUid = it.uid
                rank = it.rank
                points = it.totalPoints
                badges = it.totalBadges
                name = it.name
                avatarUrl = it.avatarUrl.orEmpty()
            }
        }
        boxStore.runInTx {
            mGroupBox.put(group)
            // This group's old rows go before the new ones are put, in one transaction, so other
            // groups' rows stay and observers see a single change.
            mRankBox.query().equal(DbRank_.groupId, dbGroupId).build().remove()
            mRankBox.put(dbRanks)
        }
    }

    override fun clearRanks() {
        mRankBox.removeAll()
        mGroupBox.removeAll()
    }

    private fun DbRank.toModel() = Rank(rank, userId, userUid, name, avatarUrl, points, badges)
}
