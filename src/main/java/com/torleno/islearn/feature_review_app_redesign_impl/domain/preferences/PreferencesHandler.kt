/*
 * Decides off the main thread whether the review dialog should open and hands the answer to a
 * callback on the main dispatcher. init loads the preferences in GlobalScope and passes them to
 * handle, which combines the sent flags, the completed course count, the time since first start
 * and since the last showing, and the legacy store's flag. dismiss cancels that job, so if it has
 * not finished the callback is not delivered. Only the job from the latest init call is kept for
 * dismiss to cancel.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences

import com.torleno.islearn.coreutils.time.IDateProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class PreferencesHandler(
    private val preferenceStore: IReviewAppPreferenceStore,
    private val currentDateProvider: IDateProvider,
    private val legacyReviewAppPreferencesStore: ILegacyReviewAppPreferencesStore
) {

    /**
     * Null until init runs; kept only so that dismiss can cancel it.
     */
    private var mPreferenceJob: Job? = null

    fun init(onPreferencesHandled: (Boolean) -> Unit) {
        mPreferenceJob = GlobalScope.launch {
            val preferences = preferenceStore.getPreferences()
            handle(preferences, onPreferencesHandled)
        }
    }

    fun dismiss() {
        mPreferenceJob?.cancel()
    }

    private suspend fun handle(
        preferences: ReviewAppPreferences,
        onPreferencesHandled: (Boolean) -> Unit
    ) {
        Timber.tag("checkNeedToOpenDialog").d(preferences.toString())

        // The wait depends on state: with neither flag set it is 7 days, after a negative review
        // or an ask-later choice it is 30 days. For example, with no flags, last shown at 0 and
        // now at 691200 s (8 days), 691200 >= 604800, so this is true.
        val isRequiredDays =
            !preferences.isSentNegativeReview &&
                    !preferences.isAskLaterSelected &&
                    currentDateProvider.currentDateInSec - preferences.lastShownDialogDate >= MIN_DAYS_TO_SHOW_DIALOG_AFTER_LAST
        val isNeedOpenAfterNegative =
            preferences.isSentNegativeReview &&
                    currentDateProvider.currentDateInSec - preferences.lastShownDialogDate >= MIN_DAYS_TO_SHOW_AFTER_NEGATIVE_REVIEW
        val isNeedOpenAfterAnswerLater =
            preferences.isAskLaterSelected &&
                    currentDateProvider.currentDateInSec - preferences.lastShownDialogDate >= MIN_DAYS_TO_SHOW_AFTER_ASK_LATER
        // Every part must hold: no positive review, at least 12 courses, strictly more than 259200
        // s (3 days) since first start, the legacy dialog not shown, and one of the three wait
        // checks.
        val isNeedOpen = !preferences.isSentPositiveReview
                && preferences.completedCourseCount >= MIN_COURSE_COUNT_TO_SHOW_DIALOG
                && currentDateProvider.currentDateInSec - preferences.firstStartData > MIN_DAYS_TO_SHOW_DIALOG
                && !legacyReviewAppPreferencesStore.isAlreadyShown()
                && (isRequiredDays || isNeedOpenAfterNegative || isNeedOpenAfterAnswerLater)

        // If dismiss cancelled the job before this point, withContext throws a cancellation and
        // the callback is skipped.
        withContext(Dispatchers.Main) {
            onPreferencesHandled(isNeedOpen)
        }
    }

    companion object {
        private const val MIN_COURSE_COUNT_TO_SHOW_DIALOG = 12
        private val MIN_DAYS_TO_SHOW_DIALOG = 3.DAYS_IN_SEC
        private val MIN_DAYS_TO_SHOW_DIALOG_AFTER_LAST = 7.DAYS_IN_SEC
        private val MIN_DAYS_TO_SHOW_AFTER_NEGATIVE_REVIEW = 30.DAYS_IN_SEC
        private val MIN_DAYS_TO_SHOW_AFTER_ASK_LATER = 30.DAYS_IN_SEC

        /**
         * The result is a Long because of the final 60L factor; for example, 30 gives 2592000.
         */
        private val Int.DAYS_IN_SEC: Long
            get() = this * 1 * 24 * 60 * 60L
    }
}
