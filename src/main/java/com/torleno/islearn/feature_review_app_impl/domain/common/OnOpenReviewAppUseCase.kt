/*
 * Stamps the review preferences with the current time in seconds as the last shown date, the value
 * CanShowReviewAppUseCase subtracts for its cool-down checks.
 */
package com.torleno.islearn.feature_review_app_impl.domain.common

import com.torleno.islearn.coreutils.time.IDateProvider
import javax.inject.Inject

/**
 * Обновление времени авто-открытия диалога
 */
class OnOpenReviewAppUseCase @Inject constructor(
    private val reviewAppPreferenceStore: IReviewAppPreferenceStore,
    private val currentDateProvider: IDateProvider
) {
    suspend operator fun invoke() {
        reviewAppPreferenceStore.setLastShownDate(
            currentDate = currentDateProvider.getCurrentDateInSec()
        )
    }
}
