/*
 * Exposes the reviews on/off flag as a property persisted through DelegatesExt.preference under
 * the reviews_enabled key, reading false until something writes it.
 */
package com.torleno.islearn.feature_review_impl.domain

import android.content.Context
import com.torleno.islearn.coreutils.DelegatesExt
import com.torleno.islearn.feature_reviews_api.domain.IReviewsSettings

class ReviewsSettings(context: Context): IReviewsSettings {

    override var isEnabled by DelegatesExt.preference(
        context = context,
        key = REVIEWS_ENABLED,
        defaultValue = false
    )

    companion object {
        private val REVIEWS_ENABLED = "reviews_enabled"
    }
}
