package com.torleno.islearn.feature_review_app_api

import android.content.Context

/**
 * The older rating dialog, shown over a screen.
 */
interface IReviewAppDialog {
    fun show(context: Context)
    fun dismiss()
}
