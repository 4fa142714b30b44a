/*
 * Slides a view vertically between a hidden position, shifted up by its top margin, and a shown
 * position at zero translation, animating each move after a short delay. setShowing records
 * whether the badge should be visible and animates only when that value changes. While it is
 * visible, the scroll listener shows the badge when scrolling turns upward and hides it when
 * scrolling turns downward. Each new animation cancels the running one and starts from the current
 * translation, so an interrupted slide carries on from where it stopped.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui.view

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class NewsBadgeAnimator(private val targetView: View) {
    private var translationAnimator: ValueAnimator? = null
    /**
     * Last scroll delta, kept so that animations start only when the direction flips: after dy 10,
     * a dy of -5 shows the badge, and a further -3 does nothing.
     */
    private var previousDY = 0
    private var isShowing: Boolean = false

    init {
        // Starts hidden; with no margin layout params the offset is 0, so the badge starts in
        // place.
        targetView.translationY = -translationHeight()
    }

    private fun translationHeight(): Float {
        return (targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f
    }

    private fun hideValues(): FloatArray {
        return floatArrayOf(targetView.translationY, -translationHeight())
    }

    private fun showValues(): FloatArray {
        return floatArrayOf(targetView.translationY, 0.toFloat())
    }

    fun setScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isShowing) {
                    return
                }
                when {
                    dy < 0 && previousDY >= 0 -> animateTranslation(showValues())
                    dy > 0 && previousDY <= 0 -> animateTranslation(hideValues())
                }
                previousDY = dy
            }
        })
    }

    fun setShowing(isShowing: Boolean) {
        // Setting the same value twice animates nothing and only stores the value.
        if (this.isShowing && !isShowing) {
            animateTranslation(hideValues())
        } else if (!this.isShowing && isShowing) {
            animateTranslation(showValues())
        }
        this.isShowing = isShowing
    }

    fun dismiss() {
        translationAnimator?.cancel()
    }

    private fun animateTranslation(values: FloatArray) {
        // Cancelling first stops two animators from writing translationY at the same time.
        translationAnimator?.cancel()
        translationAnimator = ValueAnimator.ofFloat(*values)
        translationAnimator?.addUpdateListener { this.targetView.translationY = it.animatedValue as Float }
        translationAnimator?.startDelay = START_TRANSITION_DELAY
        translationAnimator?.start()
    }

    companion object {
        private const val START_TRANSITION_DELAY = 300L
    }
}
