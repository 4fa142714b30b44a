/*
 * Shows a brief course-completion celebration: a card with a randomly chosen congratulation string
 * slides down from above while a separate animation view fades in, triggers a short vibration and
 * plays. onFinishInflate inflates the layout and sets the hidden starting pose. show() needs that
 * binding, so it does nothing when called before inflation finishes. Each show() chains
 * ViewPropertyAnimator stages through end actions, and both views end hidden again.
 */
package com.torleno.islearn.corecontentui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.animation.OvershootInterpolator
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.databinding.ViewCourseCompletionCongratsBinding
import com.torleno.islearn.coreui.extensions.commonMarginInPx
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreutils.Vibration

class CongratulationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var mBinding: ViewCourseCompletionCongratsBinding? = null
    private val mCongratsList = context.resources
        .getStringArray(R.array.course_completion_congrats)
        .toList()

    /**
     * Evaluated on each read, so every show() picks a random entry from the string array; an empty
     * array makes random() throw.
     */
    private val mCongratsText get() = mCongratsList.shuffled().random()

    override fun onFinishInflate() {
        with(ViewCourseCompletionCongratsBinding.inflate(LayoutInflater.from(context), this, true)) {
            // The card starts 200 px above its resting place and transparent, so show() can
            // animate translationY back to 0 and alpha to 1.
            congratsCard.translationY = TRANSLATION_Y
            congratsCard.alpha = 0f
            animationView.alpha = 0f
            congratsCard.updateMargin(context.commonMarginInPx, null, context.commonMarginInPx)
            mBinding = this
            super.onFinishInflate()
        }
    }

    fun show() {
        val binding = mBinding ?: return
        val view = this

        binding.congratsText.text = mCongratsText

        with(binding.animationView) {
            animate().alpha(1f)
                .setStartDelay(ANIMATION_ENTER_DURATION)
                .setDuration(ANIMATION_ENTER_DURATION)
                .withStartAction {
                    // Vibration and playback start together with the fade-in, which has zero delay
                    // and zero duration, so the animation appears at once.
                    Vibration.makeShort(view.context)
                    playAnimation()
                }.withEndAction {
                    animate().alpha(0f)
                        .setStartDelay(ANIMATION_DELAY)
                        .setDuration(ANIMATION_EXIT_DURATION)
                        .withEndAction {
                            cancelAnimation()
                        }
                        .start()
                }
                .start()
        }

        with(binding.congratsCard) {
            animate().alpha(1f)
                .translationY(0f)
                .setStartDelay(CONGRATS_START_DELAY)
                .setDuration(CONGRATS_ENTER_DURATION)
                .setInterpolator(OvershootInterpolator())
                .withEndAction {
                    // Animating translationY to the value it already has moves nothing; it only
                    // keeps the card in place for CONGRATS_DURATION before the exit stage.
                    animate().translationY(0f)
                        .setDuration(CONGRATS_DURATION)
                        .withEndAction {
                            // The exit mirrors the entry: the card rises back to TRANSLATION_Y
                            // while fading out.
                            animate().setDuration(CONGRATS_EXIT_DURATION).translationY(TRANSLATION_Y).alpha(0f)
                                .start()
                        }.start()
                }.start()
        }
    }

    private companion object {
        private const val TRANSLATION_Y = -200f

        // Animation
        private const val ANIMATION_ENTER_DURATION = 0L
        private const val ANIMATION_DELAY = 2100L
        private const val ANIMATION_EXIT_DURATION = 300L

        // Congratulation Card
        private const val CONGRATS_ENTER_DURATION = 1000L
        private const val CONGRATS_EXIT_DURATION = 600L
        private const val CONGRATS_DURATION = 1600L
        private const val CONGRATS_START_DELAY = 400L
    }
}
