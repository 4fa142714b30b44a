package com.torleno.islearn.feature_review_app_api

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The rating request's screens: a bottom sheet on phones, a dialog over the screen elsewhere, and
 * the negative feedback form.
 */
interface IReviewAppFragmentProvider {
    fun provideReviewAppBottomSheet(): DialogFragment

    fun provideReviewAppDialog(): Fragment

    fun provideNegativeReviewFragment(): Fragment
}
