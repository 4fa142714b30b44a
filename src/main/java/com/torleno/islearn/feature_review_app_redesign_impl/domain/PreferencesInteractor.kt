/*
 * Records in the review preference store what the user chose on the review prompt, and runs the
 * writes in the injected coroutine context. Every handler stamps the last-shown date with the
 * current time in seconds. Only onAskLaterSelected sets the ask-later flag; the others clear it.
 * The negative-review flag is set only by onSendNegativeReview and cleared by the other three.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain

import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.IReviewAppPreferenceStore

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class PreferencesInteractor(
    private val currentDateProvider: IDateProvider,
    private val preferenceStore: IReviewAppPreferenceStore,
    private val coroutineContext: CoroutineContext
) {
    /**
     * Only this handler writes the positive-review flag, and no handler here resets it.
     */
    suspend fun onSendPositiveReview() {
        withContext(coroutineContext) {
            preferenceStore.setSentPositiveReview(true)
            preferenceStore.setAskLaterValue(false)
            preferenceStore.setSentNegativeReview(false)
            preferenceStore.setLastShownDate(currentDateProvider.currentDateInSec)
        }
    }

    suspend fun onSendNegativeReview() {
        withContext(coroutineContext) {
            preferenceStore.setSentNegativeReview(true)
            preferenceStore.setAskLaterValue(false)
            preferenceStore.setLastShownDate(currentDateProvider.currentDateInSec)
        }
    }

    /**
     * Remembers that the user asked to be prompted later and clears any earlier negative-review
     * mark.
     */
    suspend fun onAskLaterSelected() {
        withContext(coroutineContext) {
            preferenceStore.setAskLaterValue(true)
            preferenceStore.setSentNegativeReview(false)
            preferenceStore.setLastShownDate(currentDateProvider.currentDateInSec)
        }
    }

    suspend fun onCloseReview() {
        withContext(coroutineContext) {
            preferenceStore.setLastShownDate(currentDateProvider.currentDateInSec)
            preferenceStore.setAskLaterValue(false)
            preferenceStore.setSentNegativeReview(false)
        }
    }
}
