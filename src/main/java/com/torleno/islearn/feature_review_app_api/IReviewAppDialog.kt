package com.torleno.islearn.feature_review_app_api

import android.content.Context

/**
 * The legacy rating dialog.
 */
interface IReviewAppDialog {
    fun show(context: Context)

    fun dismiss()
}
