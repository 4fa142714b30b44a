/*
 * Stores the negative feedback draft and its sent status in DataStore under keys that embed the
 * current user's id. getDraft reads the text, rating and email, with empty or zero defaults.
 * saveDraft writes those three and the status in one edit, and getNegativeReviewStatus reads the
 * status back.
 */
package com.torleno.islearn.feature_review_app_impl.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.INegativeReviewPreferencesStore
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.NegativeReviewDraftPreferences
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.NegativeReviewSentStatus
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Kept per user, so that a draft goes out with its author's account.
 */
@FeatureScope
class NegativeReviewPreferencesStore @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val userProvider: IUserProvider,
) : INegativeReviewPreferencesStore {

    private val userId get() = userProvider.user.id
    /**
     * Every key is rebuilt from the current user on each access. For example, user 42 maps to
     * negative_review_status-42, so a different user reads and writes a separate draft.
     */
    private val statusKey get() = intPreferencesKey("negative_review_status-$userId")
    private val ratingKey get() = intPreferencesKey("negative_review_rating-$userId")
    private val textKey get() = stringPreferencesKey("negative_review_text-$userId")
    private val emailKey get() = stringPreferencesKey("negative_review_email-$userId")

    override suspend fun getDraft(): NegativeReviewDraftPreferences {
        // One snapshot serves all three fields, so they come from the same stored state.
        val preferences = dataStore.data.first()
        return NegativeReviewDraftPreferences(
            reviewText = preferences[textKey].orEmpty(),
            reviewRating = preferences[ratingKey] ?: 0,
            email = preferences[emailKey].orEmpty(),
        )
    }

    override suspend fun saveDraft(
        negativeReviewDraftPreferences: NegativeReviewDraftPreferences,
        negativeReviewSentStatus: NegativeReviewSentStatus,
    ) {
        // All four values are written in one edit, so a reader never sees a new text next to an
        // old status.
        dataStore.edit {
            it[textKey] = negativeReviewDraftPreferences.review
            it[ratingKey] = negativeReviewDraftPreferences.rating
            it[emailKey] = negativeReviewDraftPreferences.email
            it[statusKey] = negativeReviewSentStatus.value
        }
    }

    override suspend fun getNegativeReviewStatus(): NegativeReviewSentStatus {
        // When no status is stored for this user, it reads as SENT.
        val value = dataStore.data.first()[statusKey] ?: NegativeReviewSentStatus.SENT.value
        // first throws NoSuchElementException if the stored number matches no entry of
        // NegativeReviewSentStatus.
        return NegativeReviewSentStatus.entries.first { it.value == value }
    }
}
