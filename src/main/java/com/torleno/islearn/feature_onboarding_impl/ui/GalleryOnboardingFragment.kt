/*
 * Shows a swipeable onboarding gallery in a ViewPager2 with a page indicator, and reveals the
 * action buttons by animating the root ConstraintLayout to the constraints of another layout. The
 * buttons open when paging settles on the last page, at once if the adapter has a single page, or
 * with zero duration if the view model reports the gallery already completed. The view model is
 * scoped to the parent fragment when there is one, so that fragment reads the same completion
 * state. Back moves one page left, and on the first page sends the whole task to the background.
 */
package com.torleno.islearn.feature_onboarding_impl.ui

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.torleno.islearn.coreui.extensions.invoke
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_onboarding_impl.R
import com.torleno.islearn.feature_onboarding_impl.databinding.FragmentGalleryOnboardingBinding
import com.torleno.islearn.feature_onboarding_impl.di.IOnboardingComponent
import com.torleno.islearn.feature_onboarding_impl.presentation.OnboardingViewModel

class GalleryOnboardingFragment : BaseFragment(R.layout.fragment_gallery_onboarding) {

    private val mBinding by viewBindings(FragmentGalleryOnboardingBinding::bind)
    private var mPagerAdapter: SlidePagerAdapter? = null
    /**
     * Owner is the parent fragment when present, otherwise this fragment, so both resolve the same
     * OnboardingViewModel instance built by the component's factory.
     */
    internal val mViewModel by viewModels<OnboardingViewModel>(
        ownerProducer = { parentFragment ?: this },
        factoryProducer = { IOnboardingComponent.get().viewModelFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnBackPressedListener {
            // On page 0 there is nothing to go back to, so the app is backgrounded instead of
            // finishing the activity.
            if (mBinding.vpGallery.currentItem == FIRST_ITEM) {
                activity?.moveTaskToBack(true)
            } else {
                mBinding.vpGallery.currentItem--
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = mBinding {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge()

        val pagerAdapter = SlidePagerAdapter(this@GalleryOnboardingFragment)
        mPagerAdapter = pagerAdapter
        // Если показываем только одну страницу, то сразу раскрываем кнопки
        if (pagerAdapter.itemCount == 1) {
            openButtons(BUTTONS_ANIMATION_DURATION)
        }
        pageIndicator.setViewPager(vpGallery, pagerAdapter.itemCount)
        vpGallery.adapter = pagerAdapter
        vpGallery.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs for both idle and settling states, so a fling that lands on the last page also
            // opens the buttons; once the gallery counts as completed the buttons are already open
            // and nothing is re-run.
            override fun onPageScrollStateChanged(state: Int) {
                // Когда отпустили палец решаем показывать кнопки или нет
                if (state != ViewPager2.SCROLL_STATE_DRAGGING &&
                    pagerAdapter.isLastPage(vpGallery.currentItem) &&
                    !mViewModel.isGalleryCompleted()
                ) {
                    openButtons(BUTTONS_ANIMATION_DURATION)
                }
            }
        })
        // Starting login only marks onboarding completed in the view model; what happens next is
        // driven by the view model's observers.
        btnStartLogin.onClick(mViewModel::setOnboardingCompleted)

        // Ситуация, когда мы уже посмотрели онбординг, поэтому кнопки должны
        // отображаться раскрытыми
        if (mViewModel.isGalleryCompleted()) {
            // A duration of 0 applies the final constraints with no visible motion, as when
            // returning to an already seen onboarding.
            openButtons(0)
        }
    }

    override fun onDestroyView() {
        // Drops the adapter reference together with the view so it is not kept past the view's
        // lifetime.
        mPagerAdapter = null
        super.onDestroyView()
    }

    private fun openButtons(animationDuration: Long) {
        val set = ConstraintSet().apply {
            // Reads constraints from the last-page layout; applying them changes only views whose
            // ids exist in that layout.
            clone(context, R.layout.fragment_onboarding_lastpage)
        }
        val changeBounds = ChangeBounds().apply {
            setInterpolator(AnticipateOvershootInterpolator(BUTTONS_INTERPOLATOR_TENSION))
            setDuration(animationDuration)
        }
        (view as? ConstraintLayout)?.let {
            // The transition must start before applyTo so ChangeBounds captures the old bounds and
            // animates to the new ones.
            TransitionManager.beginDelayedTransition(it, changeBounds)
            set.applyTo(it)
        } ?: run {
            // Если нельзя применить анимацию, то просто скрываем онбординг
            mViewModel.setOnboardingCompleted()
            // Returning early skips the indicator update, since onboarding is being closed anyway.
            return
        }
        // With one page the indicator is hidden but keeps its space; with several pages it is made
        // visible again.
        mBinding.pageIndicator.isInvisible = mPagerAdapter?.itemCount == 1
    }

    companion object {
        private const val BUTTONS_ANIMATION_DURATION = 1200L
        private const val BUTTONS_INTERPOLATOR_TENSION = 1.0f
        private const val FIRST_ITEM = 0

        /**
         * Takes no arguments, so the fragment needs no bundle to be recreated.
         */
        fun newInstance() = GalleryOnboardingFragment()
    }
}
