/*
 * Exposes the reviews tooltip switch as a property delegated to DelegatesExt.preference under the
 * key reviews_tooltip_enabled, with true as the default.
 */
package com.torleno.islearn.feature_reviews_api.ui

import android.content.Context

import com.torleno.islearn.coreutils.DelegatesExt

class ReviewsTooltipSettings(context: Context) {
    var isEnabled by DelegatesExt.preference(context, REVIEWS_ENABLED, true)

    companion object {
        private const val REVIEWS_ENABLED = "reviews_tooltip_enabled"
    }
}
