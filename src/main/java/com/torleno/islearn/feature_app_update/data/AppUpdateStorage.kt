/*
 * Stores two app-update values in a Preferences DataStore: the day the update notice was last
 * shown, kept as an epoch-day long, and the last update version the user viewed, kept as an int.
 * Each getter reads one snapshot of the store with first, and each setter writes through edit.
 */
package com.torleno.islearn.feature_app_update.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_app_update.domain.IAppUpdateStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.threeten.bp.LocalDate

class AppUpdateStorage @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val dateProvider: IThreeTenDateProvider,
) : IAppUpdateStorage {

    override suspend fun getLastNoticeDate(): LocalDate? =
        dataStore.data.first()[LAST_NOTICE_DAY]?.let(LocalDate::ofEpochDay)

    override suspend fun setLastNoticeDate() {
        // Today's date is taken from the injected provider and stored as a whole-day count, so the
        // time of day is not kept.
        dataStore.edit { it[LAST_NOTICE_DAY] = dateProvider.currentLocalDate().toEpochDay() }
    }

    /**
     * Until a version has been saved, this returns 0.
     */
    override suspend fun getLastViewedUpdateVersion(): Int = dataStore.data.first()[LAST_VIEWED_VERSION] ?: 0

    override suspend fun setLastViewedUpdateVersion(version: Int) {
        dataStore.edit { it[LAST_VIEWED_VERSION] = version }
    }

    private companion object {
        val LAST_NOTICE_DAY = longPreferencesKey("last_notice_day")
        val LAST_VIEWED_VERSION = intPreferencesKey("last_viewed_update_version")
    }
}
