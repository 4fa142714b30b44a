/*
 * Slides and fades the gallery's top panel and its two bottom blur panels (previews and counter)
 * in and out. Call init with a binding before any show or hide call can animate; after destroy,
 * these calls only clear their animator state and return. Each panel group keeps its own show and
 * hide AnimatorSet. Starting one direction ends the opposite set and cancels the earlier run of
 * the same direction, so at most one set per panel group is running at a time.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View.ALPHA
import android.view.View.TRANSLATION_Y
import com.torleno.islearn.feature_image_viewer_impl.databinding.FragmentGalleryBinding

class GalleryPanelsAnimator {
    /**
     * Held between init and destroy; while null, show and hide calls return without animating.
     */
    private var mBinding: FragmentGalleryBinding? = null

    /**
     * Kept only so a later call can end or cancel it; each new call of the same direction replaces
     * it.
     */
    private var mBottomPanelShowAnimatorSet: AnimatorSet? = null
    private var mBottomPanelHideAnimatorSet: AnimatorSet? = null
    private var mTopPanelShowAnimatorSet: AnimatorSet? = null
    private var mTopPanelHideAnimatorSet: AnimatorSet? = null

    fun init(binding: FragmentGalleryBinding) {
        mBinding = binding
    }

    fun destroy() {
        mBottomPanelShowAnimatorSet?.cancel()
        mBottomPanelShowAnimatorSet = null
        mBottomPanelHideAnimatorSet?.cancel()
        mBottomPanelHideAnimatorSet = null
        mTopPanelShowAnimatorSet?.cancel()
        mTopPanelShowAnimatorSet = null
        mTopPanelHideAnimatorSet?.cancel()
        mTopPanelHideAnimatorSet = null
        mBinding = null
    }

    fun showBottomPanel() {
        // end() jumps a running hide to its final values, moved down and transparent, so the show
        // below starts from the fully hidden state. This cleanup runs before the binding check, so
        // it still happens after destroy.
        mBottomPanelHideAnimatorSet?.end()
        mBottomPanelShowAnimatorSet?.cancel()
        mBottomPanelShowAnimatorSet = null
        val binding = mBinding ?: return

        // A single-value ofFloat animates from the property's current value, so an interrupted
        // show restarts from wherever the panel now is.
        val previewsBlurTranslationYAnimator = ObjectAnimator.ofFloat(
            binding.previewsBlur,
            TRANSLATION_Y,
            0f
        )
        val previewsBlurAlphaAnimator = ObjectAnimator.ofFloat(binding.previewsBlur, ALPHA, 1f)
        val counterBlurTranslationYAnimator = ObjectAnimator.ofFloat(
            binding.counterBlur,
            TRANSLATION_Y,
            0f
        )
        val counterBlurAlphaAnimator = ObjectAnimator.ofFloat(binding.counterBlur, ALPHA, 1f)

        mBottomPanelShowAnimatorSet = AnimatorSet().apply {
            playTogether(
                previewsBlurTranslationYAnimator,
                previewsBlurAlphaAnimator,
                counterBlurTranslationYAnimator,
                counterBlurAlphaAnimator
            )
            // The set's duration is applied to every child animator, so all four run for 200 ms
            // together.
            duration = PANELS_ANIMATION_DURATION
            start()
        }
    }

    fun hideBottomPanel() {
        mBottomPanelShowAnimatorSet?.end()
        mBottomPanelHideAnimatorSet?.cancel()
        mBottomPanelHideAnimatorSet = null
        val binding = mBinding ?: return

        // The target offset is the view's own height, read at call time. A 120 px tall panel moves
        // to translationY 120, just below its laid-out position. A view with height 0 only fades.
        val previewsBlurTranslationYAnimator = ObjectAnimator.ofFloat(
            binding.previewsBlur,
            TRANSLATION_Y,
            binding.previewsBlur.height.toFloat()
        )
        val previewsBlurAlphaAnimator = ObjectAnimator.ofFloat(binding.previewsBlur, ALPHA, 0f)
        val counterBlurTranslationYAnimator = ObjectAnimator.ofFloat(
            binding.counterBlur,
            TRANSLATION_Y,
            binding.counterBlur.height.toFloat()
        )
        val counterBlurAlphaAnimator = ObjectAnimator.ofFloat(binding.counterBlur, ALPHA, 0f)

        mBottomPanelHideAnimatorSet = AnimatorSet().apply {
            playTogether(
                previewsBlurTranslationYAnimator,
                previewsBlurAlphaAnimator,
                counterBlurTranslationYAnimator,
                counterBlurAlphaAnimator
            )
            duration = PANELS_ANIMATION_DURATION
            start()
        }
    }

    fun showTopPanel() {
        mTopPanelHideAnimatorSet?.end()
        mTopPanelShowAnimatorSet?.cancel()
        mTopPanelShowAnimatorSet = null
        val binding = mBinding ?: return

        val topPanelTranslationYAnimator = ObjectAnimator.ofFloat(
            binding.topPanel,
            TRANSLATION_Y,
            0f
        )
        val topPanelAlphaAnimator = ObjectAnimator.ofFloat(binding.topPanel, ALPHA, 1f)

        mTopPanelShowAnimatorSet = AnimatorSet().apply {
            playTogether(
                topPanelTranslationYAnimator,
                topPanelAlphaAnimator
            )
            duration = PANELS_ANIMATION_DURATION
            start()
        }
    }

    fun hideTopPanel() {
        mTopPanelShowAnimatorSet?.end()
        mTopPanelHideAnimatorSet?.cancel()
        mTopPanelHideAnimatorSet = null
        val binding = mBinding ?: return

        // A negative height moves the top panel up by its own height, for example -96 for a 96 px
        // panel, while it fades to alpha 0.
        val topPanelTranslationYAnimator = ObjectAnimator.ofFloat(
            binding.topPanel,
            TRANSLATION_Y,
            -binding.topPanel.height.toFloat()
        )
        val topPanelAlphaAnimator = ObjectAnimator.ofFloat(binding.topPanel, ALPHA, 0f)

        mTopPanelHideAnimatorSet = AnimatorSet().apply {
            playTogether(
                topPanelTranslationYAnimator,
                topPanelAlphaAnimator
            )
            duration = PANELS_ANIMATION_DURATION
            start()
        }
    }

    private companion object {
        /**
         * Milliseconds, shared by all four animator sets.
         */
        const val PANELS_ANIMATION_DURATION = 200L
    }
}
