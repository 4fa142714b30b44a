/*
 * Bottom sheet that only reports its buttons and its dismissal to the training store as actions;
 * the host fragment dismisses it when the store emits the CloseOnboarding event, and opens the
 * video on OpenOnboardingVideo.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentOnTheJobTrainingOnboardingBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.Action

/**
 * What on-the-job training is, with its video; closing it marks it as seen.
 */
internal class OnboardingFragment : BottomSheetDialogFragment() {

    /**
     * Resolves to the host OnTheJobTrainingFragment's store, so actions reach the same store whose
     * events show and dismiss this sheet.
     */
    private val mStore by onTheJobTrainingStore()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOnTheJobTrainingOnboardingBinding.inflate(inflater, container, false).apply {
            okButton.setOnClickListener { mStore.accept(Action.CloseOnboarding) }
            openVideo.setOnClickListener { mStore.accept(Action.OpenOnboardingVideo) }
            textLearnMore.setOnClickListener { mStore.accept(Action.OpenOnboardingVideo) }
        }.root

    /**
     * Swiping or tapping outside cancels the sheet, which also sends CloseOnboarding so it counts
     * the same as pressing OK.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mStore.accept(Action.CloseOnboarding)
    }

    companion object {
        const val TAG = "onTheJobTrainingOnboarding"
    }
}
