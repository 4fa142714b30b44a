/*
 * Every answer goes through record, which on the IO context runs any extra step, then writes the
 * ask-later and negative flags and the current time in seconds as the last shown date.
 */
package com.torleno.islearn.feature_review_app_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Records the user's answer to the rating request, with the time it was given.
 */
@FeatureScope
class PreferencesInteractor @Inject constructor(
    private val currentDateProvider: IDateProvider,
    private val preferenceStore: IReviewAppPreferenceStore,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend fun onSendPositiveReview() = record(askLater = false, negative = false) {
        preferenceStore.setSentPositiveReview(true)
    }

    suspend fun onSendNegativeReview() = record(askLater = false, negative = true)

    suspend fun onAskLaterSelected() = record(askLater = true, negative = false)

    suspend fun onCloseReview() = record(askLater = false, negative = false)

    /**
     * Each call overwrites both flags, so AskLater after a negative answer, for example, leaves
     * negative false.
     */
    private suspend fun record(askLater: Boolean, negative: Boolean, also: suspend () -> Unit = {}) =
        withContext(coroutineContextProvider.io) {
            // Runs before the flag writes; only the positive answer passes one, to mark the
            // positive review.
            also()
            preferenceStore.setAskLaterValue(askLater)
            preferenceStore.setSentNegativeReview(negative)
            preferenceStore.setLastShownDate(currentDateProvider.getCurrentDateInSec())
        }
}
