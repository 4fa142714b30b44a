package com.torleno.islearn.feature_review_app_api

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The rating request's screens: a bottom sheet on phones, a dialog elsewhere, and the negative
 * review.
 */
interface IReviewAppFragmentProvider {
    fun provideReviewAppBottomSheet(): BottomSheetDialogFragment
    fun provideReviewAppDialog(): Fragment
    fun provideNegativeReviewFragment(): Fragment
}
