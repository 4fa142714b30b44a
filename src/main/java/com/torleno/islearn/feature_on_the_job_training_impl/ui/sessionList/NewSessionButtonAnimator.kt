/*
 * Slides the session-list button layout back into place while fading it in, or pushes it down by
 * BUTTON_TRANSLATION_Y while fading it out, over 300 ms each. Showing makes the layout visible and
 * runs the callback when the animation starts, and hiding calls gone() and runs the callback only
 * once the slide-out ends.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList

import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentSessionListBinding

private const val ANIMATION_DURATION = 300L
/**
 * Positive translationY moves the layout downward, so the hidden button sits this many pixels
 * below its resting spot.
 */
const val BUTTON_TRANSLATION_Y = 400f

fun FragmentSessionListBinding.showNewSessionButton(action: () -> Unit) {
    buttonLayout.animate()
        .translationY(0f)
        .alpha(1f)
        .setDuration(ANIMATION_DURATION)
        .withStartAction { buttonLayout.visible(); action() }
        .withEndAction { }
        .start()
}

fun FragmentSessionListBinding.hideNewSessionButton(action: () -> Unit) {
    buttonLayout.animate()
        .translationY(BUTTON_TRANSLATION_Y)
        .alpha(0f)
        .setDuration(ANIMATION_DURATION)
        .withEndAction { buttonLayout.gone(); action() }
        .start()
}
