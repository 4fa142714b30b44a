/*
 * Translates review-app events into fragment work on a caller-supplied FragmentManager: showing or
 * hiding the review screen, showing the negative-review screen, or showing a toast. Each screen is
 * found again by a fixed tag, so a repeated show event adds nothing and hiding finds what showing
 * added. The review screen is a bottom sheet on phone layouts and a back-stacked fragment in
 * containerId otherwise, so hiding must make the same layout check.
 */
package com.torleno.islearn.feature_review_app_impl

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleno.islearn.coreui.extensions.asBaseFragmentOrNull
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_review_app_api.IReviewAppFragmentProvider
import com.torleno.islearn.feature_review_app_api.IReviewAppView
import com.torleno.islearn.feature_review_app_api.ReviewAppEvent

class ReviewAppView : IReviewAppView {
    override fun handleReviewAppEvents(
        event: ReviewAppEvent,
        fragmentManager: FragmentManager,
        context: Context,
        containerId: Int
    ) {
        // Because the when is the receiver of exhaustive, it is an expression, so the compiler
        // demands a branch for every ReviewAppEvent case, and a new event type will not compile
        // until it is listed here.
        when (event) {
            ReviewAppEvent.Closed -> hideReviewAppFragment(fragmentManager, context)
            is ReviewAppEvent.ShowReviewApp -> showReviewAppFragment(
                event.reviewAppFragmentsProvider,
                fragmentManager,
                context,
                containerId
            )
            is ReviewAppEvent.ShowNegativeReviewFragment -> showNegativeReviewFragment(
                event.fragmentProvider,
                fragmentManager,
                containerId
            )
            is ReviewAppEvent.ShowToast -> context.toast(event.res)
            // These events need no view work, so their branch is empty.
            ReviewAppEvent.CloseFeature,
            ReviewAppEvent.CanNotShowReview,
            is ReviewAppEvent.ChangeLegacyReviewAppDialogOpenState -> {
            }
        }.exhaustive
    }

    override fun onBackPressed(fragmentManager: FragmentManager): Boolean {
        // The result is false, leaving the back press to the caller, when no fragment carries the
        // negative-review tag or the lookup yields no base fragment; otherwise that fragment
        // decides.
        val negativeReviewFragment = fragmentManager.findFragmentByTag(NEGATIVE_REVIEW_APP_FRAGMENT_TAG).asBaseFragmentOrNull()

        return negativeReviewFragment?.onBackPressed() ?: false
    }

    fun showReviewAppFragment(
        fragmentProvider: IReviewAppFragmentProvider,
        fragmentManager: FragmentManager,
        context: Context,
        containerId: Int
    ) {
        val reviewApp = fragmentManager.findFragmentByTag(REVIEW_APP_FRAGMENT_TAG)
        // A fragment already under the tag means the review screen is shown, so a repeated event
        // returns without adding a second copy.
        if (reviewApp != null) return

        if (context.isPhoneLayout()) {
            fragmentProvider.provideReviewAppBottomSheet().show(fragmentManager, REVIEW_APP_FRAGMENT_TAG)
        } else {
            fragmentManager
                .commit {
                    add(
                        containerId,
                        fragmentProvider.provideReviewAppDialog(),
                        REVIEW_APP_FRAGMENT_TAG
                    )
                    // The back-stack entry is named with the same tag so that
                    // hideReviewAppFragment can pop it by name.
                    addToBackStack(REVIEW_APP_FRAGMENT_TAG)
                }
        }
    }

    fun hideReviewAppFragment(fragmentManager: FragmentManager, context: Context) {
        val reviewApp = fragmentManager.findFragmentByTag(REVIEW_APP_FRAGMENT_TAG)

        if (reviewApp == null) return

        // This check must match the one in showReviewAppFragment: a bottom sheet is dismissed,
        // while a found fragment that is not a BottomSheetDialogFragment is left in place.
        if (context.isPhoneLayout()) {
            (reviewApp as? BottomSheetDialogFragment)?.dismiss()
        } else {
            // An inclusive pop removes the entry named by the tag and every entry added after it,
            // for example a negative-review fragment committed later.
            fragmentManager.popBackStack(REVIEW_APP_FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun showNegativeReviewFragment(
        fragmentProvider: IReviewAppFragmentProvider,
        fragmentManager: FragmentManager,
        containerId: Int
    ) {
        val negativeReviewApp = fragmentManager.findFragmentByTag(NEGATIVE_REVIEW_APP_FRAGMENT_TAG)
        // This is the same duplicate guard as for the review screen.
        if (negativeReviewApp != null) return

        fragmentManager
            .commit {
                add(
                    containerId,
                    fragmentProvider.provideNegativeReviewFragment(),
                    NEGATIVE_REVIEW_APP_FRAGMENT_TAG
                )
                addToBackStack(NEGATIVE_REVIEW_APP_FRAGMENT_TAG)
            }
    }

    companion object {
        private const val REVIEW_APP_FRAGMENT_TAG = "reviewApp"
        const val NEGATIVE_REVIEW_APP_FRAGMENT_TAG = "negative_review_app_fragment"
    }
}
