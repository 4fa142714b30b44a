package com.torleno.islearn.feature_review_app_api

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Shows the rating request's events in a screen's fragments.
 */
interface IReviewAppView {
    fun handleReviewAppEvents(event: ReviewAppEvent, fragmentManager: FragmentManager, context: Context, containerId: Int)

    /** Whether the negative feedback form took the back press. */
    fun onBackPressed(fragmentManager: FragmentManager): Boolean
}
