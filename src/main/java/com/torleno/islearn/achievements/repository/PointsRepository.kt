/*
 * Keeps the user's points history in an ObjectBox box and the points total in gamification
 * settings, offering each as an Rx stream. updatePoints replaces the whole stored history with a
 * parsed list. getPointsObservable emits that history newest first and emits again whenever the
 * box changes. The total is held in a BehaviorSubject seeded from settings, and updatePointsTotal
 * writes settings before pushing the value. Every write method runs inside a block synchronized on
 * the same lock object.
 */
package com.torleno.islearn.achievements.repository

import com.torleno.islearn.achievements.domain.IGamificationSettings
import com.torleno.islearn.achievements.domain.Points
import com.torleno.islearn.achievements.repository.local.IPointsStorage
import com.torleno.islearn.achievements.repository.local.ParsedPointsData
import com.torleno.islearn.coreobjectbox.db.DbPoints
import com.torleno.islearn.coreobjectbox.db.DbPoints_
import com.torleno.islearn.coreutils.time.DateUtils
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.locks.ReentrantLock

internal class PointsRepository(
    private val boxStore: BoxStore,
    private val settings: IGamificationSettings
) : IPointsRepository, IPointsStorage {
    private val mLock = ReentrantLock()
    private val mPointsBox: Box<DbPoints> = boxStore.boxFor(DbPoints::class.java)
    /**
     * Seeded with the stored total, so each new subscriber receives the current value at once.
     */
    private val mPointsTotalObservable = BehaviorSubject.createDefault(settings.userPoints)

    override fun getPointsObservable(): Observable<List<Points>> =
        RxQuery.observable(mPointsBox.query().orderDesc(DbPoints_.date).build()).map { list -> list.map { it.toModel() } }

    override fun getPointsTotalObservable(): Observable<Int> = mPointsTotalObservable

    override fun updatePoints(points: List<ParsedPointsData>) {
        synchronized(mLock) {
            val dbPoints = points.map {
                DbPoints(
                    date = DateUtils.iso8601toDate(it.date),
                    title = it.courseTitle,
                    points = it.points
                )
            }
            // Delete and insert share one transaction, so a query observer never sees the old rows
            // mixed with the new ones.
            boxStore.runInTx {
                mPointsBox.removeAll()
                mPointsBox.put(dbPoints)
            }
        }
    }

    override fun updatePointsTotal(value: Int) {
        synchronized(mLock) {
            settings.userPoints = value
            mPointsTotalObservable.onNext(value)
        }
    }

    /**
     * Only the history is cleared; the total in settings and in the subject keeps its value.
     */
    override fun clear() {
        synchronized(mLock) {
            mPointsBox.removeAll()
        }
    }

    private fun DbPoints.toModel() = Points(
        id = this.id,
        date = this.date,
        title = this.title,
        points = this.points.toInt()
    )
}
