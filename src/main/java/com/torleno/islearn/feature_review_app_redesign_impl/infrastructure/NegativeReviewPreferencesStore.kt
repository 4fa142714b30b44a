/*
 * Keeps one negative-review draft (text and rating) plus a sent status per user in a preferences
 * DataStore. Every key is rebuilt from the current account's userId on each access, so reads and
 * writes follow whichever account is active at call time. Both readers take only the first
 * snapshot of the data flow, and read failures become empty preferences. When no complete draft is
 * found, getDraft writes a blank draft with status IS_NOT_SENT back to the store before returning
 * it.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.infrastructure

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intKey
import androidx.datastore.preferences.core.stringKey

import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.INegativeReviewPreferencesStore
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.NegativeReviewDraftPreferences
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.NegativeReviewSentStatus
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.PreferencesResult
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.toStatus

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class NegativeReviewPreferencesStore(
    private val dataStore: DataStore<Preferences>,
    private val accountInfoProvider: IAccountInfoProvider
) : INegativeReviewPreferencesStore {

    /**
     * Queried from the account provider on each access rather than cached, so for user 42 the keys
     * are "status-42", "rating-42" and "review_text-42", and the same instance switches keys after
     * an account change.
     */
    private val userId: Long
        get() = accountInfoProvider.getAccount().userId

    // Keys are scoped to the current user
    private val statusKey: Preferences.Key<Int>
        get() = intKey("status-$userId")

    private val ratingKey: Preferences.Key<Int>
        get() = intKey("rating-$userId")

    private val reviewTextKey: Preferences.Key<String>
        get() = stringKey("review_text-$userId")

    override suspend fun saveDraft(
        reviewDraft: NegativeReviewDraftPreferences,
        status: NegativeReviewSentStatus
    ) {
        // All three values go in one edit transaction, so a reader never sees a new rating without
        // the matching text and status.
        dataStore.edit { preferences ->
            preferences[ratingKey] = reviewDraft.rating
            preferences[reviewTextKey] = reviewDraft.review
            preferences[statusKey] = status.value
        }
    }

    override suspend fun getNegativeReviewStatus(): NegativeReviewSentStatus {
        // firstOrNull reads a single snapshot instead of collecting updates; the IS_NOT_SENT
        // fallback applies only if the flow ends without emitting.
        return dataStore.data
            .catchIOException()
            .map { prefs ->
                prefs[statusKey].toStatus()
            }.firstOrNull() ?: NegativeReviewSentStatus.IS_NOT_SENT
    }

    override suspend fun getDraft(): NegativeReviewDraftPreferences {
        return dataStore.data
            .catchIOException()
            .map { map(it) }
            .firstOrNull() ?: createDefault()
    }

    // Read failures are treated as empty preferences; other errors propagate
    private fun Flow<Preferences>.catchIOException(): Flow<Preferences> {
        return catch { exception ->
            if (exception is IOException) {
                // Emitting empty preferences makes getDraft find no draft and fall through to
                // createDefault, which then writes to the store.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
    }

    private suspend fun map(preferences: Preferences): NegativeReviewDraftPreferences {
        return when (val result = preferences.getReviewDraftPreferences()) {
            is PreferencesResult.Data -> result.data
            PreferencesResult.Empty -> createDefault()
        }
    }

    private fun Preferences.getReviewDraftPreferences(): PreferencesResult<NegativeReviewDraftPreferences> {
        // A draft counts only when both text and rating are present; if either is missing, the
        // whole draft is Empty.
        val reviewText = get(reviewTextKey) ?: return PreferencesResult.Empty
        val rating = get(ratingKey) ?: return PreferencesResult.Empty

        val draft = NegativeReviewDraftPreferences(review = reviewText, rating = rating)
        return PreferencesResult.Data(draft)
    }

    private suspend fun createDefault(): NegativeReviewDraftPreferences {
        val draft = NegativeReviewDraftPreferences(
            review = "",
            rating = 0
        )
        // Reading a missing draft therefore has a write side effect that also sets status to
        // IS_NOT_SENT, overwriting any status already stored for this user.
        saveDraft(
            reviewDraft = draft,
            status = NegativeReviewSentStatus.IS_NOT_SENT
        )
        return draft
    }
}
