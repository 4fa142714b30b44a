/*
 * Applies the shared rules for showing the review prompt to a preferences snapshot, measuring
 * every interval in seconds against the date provider's current time. It refuses if the legacy
 * store reports an earlier showing or a positive review was sent. Otherwise it requires enough
 * time since first start, then accepts any one of three cool-down checks keyed to the last dialog
 * result.
 */
package com.torleno.islearn.feature_review_app_impl.domain.common

import com.torleno.islearn.coreutils.time.IDateProvider
import javax.inject.Inject

class CanShowReviewAppUseCase @Inject constructor(
    private val currentDateProvider: IDateProvider,
    private val legacyReviewAppPreferencesStore: ILegacyReviewAppPreferencesStore
) {

    operator fun invoke(preferences: ReviewAppPreferences): Boolean {
        val canShowAfterNegativeReview = canShowAfterNegativeReview(preferences)
        val canShowAfterAskLaterSelected = canShowAfterAskLaterSelected(preferences)
        val canShowWithoutLastResult = canShowWithoutLastResult(preferences)
        val enoughDaysUsingApp = enoughDaysUsingApp(preferences)

        // All four helper results are computed before this expression, so the date provider is
        // queried four times even when the legacy flag already rules the prompt out.
        return !legacyReviewAppPreferencesStore.isAlreadyShown() &&
            !preferences.isSentPositiveReview &&
            enoughDaysUsingApp &&
            (canShowAfterNegativeReview || canShowAfterAskLaterSelected || canShowWithoutLastResult)
    }

    private fun canShowAfterNegativeReview(preferences: ReviewAppPreferences): Boolean =
        preferences.isSentNegativeReview &&
            currentDateProvider.getCurrentDateInSec() - preferences.lastShownDialogDate >= MIN_DAYS_TO_SHOW_AFTER_NEGATIVE_REVIEW

    private fun canShowAfterAskLaterSelected(preferences: ReviewAppPreferences): Boolean =
        preferences.isAskLaterSelected &&
            currentDateProvider.getCurrentDateInSec() - preferences.lastShownDialogDate >= MIN_DAYS_TO_SHOW_AFTER_ASK_LATER

    /**
     * Covers the case where neither a negative review nor ask-later is recorded. With default
     * preferences lastShownDialogDate is 0, so this passes once the current seconds reach 604800.
     */
    private fun canShowWithoutLastResult(preferences: ReviewAppPreferences): Boolean =
        !preferences.isSentNegativeReview && !preferences.isAskLaterSelected &&
            currentDateProvider.getCurrentDateInSec() - preferences.lastShownDialogDate >= MIN_DAYS_TO_SHOW_DIALOG_AFTER_LAST

    private fun enoughDaysUsingApp(preferences: ReviewAppPreferences): Boolean =
        currentDateProvider.getCurrentDateInSec() - preferences.firstStartDate >= MIN_DAYS_TO_SHOW_DIALOG

    companion object {
        /**
         * Thresholds are in seconds: 30 days is 2592000, 7 days is 604800 and 3 days is 259200.
         */
        private val MIN_DAYS_TO_SHOW_AFTER_NEGATIVE_REVIEW = getDaysToSeconds(30)
        private val MIN_DAYS_TO_SHOW_AFTER_ASK_LATER = getDaysToSeconds(30)
        private val MIN_DAYS_TO_SHOW_DIALOG_AFTER_LAST = getDaysToSeconds(7)
        private val MIN_DAYS_TO_SHOW_DIALOG = getDaysToSeconds(3)
    }
}
