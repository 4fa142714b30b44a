/*
 * Keeps the current user's badges in an ObjectBox box. getBadges observes the box newest first on
 * the io context, and updateBadges swaps the whole set in one transaction.
 */
package com.torleno.islearn.achievements.data.badges

import com.torleno.islearn.achievements.domain.badges.Badge
import com.torleno.islearn.coreobjectbox.db.DbBadge
import com.torleno.islearn.coreobjectbox.db.DbBadge_
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The current user's badges on the device, each under the portal's badge id.
 */
class BadgesStorage @Inject constructor(
    private val boxStore: BoxStore,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IBadgesStorage {
    private val mBox = boxStore.boxFor<DbBadge>()

    /**
     * Each change to the box runs the query again and emits the whole mapped list again.
     */
    override fun getBadges(): Flow<List<Badge>> = mBox.query().orderDesc(DbBadge_.date).build().subscribe().toFlow()
        .map { list -> list.map { Badge(it.id, it.date, it.title, it.description, it.iconUrl) } }
        .flowOn(coroutineContextProvider.io)

    /** Keeps exactly the given badges: the others are removed in the same transaction. */
    override fun updateBadges(badges: List<Badge>) {
        val dbBadges = badges.map {
            DbBadge(it.id).apply {
                date = it.date
                title = it.title
                // A null description or icon address is stored as an empty string, so it reads
                // back as empty, not null.
                description = it.description.orEmpty()
                iconUrl = it.iconUrl.orEmpty()
            }
        }
        // Removing and putting in one transaction lets observers see the new set without an empty
        // list in between.
        boxStore.runInTx {
            mBox.removeAll()
            mBox.put(dbBadges)
        }
    }

    override fun clearBadges() {
        mBox.removeAll()
    }
}
