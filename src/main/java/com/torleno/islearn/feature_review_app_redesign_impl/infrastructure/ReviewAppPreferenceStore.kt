/*
 * Keeps the review-prompt state for the signed-in user in a Preferences DataStore, with every key
 * suffixed by the current account's user id. Reads go through getPreferences, which maps stored
 * values to ReviewAppPreferences only when all six keys are present; otherwise it builds defaults
 * and writes them back. Writes either replace all six values in one edit or change a single key.
 * Every write passes any exception to the analytics logger instead of rethrowing it. An
 * IOException on read becomes an empty Preferences, which leads to the default path.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.infrastructure

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.IReviewAppPreferenceStore
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.PreferencesResult
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.ReviewAppPreferences

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * The date provider supplies the first-start time for defaults, and the analytics logger receives
 * write failures.
 */
internal class ReviewAppPreferenceStore(
    private val dataStore: DataStore<Preferences>,
    private val analyticsLogger: IAnalyticsLogger,
    private val currentDateProvider: IDateProvider,
    private val accountInfoProvider: IAccountInfoProvider
) : IReviewAppPreferenceStore {

    /**
     * The user id is fetched from the account provider on every access, so each key getter below
     * builds its key anew, and a change of account changes which stored values are read and
     * written.
     */
    private val userId: Long
        get() = accountInfoProvider.getAccount().userId

    private val completedCourseCountKey: Preferences.Key<Int>
        get() = intPreferencesKey("completed_course_count-$userId")

    private val firstStartDataKey: Preferences.Key<Long>
        get() = longPreferencesKey("first_start_data-$userId")

    private val lastShowDialogDateKey: Preferences.Key<Long>
        get() = longPreferencesKey("last_shown_dialog_date-$userId")

    private val isSentPositiveReviewKey: Preferences.Key<Boolean>
        get() = booleanPreferencesKey("is_sent_positive_review-$userId")

    private val isAskLaterSelectedKey: Preferences.Key<Boolean>
        get() = booleanPreferencesKey("is_ask_later_selected-$userId")

    private val isSentNegativeReviewKey: Preferences.Key<Boolean>
        get() = booleanPreferencesKey("is_sent_negative_review-$userId")

    override suspend fun getPreferences(): ReviewAppPreferences {
        // Only the first emission is taken, so this returns one snapshot rather than observing
        // later changes. If the flow ends without emitting, firstOrNull yields null and defaults
        // are created.
        val data = this.dataStore.data.catchIOException()
            .map { map(it) }
            .firstOrNull()

        return data ?: createDefault()
    }

    override suspend fun save(reviewAppPrefs: ReviewAppPreferences) {
        withLogException {
            dataStore.edit {
                // All six keys are set inside a single edit transaction, so they are committed
                // together.
                it[completedCourseCountKey] = reviewAppPrefs.completedCourseCount
                it[firstStartDataKey] = reviewAppPrefs.firstStartData
                it[lastShowDialogDateKey] = reviewAppPrefs.lastShownDialogDate
                it[isSentPositiveReviewKey] = reviewAppPrefs.isSentPositiveReview
                it[isAskLaterSelectedKey] = reviewAppPrefs.isAskLaterSelected
                it[isSentNegativeReviewKey] = reviewAppPrefs.isSentNegativeReview
            }
        }
    }

    override suspend fun incrementCompletedCourseCount() {
        withLogException {
            dataStore.edit { preferences ->
                val lastCount = preferences[completedCourseCountKey] ?: 0
                // The read and the write happen in the same edit, making this one
                // read-modify-write step. A missing key counts as 0, so the first call stores 1.
                preferences[completedCourseCountKey] = lastCount + 1
            }
        }
    }

    override suspend fun setLastShownDate(dateSek: Long) {
        withLogException {
            dataStore.edit { it[lastShowDialogDateKey] = dateSek }
        }
    }

    override suspend fun setSentPositiveReview(isSentPositiveReview: Boolean) {
        withLogException {
            dataStore.edit { it[isSentPositiveReviewKey] = isSentPositiveReview }
        }
    }

    override suspend fun setSentNegativeReview(isSentNegativeReview: Boolean) {
        withLogException {
            dataStore.edit { it[isSentNegativeReviewKey] = isSentNegativeReview }
        }
    }

    override suspend fun setAskLaterValue(isAskLaterSelected: Boolean) {
        withLogException {
            dataStore.edit { it[isAskLaterSelectedKey] = isAskLaterSelected }
        }
    }

    private suspend fun map(preferences: Preferences): ReviewAppPreferences =
        when (val result = getReviewAppPreferences(preferences)) {
            is PreferencesResult.Data -> result.data
            PreferencesResult.Empty -> createDefault()
        }

    /**
     * A single missing key makes the whole result Empty. For example, data holding only the course
     * count, written by incrementCompletedCourseCount before any full save, yields Empty, and map
     * then falls back to createDefault.
     */
    private fun getReviewAppPreferences(preferences: Preferences): PreferencesResult<ReviewAppPreferences> {
        val completedCourseCount = preferences[completedCourseCountKey]
            ?: return PreferencesResult.Empty

        val firstStartData = preferences[firstStartDataKey]
            ?: return PreferencesResult.Empty

        val lastShowDialogDate = preferences[lastShowDialogDateKey]
            ?: return PreferencesResult.Empty

        val isSentPositiveReview = preferences[isSentPositiveReviewKey]
            ?: return PreferencesResult.Empty

        val isAskLaterSelected = preferences[isAskLaterSelectedKey]
            ?: return PreferencesResult.Empty

        val isSentNegativeReview = preferences[isSentNegativeReviewKey]
            ?: return PreferencesResult.Empty

        return PreferencesResult.Data(
            ReviewAppPreferences(
                completedCourseCount = completedCourseCount,
                firstStartData = firstStartData,
                lastShownDialogDate = lastShowDialogDate,
                isSentPositiveReview = isSentPositiveReview,
                isAskLaterSelected = isAskLaterSelected,
                isSentNegativeReview = isSentNegativeReview
            )
        )
    }

    /**
     * Reads the DataStore a second time to keep a course count that may exist even when other keys
     * are missing. For example, a stored count of 3 with the other keys absent gives count 3,
     * firstStartData set to the current time in seconds, lastShownDialogDate 0 and all flags
     * false.
     */
    private suspend fun createDefault(): ReviewAppPreferences {
        // An already stored completed course count is kept
        val lastCount = this.dataStore.data.catchIOException().firstOrNull()?.get(completedCourseCountKey) ?: 0

        val appPreferences = ReviewAppPreferences(
            completedCourseCount = lastCount,
            firstStartData = currentDateProvider.getCurrentDateInSec(),
            lastShownDialogDate = 0,
            isSentPositiveReview = false,
            isAskLaterSelected = false,
            isSentNegativeReview = false
        )

        // Saving the defaults means all six keys exist afterwards, so the next read uses them
        // instead of resetting firstStartData again. If the save fails, the error is only logged
        // and the default object is still returned.
        save(appPreferences)
        return appPreferences
    }

    /**
     * Only IOException is replaced by an empty Preferences, which maps to Empty and then to
     * defaults. Any other exception propagates to the caller of getPreferences.
     */
    private fun Flow<Preferences>.catchIOException() =
        this.catch { exception ->
            if (exception is IOException) {
                emit(PreferencesFactory.createEmpty())
            } else {
                throw exception
            }
        }

    /**
     * The body's result is discarded. Any Exception is logged and not rethrown, so callers of the
     * write methods cannot tell whether the write took effect.
     */
    private suspend fun <T> withLogException(body: suspend () -> T) {
        try {
            body.invoke()
        } catch (ex: Exception) {
            analyticsLogger.log(ex)
        }
    }
}
