/*
 * Keeps the current user's points history in an ObjectBox box, and the total both in the
 * gamification settings and in a state flow. updatePointsTotal and clearPoints write the settings
 * first and the flow second, so the two match.
 */
package com.torleno.islearn.achievements.data.points

import com.torleno.islearn.achievements.domain.points.Points
import com.torleno.islearn.coreobjectbox.db.DbPoints
import com.torleno.islearn.coreobjectbox.db.DbPoints_
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The current user's points history on the device, and the total in the gamification settings.
 */
class PointsStorage @Inject constructor(
    private val boxStore: BoxStore,
    private val settings: IGamificationSettings,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IPointsStorage {
    private val mBox = boxStore.boxFor<DbPoints>()
    /**
     * Seeded once from the settings at construction; after that it changes only through this
     * class.
     */
    private val mTotal = MutableStateFlow<Int?>(settings.userPoints)

    /**
     * Exposed read-only; a new collector gets the current total at once, and an equal value is not
     * emitted twice.
     */
    override val pointsCount: Flow<Int?> = mTotal

    /**
     * Rows carry their box id into Points, and each points count is narrowed from Long with toInt.
     */
    override fun getPoints(): Flow<List<Points>> = mBox.query().orderDesc(DbPoints_.date).build().subscribe().toFlow()
        .map { list -> list.map { Points(it.id, it.date, it.title, it.points.toInt()) } }
        .flowOn(coroutineContextProvider.io)

    /** Replaces the whole history in one transaction. */
    override fun updatePoints(points: List<Points>) {
        val dbPoints = points.map { DbPoints(date = it.date, title = it.courseTitle, points = it.count.toLong()) }
        boxStore.runInTx {
            mBox.removeAll()
            mBox.put(dbPoints)
        }
    }

    override fun updatePointsTotal(total: Int) {
        settings.userPoints = total
        mTotal.value = total
    }

    override fun clearPoints() {
        mBox.removeAll()
        settings.userPoints = 0
        // Clearing sets the total to 0, not null.
        mTotal.value = 0
    }
}
