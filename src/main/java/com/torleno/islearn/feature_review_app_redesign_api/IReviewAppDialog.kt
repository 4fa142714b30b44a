/*
 * Declares showing a dialog within a given Context and dismissing it.
 */
package com.torleno.islearn.feature_review_app_redesign_api

import android.content.Context

interface IReviewAppDialog {
    fun show(context: Context)
    fun dismiss()
}
