/*
 * Keeps badges in ObjectBox and replaces them wholesale from parsed server data, handing readers
 * domain Badge models. Readers get either a live query ordered by date, newest first, that
 * re-emits whenever the box changes, or a single badge looked up by id. updateBadges and clear
 * synchronize on the same lock object, so a sync and a clear never interleave their read and write
 * steps.
 */
package com.torleno.islearn.achievements.repository

import com.torleno.islearn.achievements.domain.Badge
import com.torleno.islearn.achievements.repository.local.IBadgesStorage
import com.torleno.islearn.achievements.repository.local.ParsedBadgeData
import com.torleno.islearn.coreobjectbox.db.DbBadge
import com.torleno.islearn.coreobjectbox.db.DbBadge_
import com.torleno.islearn.coreutils.time.DateUtils

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

import java.util.concurrent.locks.ReentrantLock

class BadgesRepository(
        private val boxStore: BoxStore
): IBadgesRepository, IBadgesStorage {

    private val mLock = ReentrantLock()

    private val mBadgeBox: Box<DbBadge> = boxStore.boxFor(DbBadge::class.java)

    override fun getBadgesObservable(): Observable<List<Badge>> {
        val query = mBadgeBox.query().orderDesc(DbBadge_.date).build()
        return RxQuery.observable(query).map { badgesList ->
            badgesList.map { toModel(it) }
        }
    }

    override fun getBadge(badgeId: Long): Badge? {
        val badge = mBadgeBox.get(badgeId)
        return badge?.let { toModel(it) }
    }

    override fun updateBadges(badges: List<ParsedBadgeData>) {
        synchronized(mLock) {
            val savedBadges = mBadgeBox.query().build().find()
            val badgesToDbSave = ArrayList<DbBadge>()
            badges.forEach { parsedBadgeData ->
                val dbBadge = mBadgeBox.get(parsedBadgeData.id) ?: DbBadge(parsedBadgeData.id)
                // Whatever is still in savedBadges after the loop was not in the server data and
                // is deleted below.
                savedBadges.remove(dbBadge)
                dbBadge.let {
                    it.date = DateUtils.iso8601toDate(parsedBadgeData.date)
                    it.title = parsedBadgeData.title
                    // A null description is saved as an empty string, so readers never see null
                    // here.
                    it.description = parsedBadgeData.description ?: ""
                    it.iconUrl = parsedBadgeData.iconUrl
                    badgesToDbSave.add(it)
                }
            }

            // Removal and insertion share one transaction, so observers never see a set that has
            // been pruned but not yet refilled.
            boxStore.runInTx {
                mBadgeBox.remove(savedBadges)
                mBadgeBox.put(badgesToDbSave)
            }
        }
    }

    override fun clear() {
        synchronized(mLock) {
            mBadgeBox.removeAll()
        }
    }

    private fun toModel(dbBadge: DbBadge) = Badge(dbBadge.id, dbBadge.date, dbBadge.title, dbBadge.description, dbBadge.iconUrl)
}
