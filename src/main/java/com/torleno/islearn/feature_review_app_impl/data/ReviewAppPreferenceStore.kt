/*
 * Keeps the rating request's per-user history in DataStore: when the user started, when the
 * request was last shown, and whether a positive review, a negative review or ask later was
 * chosen. getPreferences reads one snapshot and fills a missing flag with false and a missing
 * last-shown date with zero. Each setter writes one key through edit, which logs a failed write to
 * analytics instead of throwing it.
 */
package com.torleno.islearn.feature_review_app_impl.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore
import com.torleno.islearn.feature_review_app_impl.domain.common.ReviewAppPreferences
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Per user; the first read stores the day the user started, from which the request waits.
 * A failed write is logged.
 */
@FeatureScope
class ReviewAppPreferenceStore @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val analyticsLogger: IAnalyticsLogger,
    private val currentDateProvider: IDateProvider,
    private val userProvider: IUserProvider,
) : IReviewAppPreferenceStore {

    /**
     * The user id is read at every access, so after a switch of user every key points at that
     * user's values.
     */
    private val userId get() = userProvider.user.id
    private val firstStartKey get() = longPreferencesKey("first_start-$userId")
    private val lastShownKey get() = longPreferencesKey("last_shown-$userId")
    private val positiveKey get() = booleanPreferencesKey("sent_positive-$userId")
    private val askLaterKey get() = booleanPreferencesKey("ask_later-$userId")
    private val negativeKey get() = booleanPreferencesKey("sent_negative-$userId")

    override suspend fun getPreferences(): ReviewAppPreferences {
        val preferences = dataStore.data.first()
        // With no start date stored, the defaults built from the current time in seconds are
        // returned, and their start date is written so that later reads return that same date
        // instead of the time of each read. If that write fails, it is only logged, and the next
        // read builds new defaults again.
        val firstStart = preferences[firstStartKey] ?: return ReviewAppPreferences.default(currentDateProvider.getCurrentDateInSec())
            .also { default -> edit { it[firstStartKey] = default.firstStartDate } }
        return ReviewAppPreferences(
            firstStartDate = firstStart,
            lastShownDialogDate = preferences[lastShownKey] ?: 0,
            isSentPositiveReview = preferences[positiveKey] ?: false,
            isAskLaterSelected = preferences[askLaterKey] ?: false,
            isSentNegativeReview = preferences[negativeKey] ?: false,
        )
    }

    /**
     * Each setter returns once its write is done or its failure is logged, so callers get no
     * signal that a write failed.
     */
    override suspend fun setLastShownDate(currentDate: Long) = edit { it[lastShownKey] = currentDate }

    override suspend fun setSentPositiveReview(isSentPositiveReview: Boolean) = edit { it[positiveKey] = isSentPositiveReview }

    override suspend fun setSentNegativeReview(isSentNegativeReview: Boolean) = edit { it[negativeKey] = isSentNegativeReview }

    override suspend fun setAskLaterValue(isAskLaterSelected: Boolean) = edit { it[askLaterKey] = isAskLaterSelected }

    private suspend fun edit(change: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) {
        // Every write goes through this: an exception from the edit is passed to
        // analyticsLogger.log and is not rethrown.
        runCatching { dataStore.edit(change) }.onFailure(analyticsLogger::log)
    }
}
