/*
 * Adds press and gesture handling to a picker item: touches on its clickable area feed a
 * GestureDetector that reports confirmed single taps and long presses to the caller's callbacks.
 * The raw action of each event separately drives a scale-and-lift animation. Down and move events
 * play the pressed animation, which enlarges the emoji and reveals its count, and every other
 * action plays the release animation. Both animations share one short duration, so presses and
 * releases stay in step.
 */
package com.torleno.islearn.feature_comments_impl.ui.view

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.feature_comments_impl.databinding.ItemEmojiTypePickerBinding

private const val EMOJI_ANIMATION_DURATION = 80L
private const val EMOJI_PRESSED_SCALE = 1.5f
/**
 * Negative values move the views upward, and the count rises further than the emoji so it ends up
 * higher than the enlarged icon.
 */
private val EMOJI_PRESSED_TRANSLATION = -60.dp.toFloat()
private val REACTIONS_COUNT_PRESSED_TRANSLATION = -75.dp.toFloat()

@SuppressLint("ClickableViewAccessibility")
fun ItemEmojiTypePickerBinding.setOnTouchListener(onTap: () -> Unit, onLongPress: () -> Unit) {
    val onPress = {
        emoji.animate()
            .scaleY(EMOJI_PRESSED_SCALE)
            .scaleX(EMOJI_PRESSED_SCALE)
            .translationY(EMOJI_PRESSED_TRANSLATION)
            .setDuration(EMOJI_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .start()
        reactionsCount.animate()
            .scaleY(1f)
            .scaleX(1f)
            .alpha(1f)
            .translationY(REACTIONS_COUNT_PRESSED_TRANSLATION)
            .setDuration(EMOJI_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }
    // Returns both views to rest, with the count shrunk to zero scale and zero alpha, so it stays
    // hidden until the next press.
    val onRelease = {
        emoji.animate()
            .scaleY(1f)
            .scaleX(1f)
            .translationY(0f)
            .setDuration(EMOJI_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .start()
        reactionsCount.animate()
            .scaleY(0f)
            .scaleX(0f)
            .alpha(0f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(EMOJI_ANIMATION_DURATION)
            .start()
    }
    val detector = GestureDetector(
        root.context,
        object : GestureDetector.SimpleOnGestureListener() {
            // The detector calls this only after ruling out a double tap, so a tap is reported a
            // moment after the finger lifts rather than on release.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onTap.invoke()
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                onLongPress.invoke()
            }
        },
    )

    // Returning true consumes every event, so this area keeps receiving the whole gesture and the
    // detector sees all of it. Each MOVE calls onPress again and restarts the animation toward the
    // same target, while UP and CANCEL fall through to the release branch.
    emojiClickableArea.setOnTouchListener { _, event ->
        detector.onTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_MOVE,
            -> {
                onPress.invoke()
            }

            else -> {
                onRelease.invoke()
            }
        }

        true
    }
}
