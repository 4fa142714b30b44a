package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.feature_account_api.domain.account.UserUid
import kotlinx.coroutines.flow.Flow

/**
 * The birthdays kept on the device, with the marks of those the user has seen.
 */
interface IBirthdaysStorage {
    /**
     * The stored birthdays now and after each change.
     */
    fun getAll(): Flow<List<BirthdayUser>>

    fun update(birthdays: List<BirthdayUser>)

    fun isEmpty(): Boolean

    /**
     * Marks the given colleagues' birthdays as seen; gives the ones that were not seen before.
     */
    fun markAsViewed(ids: Set<UserUid>): Set<UserUid>

    fun clear()
}
