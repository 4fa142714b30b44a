/*
 * Builds a Feedback from the user's review text and rating plus device, OS, app version and API
 * version details read at call time. The draft overload unpacks a saved negative review draft and
 * delegates to the explicit overload, so both paths fill the fields the same way.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain

import android.content.Context
import android.os.Build
import com.torleno.islearn.coreutils.getAppVersionName
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.NegativeReviewDraftPreferences

internal class FeedbackFactory(
    private val applicationContext: Context,
    private val accountInfoProvider: IAccountInfoProvider
) {

    fun create(draft: NegativeReviewDraftPreferences): Feedback =
        create(draft.review, draft.rating)

    fun create(review: String, rating: Int): Feedback {
        // The rating is sent as text, so 4 becomes "4".
        val ratingStr = "$rating"
        val osVersion = Build.VERSION.RELEASE
        val appVersion = applicationContext.getAppVersionName()
        // Reads the account's preferred API version on every call, so it matches the account at
        // submission time.
        val apiVersion = accountInfoProvider.account.preferredMAPIVersion.string
        // Falls back to "Not recognized" when Build.MODEL is null.
        val device = Build.MODEL ?: UNKNOWN_DEVICE_MESSAGE
        return Feedback(
            scenario = CONTENT_VIEW_SCENARIO,
            device = device,
            os = OS,
            osVersion = osVersion,
            appVersion = appVersion,
            apiVersion = apiVersion,
            rating = ratingStr,
            review = review
        )
    }

    companion object {
        private const val OS = "Android"
        private const val CONTENT_VIEW_SCENARIO = "content_view"
        private const val UNKNOWN_DEVICE_MESSAGE = "Not recognized"
    }
}
