/*
 * Caches rank groups and each group's ranked users in ObjectBox, and exposes both as Rx streams
 * that emit again when the boxes change. A caller's group id is shifted up by one before storage
 * and shifted back when read, so caller id 0 never lands on ObjectBox's id 0, which marks an
 * object not yet stored. Both update methods reconcile rather than append: stored rows are reused
 * by key and rewritten, and rows missing from the input are deleted in the same transaction as the
 * puts. updateRanks also records the user's own rank on the group row, and getRanksObservable
 * returns that rank with the list.
 */
package com.torleno.islearn.achievements.repository

import com.torleno.islearn.achievements.domain.Rank
import com.torleno.islearn.achievements.domain.RankGroup
import com.torleno.islearn.achievements.domain.RankGroupInfo
import com.torleno.islearn.achievements.repository.local.IRanksStorage
import com.torleno.islearn.achievements.repository.local.ParsedRankData
import com.torleno.islearn.coreobjectbox.db.DbRank
import com.torleno.islearn.coreobjectbox.db.DbRankGroup
import com.torleno.islearn.coreobjectbox.db.DbRankGroup_
import com.torleno.islearn.coreobjectbox.db.DbRank_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import java.util.concurrent.locks.ReentrantLock

@Suppress("PrivatePropertyName")
internal class RanksRepository(private val boxStore: BoxStore) : IRanksRepository, IRanksStorage {
    private val mLock = ReentrantLock()
    private val mRankBox: Box<DbRank> = boxStore.boxFor(DbRank::class.java)
    private val mRankGroupBox: Box<DbRankGroup> = boxStore.boxFor(DbRankGroup::class.java)

    /**
     * Template query whose zeros are placeholders that getRatingEntity replaces with setParameter.
     * Because it is shared and mutable, it is used only from updateRanks, inside the lock.
     */
    private val mRatingEntityQuery = mRankBox.query()
        .equal(DbRank_.groupId, 0)
        .equal(DbRank_.userId, 0)
        .build()

    /**
     * Shared in the same way as the query above; updateRanks binds the group id before each find.
     */
    private val mRanksQuery = mRankBox.query()
        .equal(DbRank_.groupId, 0)
        .order(DbRank_.rank)
        .order(DbRank_.name)
        .build()

    override fun getRankGroupsInfoObservable(): Observable<List<RankGroupInfo>> =
        RxQuery.observable(mRankGroupBox.query().order(DbRankGroup_.name).build()).map { items ->
            items.map { dbRankGroup -> dbRankGroup.toModel() }
        }


    /**
     * Moves rank-0 entries to the end and keeps the query order within each part; for example, if
     * the query returns ranks 0, 1, 2, the list comes out as 1, 2, 0.
     */
    override fun getRanksObservable(groupId: Long): Observable<RankGroup> {
        val groupIdDb = rankGroupIdToDbId(groupId)

        return RxQuery.observable(
            mRankBox.query()
                .equal(DbRank_.groupId, groupIdDb)
                .order(DbRank_.rank, 8)
                .order(DbRank_.name)
                .build()
        )
            .map { items ->
                val rankGroup = mRankGroupBox.get(groupIdDb) ?: return@map RankGroup(emptyList(), 0)

                // Entries without a rank go after the ranked ones
                val first = ArrayList<Rank>()
                val second = ArrayList<Rank>()
                items.forEach {
                    if (it.rank == 0) {
                        first += it.toModel()
                    } else {
                        second += it.toModel()
                    }
                }
                RankGroup(second + first, rankGroup.userRank)
            }
    }

    override fun updateRankGroups(rankGroups: ArrayList<RankGroupInfo>) {
        synchronized(mLock) {
            // Starts as every stored group, and each input group found by id is taken out.
            // Whatever remains is deleted before newItems are put, so afterwards the box holds
            // exactly the input groups.
            val existingItems: MutableList<DbRankGroup> = mRankGroupBox.query().build().find()
            val newItems = arrayListOf<DbRankGroup>()

            for (item in rankGroups) {
                val dbId = rankGroupIdToDbId(item.id)
                var dbObject = mRankGroupBox.get(dbId)
                if (dbObject == null) dbObject = DbRankGroup(id = dbId)
                existingItems.remove(dbObject)
                // Only the name comes from the input; an existing row keeps the userRank that
                // updateRanks stored.
                dbObject.name = item.name
                newItems.add(dbObject)
            }

            boxStore.runInTx {
                mRankGroupBox.remove(existingItems)
                mRankGroupBox.put(newItems)
            }
        }
    }

    override fun updateRanks(groupId: Long, ranks: List<ParsedRankData>, userRank: Int) {
        synchronized(mLock) {
            val groupIdDb = rankGroupIdToDbId(groupId)
            // Current rows of this group; those not matched by an input user are deleted in the
            // transaction below.
            val existingItems = mRanksQuery.setParameter(DbRank_.groupId, groupIdDb).find()
            val newItems = arrayListOf<DbRank>()

            // Each input user reuses its stored row for this group and keeps that row's id, or
            // gets a new DbRank.
            ranks.forEach { rank ->
                val dbObject = getRatingEntity(groupIdDb, rank.userId)
                existingItems.remove(dbObject)
                dbObject.rank = rank.rank
                dbObject.name = rank.name
                dbObject.points = rank.totalPoints
                dbObject.badges = rank.totalBadges
                dbObject.avatarUrl = rank.avatarUrl
                newItems.add(dbObject)
            }

            // Creates the group row if it is missing, so the user's rank is kept even when
            // updateRankGroups has not stored this group.
            val rankGroup = mRankGroupBox.get(groupIdDb) ?: DbRankGroup(id = groupIdDb)
            rankGroup.userRank = userRank

            // The group row, the deletions and the new ranks commit together, so observers see the
            // whole update at once.
            boxStore.runInTx {
                mRankGroupBox.put(rankGroup)
                mRankBox.remove(existingItems)
                mRankBox.put(newItems)
            }
        }
    }

    override fun clear() {
        synchronized(mLock) {
            mRankBox.removeAll()
            mRankGroupBox.removeAll()
        }
    }

    /**
     * Looks up the row for one group and user pair; groupId here is already the shifted storage
     * id.
     */
    private fun getRatingEntity(groupId: Long, userId: Long) =
        mRatingEntityQuery.setParameter(DbRank_.groupId, groupId).setParameter(DbRank_.userId, userId).findFirst() ?: DbRank(groupId = groupId, userId = userId)

    private fun DbRankGroup.toModel(): RankGroupInfo {
        // Reverses rankGroupIdToDbId: stored id 1 becomes caller id 0.
        return RankGroupInfo(id = this.id - 1, name = this.name)
    }

    private fun DbRank.toModel() = Rank(
        rank = rank,
        userId = userId,
        name = name,
        avatarUrl = avatarUrl,
        totalPoints = points,
        totalBadges = badges
    )

    /**
     * Caller id 0 is stored as 1, and id 5 as 6.
     */
    private fun rankGroupIdToDbId(value: Long): Long = value + 1
}
