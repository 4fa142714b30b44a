/*
 * Shows an instruction screen with an image slider in one of two modes, chosen by a boolean
 * argument. In first-run mode only the next button shows; it fades in and completes onboarding
 * through the onboarding view model, and back moves the task to the background. Otherwise the ok
 * and help buttons show, and both they and back go through the instruction view model. After the
 * views are wired, the fragment observes that view model's events and passes an OpenEmail event's
 * address, subject and text to the email extension.
 */
package com.torleno.islearn.feature_onboarding_impl.ui.v2

import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.extensions.email
import com.torleno.islearn.coreui.extensions.fromHtml
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_onboarding_impl.R
import com.torleno.islearn.feature_onboarding_impl.databinding.FragmentInstructionOnboardingBinding
import com.torleno.islearn.feature_onboarding_impl.di.IOnboardingComponent
import com.torleno.islearn.feature_onboarding_impl.presentation.InstructionOnboardingEvent
import com.torleno.islearn.feature_onboarding_impl.presentation.InstructionOnboardingViewModel
import com.torleno.islearn.feature_onboarding_impl.presentation.OnboardingViewModel

internal class InstructionOnboardingFragment : BaseFragment(R.layout.fragment_instruction_onboarding) {
    private var mPagerAdapter: ImageSlideAdapter? = null

    // Shared with the parent fragment when there is one
    private val mOnboardingViewModel: OnboardingViewModel by viewModels(
        ownerProducer = { parentFragment ?: this },
    ) {
        val component = IOnboardingComponent.get()
        component.viewModelFactory
    }

    private val mViewModel: InstructionOnboardingViewModel by viewModels {
        IOnboardingComponent.get().viewModelFactory
    }

    private val mBinding by viewBindings(FragmentInstructionOnboardingBinding::bind)

    /**
     * Resolves to false when there are no arguments or the stored value is not a Boolean. Being
     * lazy, it reads the arguments once, on first access.
     */
    private val mIsInit by lazy {
        runCatching { arguments?.get(IS_INIT_ARG) as? Boolean }
            .getOrNull() ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First-run back sends the whole task to the background rather than leaving the first
        // screen; otherwise back is handled like the ok button.
        setOnBackPressedListener {
            if (mIsInit) {
                activity?.moveTaskToBack(true)
            } else {
                mViewModel.back()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge()
        initViewPager()
        mBinding.run {
            description.fromHtml(R.string.onboarding_v2_description)
            nextButton.onClick(mOnboardingViewModel::setOnboardingCompleted)
            okButton.onClick(mViewModel::back)
            helpButton.onClick(mViewModel::openEmail)
            // The flag splits the buttons: first run shows only next, while later visits show ok
            // and help.
            nextButton.isVisible = mIsInit
            okButton.isVisible = !mIsInit
            helpButton.isVisible = !mIsInit
        }
        // Skipping the fade when state is restored, for example after rotation, stops the button
        // from blanking and reappearing on each recreation.
        if (savedInstanceState == null && mIsInit) animateButton()
        subscribeOnViewModel()
    }

    private fun subscribeOnViewModel() {
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is InstructionOnboardingEvent.OpenEmail -> email(
                    event.data.email,
                    event.data.subject,
                    event.data.text,
                )
            }
        }
    }

    private fun initViewPager() {
        ImageSlideAdapter(this).let { adapter ->
            mBinding.apply {
                // The indicator gets the page count directly from the adapter it is about to be
                // paired with.
                pageIndicator.setViewPager(imageGallery, adapter.itemCount)
                imageGallery.adapter = adapter
            }
            mPagerAdapter = adapter
        }
    }

    private fun animateButton() {
        mBinding.nextButton.apply {
            // Starts fully transparent so the fade is visible: the button waits 600 ms, then
            // reaches full opacity over 800 ms, about 1.4 s in total.
            alpha = 0f
            animate()
                .alpha(1f)
                .setStartDelay(ANIMATION_START_DELAY)
                .setInterpolator(AnticipateOvershootInterpolator())
                .setDuration(ANIMATION_DURATION)
                .start()
        }
    }

    companion object {
        private const val IS_INIT_ARG = "IS_INIT_ARG"
        private const val ANIMATION_DURATION = 800L
        private const val ANIMATION_START_DELAY = 600L

        /**
         * Stores the flag under the same key that mIsInit reads back.
         */
        fun newInstance(isInit: Boolean): InstructionOnboardingFragment =
            InstructionOnboardingFragment().apply {
                arguments = bundleOf(IS_INIT_ARG to isInit)
            }
    }
}
