package com.torleno.islearn.feature_review_app_api

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Draws the rating request's events on a screen: its sheet or dialog, the negative review in
 * [containerId], its toast.
 */
interface IReviewAppView {
    fun handleReviewAppEvents(event: ReviewAppEvent, fragmentManager: FragmentManager, context: Context, containerId: Int)

    /**
     * True when the request's screen took the back press.
     */
    fun onBackPressed(fragmentManager: FragmentManager): Boolean
}
