/*
 * Stores today's date as text in a DataStore of preferences and compares against it, under a key
 * built from the current user's uid.
 */
package com.torleno.islearn.feature_birthdays_impl.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Remembers, per user, the day the greeting card was last closed, so that it shows once a birthday.
 */
class BirthdaySettings @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val dateProvider: IThreeTenDateProvider,
    private val userProvider: IUserProvider,
) {

    /**
     * Rebuilt on each access, so it follows the signed-in user; a null uid is appended as the text
     * null.
     */
    private val key get() = stringPreferencesKey(GREETING_CARD_CLOSED_DATE + userProvider.user.uid?.value)

    /**
     * With no stored value, or with one written on an earlier day, the strings differ and the
     * answer is false.
     */
    suspend fun isGreetingCardClosedToday(): Boolean =
        dataStore.data.first()[key] == dateProvider.currentLocalDate().toString()

    suspend fun setGreetingCardClosedToday() {
        dataStore.edit { it[key] = dateProvider.currentLocalDate().toString() }
    }

    private companion object {
        const val GREETING_CARD_CLOSED_DATE = "greeting_card_closed_date_"
    }
}
