/*
 * Allows the review prompt after a rank is viewed only for ranks 1 to 3. Stored preferences then
 * decide.
 */
package com.torleno.islearn.feature_review_app_impl.domain.rank

import com.torleno.islearn.feature_review_app_impl.domain.common.CanShowReviewAppUseCase
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore
import javax.inject.Inject

class CanShowAfterViewRankUseCase @Inject constructor(
    private val reviewAppPreferenceStore: IReviewAppPreferenceStore,
    private val canShowReviewApp: CanShowReviewAppUseCase
) {
    suspend operator fun invoke(userRank: Int): Boolean {
        // Rank 3 passes and rank 4 returns false at once, without reading preferences.
        if (userRank !in RANGE_POSITIONS_TO_SHOW) return false

        val preferences = reviewAppPreferenceStore.getPreferences()

        return canShowReviewApp(preferences)
    }

    companion object {
        private val RANGE_POSITIONS_TO_SHOW = 1..3
    }
}
