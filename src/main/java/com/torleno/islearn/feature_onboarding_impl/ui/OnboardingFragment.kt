/*
 * Shows one onboarding screen inside a portrait-only container layout. When the view is created,
 * the view model decides which screen to show: the instruction variant when the auth-instruction
 * flag is on, otherwise the gallery variant. The chosen child is passed to addIfNotExist under a
 * fixed tag.
 */
package com.torleno.islearn.feature_onboarding_impl.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.addIfNotExist
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.decorators.PortraitOrientationModifier
import com.torleno.islearn.feature_onboarding_impl.di.IOnboardingComponent
import com.torleno.islearn.feature_onboarding_impl.presentation.OnboardingViewModel
import com.torleno.islearn.feature_onboarding_impl.ui.v2.InstructionOnboardingFragment

class OnboardingFragment : BaseFragment(R.layout.layout_container) {
    override val modifiers = listOf(PortraitOrientationModifier)

    /**
     * Created lazily on first access in onViewCreated, using the factory from
     * IOnboardingComponent, and scoped to this fragment.
     */
    private val viewModel: OnboardingViewModel by viewModels {
        IOnboardingComponent.get().viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read again on every view creation, so a new child instance is built each
        // time before addIfNotExist is called.
        val fragment = if (viewModel.isAuthInstructionEnabled()) {
            InstructionOnboardingFragment.newInstance(true)
        } else {
            GalleryOnboardingFragment.newInstance()
        }
        childFragmentManager.addIfNotExist(R.id.container, fragment, FRAGMENT_TAG)
    }

    companion object {
        /**
         * Stays the same for every instance, so a child added earlier can be found by this tag.
         */
        private const val FRAGMENT_TAG = "onboarding_fragment"

        fun newInstance(): OnboardingFragment = OnboardingFragment()
    }
}
