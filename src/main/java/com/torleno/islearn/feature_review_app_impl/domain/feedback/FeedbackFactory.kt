/*
 * Builds a Feedback record from a negative review, adding device, OS and app details and an
 * identifier taken from the current user. The overload that takes a draft only unpacks the draft's
 * review, rating and email and passes them to the overload that takes separate fields, which does
 * the building.
 */
package com.torleno.islearn.feature_review_app_impl.domain.feedback

import android.content.Context
import android.os.Build
import com.torleno.islearn.coreutils.getAppVersionName
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.NegativeReviewDraftPreferences
import javax.inject.Inject

class FeedbackFactory @Inject constructor(
    private val applicationContext: Context,
    private val userProvider: IUserProvider,
) {

    /**
     * Qualifying with this@FeedbackFactory makes the call go to the overload below instead of to a
     * member of the draft.
     */
    fun create(draft: NegativeReviewDraftPreferences): Feedback = with(draft) {
        this@FeedbackFactory.create(
            review = review,
            rating = rating,
            email = email,
        )
    }

    fun create(
        review: String,
        rating: Int,
        email: String,
    ): Feedback {
        val scenario = CONTENT_VIEW_SCENARIO
        // If the device model is not available, the fixed "Not recognized" text is used.
        val model = Build.MODEL ?: UNKNOWN_DEVICE_MESSAGE
        val operationalSystem = OS
        val osVersion = Build.VERSION.RELEASE
        val applicationVersion = applicationContext.getAppVersionName()
        // externalId comes from the current user's preferredMAPIVersion string, so it is looked up
        // again on every create call.
        val externalId = userProvider.getUser().preferredMAPIVersion.string
        // The score is sent as text, for example a rating of 4 becomes "4".
        val score = rating.toString()

        return Feedback(
            scenario = scenario,
            model = model,
            os = operationalSystem,
            osVersion = osVersion,
            version = applicationVersion,
            externalId = externalId,
            score = score,
            text = review,
            contactEmail = email,
        )
    }

    private companion object {
        const val CONTENT_VIEW_SCENARIO = "content_view"
        const val OS = "Android"
        const val UNKNOWN_DEVICE_MESSAGE = "Not recognized"
    }
}
