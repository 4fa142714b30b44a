/*
 * Exposes review events and the dialog to show as LiveData, plus launch and dismiss calls.
 */
package com.torleno.islearn.feature_review_app_redesign_api

import androidx.lifecycle.LiveData

interface IReviewAppViewModel {
    val reviewAppEvents: LiveData<ReviewAppEvent>
    val showReviewAppDialog: LiveData<IReviewAppDialog>

    fun launch()
    fun dismiss()
}
