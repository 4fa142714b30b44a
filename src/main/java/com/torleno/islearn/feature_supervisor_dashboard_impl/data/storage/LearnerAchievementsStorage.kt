/*
 * Keeps one learner's points, points total, badges, rank groups with their rankings, and
 * certificates in memory, each in its own MutableStateFlow. The update methods sort or renumber
 * what they receive and replace the whole value. Collectors of the returned flows see the current
 * value first and then every later replacement. The clear methods reset each value to empty, and
 * the points total back to null. Nothing is persisted, so the data lives only as long as this
 * instance.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage

import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.domain.badges.Badge
import com.torleno.islearn.achievements.domain.certificates.Certificate
import com.torleno.islearn.achievements.domain.leaderboard.Rank
import com.torleno.islearn.achievements.domain.leaderboard.RankGroup
import com.torleno.islearn.achievements.domain.leaderboard.RankGroupInfo
import com.torleno.islearn.achievements.domain.points.Points
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * One learner's achievements while the supervisor looks at the learner's card: points, badges,
 * ranks and certificates in one store, kept in memory apart from the supervisor's own.
 */
class LearnerAchievementsStorage : IPointsStorage, IBadgesStorage, IRanksStorage, ICertificatesStorage {
    private val mPoints = MutableStateFlow<List<Points>>(emptyList())
    /**
     * Null until a total is set, and again after clearPoints, which tells an unknown total apart
     * from zero.
     */
    private val mPointsCount = MutableStateFlow<Int?>(null)
    private val mBadges = MutableStateFlow<List<Badge>>(emptyList())
    private val mRankGroupsInfo = MutableStateFlow<List<RankGroupInfo>>(emptyList())
    private val mRankGroups = MutableStateFlow<Map<Long, RankGroup>>(emptyMap())
    private val mCertificates = MutableStateFlow<List<Certificate>>(emptyList())

    /**
     * Returns the state flow itself, so a new collector receives the current list at once.
     */
    override fun getPoints(): Flow<List<Points>> = mPoints

    override val pointsCount: Flow<Int?> = mPointsCount

    override fun updatePoints(points: List<Points>) {
        // Ids are 1-based positions in the list as received, assigned before sorting and
        // renumbered on every update. Example: dates [1, 3] get ids 1 and 2, then sort to id 2
        // (date 3) followed by id 1 (date 1).
        mPoints.value = points.mapIndexed { index, it -> it.copy(id = index + 1L) }.sortedByDescending { it.date }
    }

    override fun updatePointsTotal(total: Int) {
        mPointsCount.value = total
    }

    override fun clearPoints() {
        mPoints.value = emptyList()
        mPointsCount.value = null
    }

    override fun getBadges(): Flow<List<Badge>> = mBadges

    override fun updateBadges(badges: List<Badge>) {
        // Newest first. The sort is stable, so badges with the same date keep their incoming
        // order.
        mBadges.value = badges.sortedByDescending { it.date }
    }

    override fun clearBadges() {
        mBadges.value = emptyList()
    }

    override val rankGroupsInfo: Flow<List<RankGroupInfo>> = mRankGroupsInfo

    /**
     * Emits on every change to any group. A group with no stored ranking reads as an empty list
     * with userRank 0.
     */
    override fun getRanksFlow(groupId: Long): Flow<RankGroup> =
        mRankGroups.map { it[groupId] ?: RankGroup(emptyList(), 0) }

    override fun updateRankGroupsInfo(rankGroups: List<RankGroupInfo>) {
        // Rank groups are ordered by name.
        mRankGroupsInfo.value = rankGroups.sortedBy { it.name }
    }

    override fun updateRanks(groupId: Long, ranks: List<Rank>, userRank: Int) {
        // partition puts rank 0 into the first list. Example: Ann 0, Bob 2, Cid 1 sorts to Ann,
        // Cid, Bob, which gives ranked Cid, Bob and unranked Ann, so the result is Cid, Bob, Ann.
        val (unranked, ranked) = ranks.sortedWith(compareBy({ it.rank }, { it.name })).partition { it.rank == 0 }
        // Adds or replaces only this group's entry and leaves the other groups as they were.
        mRankGroups.value = mRankGroups.value + (groupId to RankGroup(ranked + unranked, userRank))
    }

    /**
     * Clears the group list and every stored ranking together.
     */
    override fun clearRanks() {
        mRankGroupsInfo.value = emptyList()
        mRankGroups.value = emptyMap()
    }

    override fun getCertificates(): Flow<List<Certificate>> = mCertificates

    /**
     * Reads the current snapshot, not the flow. Returns null when no certificate has that id.
     */
    override fun getCertificate(id: Long): Certificate? = mCertificates.value.firstOrNull { it.id == id }

    override fun updateCertificates(certificates: List<Certificate>) {
        // Latest completion date first.
        mCertificates.value = certificates.sortedByDescending { it.completionDate }
    }

    override fun clearCertificates() {
        mCertificates.value = emptyList()
    }
}
