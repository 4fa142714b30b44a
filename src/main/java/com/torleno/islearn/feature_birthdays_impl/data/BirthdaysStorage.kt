/*
 * Keeps birthdays as ObjectBox DbBirthday rows, converting through BirthdaysMapper both ways.
 * update swaps the whole stored list, and markAsViewed reports which rows it changed.
 */
package com.torleno.islearn.feature_birthdays_impl.data

import com.torleno.islearn.coreobjectbox.db.birthdays.DbBirthday
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayUser
import com.torleno.islearn.feature_birthdays_impl.domain.IBirthdaysStorage
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BirthdaysStorage @Inject constructor(
    boxStore: BoxStore,
    private val mapper: BirthdaysMapper,
) : IBirthdaysStorage {

    private val mBox = boxStore.boxFor(DbBirthday::class.java)

    /**
     * The query subscription emits the box's current rows, and again after each change; rows whose
     * dates fail to parse are dropped.
     */
    override fun getAll(): Flow<List<BirthdayUser>> =
        mBox.query().build().subscribe().toFlow().map { list -> list.mapNotNull(mapper::fromDb) }

    /**
     * The portal's list replaces the stored one whole.
     */
    override fun update(birthdays: List<BirthdayUser>) {
        // Removal and insert share one transaction, so observers are notified once, after the new
        // list is in.
        mBox.store.runInTx {
            mBox.removeAll()
            mBox.put(birthdays.map(mapper::toDb))
        }
    }

    override fun isEmpty(): Boolean = mBox.isEmpty

    /**
     * Example: ids {a, b}, where a is already viewed and b is not, gives {b}; ids with no row are
     * ignored.
     */
    override fun markAsViewed(ids: Set<UserUid>): Set<UserUid> {
        val uids = ids.map { it.value }.toSet()
        val marked = mBox.all.filter { it.userUid in uids && it.viewed != true }
        if (marked.isNotEmpty()) {
            mBox.put(marked.onEach { it.viewed = true })
        }
        return marked.map { UserUid(it.userUid) }.toSet()
    }

    override fun clear() {
        mBox.removeAll()
    }
}
