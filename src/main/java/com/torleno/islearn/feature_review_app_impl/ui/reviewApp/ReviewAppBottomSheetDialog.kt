/*
 * A bottom sheet that injects the review store when it is created and opens fully expanded with no
 * collapsed stop. When the user cancels it, it sends AskLater to the store.
 */
package com.torleno.islearn.feature_review_app_impl.ui.reviewApp

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.core_ui_kit.fragments.BaseBottomSheetDialogFragment
import com.torleno.islearn.feature_review_app_impl.R
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppIntent
import javax.inject.Inject

class ReviewAppBottomSheetDialog : BaseBottomSheetDialogFragment(R.layout.fragment_review_app_bottom_sheet) {

    override val backgroundType = BackgroundType.WITHOUT_SWIPE

    @Inject
    lateinit var store: IReviewAppStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before onCancel can run, because onCancel uses store.
        IReviewAppComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBehavior()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs only when the dialog is cancelled, not when code dismisses it, so only a
        // cancel sends AskLater.
        store.accept(ReviewAppIntent.AskLater)
    }

    private fun setBehavior() {
        // The safe cast gives a null behavior when the dialog is not a BottomSheetDialog, and then
        // nothing is changed.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior

        behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, hiding goes straight from expanded to hidden, with no
            // half-height step.
            skipCollapsed = true
        }
    }

    companion object {
        fun newInstance(): ReviewAppBottomSheetDialog {
            return ReviewAppBottomSheetDialog()
        }
    }
}
