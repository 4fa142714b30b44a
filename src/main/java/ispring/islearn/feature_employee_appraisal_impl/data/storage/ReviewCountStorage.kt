/*
 * Stores the review count under one integer key in a Preferences DataStore and exposes it as a
 * flow; clear removes the key.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount.IReviewCountStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The count of reviews the user still has to do, as last read.
 */
@FeatureScope
class ReviewCountStorage @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : IReviewCountStorage {

    /**
     * A missing key reads as 0, and distinctUntilChanged drops repeats, so an edit to another key,
     * or a save of the same count, emits nothing new.
     */
    override fun getReviewCountFlow(): Flow<Int> = dataStore.data.map { it[REVIEW_COUNT] ?: 0 }.distinctUntilChanged()

    override suspend fun save(count: Int) {
        dataStore.edit { it[REVIEW_COUNT] = count }
    }

    suspend fun clear() {
        // After removal the flow reads the absent key as 0.
        dataStore.edit { it.remove(REVIEW_COUNT) }
    }

    private companion object {
        val REVIEW_COUNT = intPreferencesKey("review_count")
    }
}
