/*
 * Builds a fresh fragment for each rating screen on every call, using the fragments' own
 * newInstance and holding no state: the bottom sheet, the dialog over the screen and the negative
 * feedback form.
 */
package com.torleno.islearn.feature_review_app_impl

import com.torleno.islearn.feature_review_app_api.IReviewAppFragmentProvider
import com.torleno.islearn.feature_review_app_impl.ui.negativeReview.NegativeReviewAppFragment
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppBottomSheetDialog
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppDialogFragment

class ReviewAppFragmentProvider : IReviewAppFragmentProvider {
    override fun provideReviewAppBottomSheet() = ReviewAppBottomSheetDialog.newInstance()

    override fun provideReviewAppDialog() = ReviewAppDialogFragment.newInstance()

    override fun provideNegativeReviewFragment() = NegativeReviewAppFragment.newInstance()
}
