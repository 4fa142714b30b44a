/*
 * Horizontal, non-reversed LinearLayoutManager whose scrolling can be switched off. It can also
 * move to an item either at once or with a slowed smooth scroll.
 */
package com.torleno.islearn.core_ui_kit.view

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

class GalleryLayoutManager(val context: Context): LinearLayoutManager(context, HORIZONTAL, false) {
    private var mCanScroll = true
    /**
     * Scrolling needs both the local flag and the base class to allow it.
     */
    override fun canScrollHorizontally(): Boolean = mCanScroll && super.canScrollHorizontally()

    fun scrollTo(position: Int, withSmooth: Boolean) {
        if (withSmooth) {
            val scroller = object : LinearSmoothScroller(context) {
                // The scroller takes its direction towards the target from the layout manager
                // itself.
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? = this@GalleryLayoutManager.computeScrollVectorForPosition(targetPosition)
                // Gives milliseconds per pixel as 20 / densityDpi. At 420 dpi that is about 0.048
                // ms per pixel, so a 1000 px scroll takes roughly 48 ms.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = SCROLL_DURATION / displayMetrics.densityDpi
            }.apply {
                targetPosition = position
            }
            return startSmoothScroll(scroller)
        } else {
            super.scrollToPosition(position)
        }
    }

    fun setScrollEnabled(isEnabled: Boolean) {
        mCanScroll = isEnabled
    }

    companion object {
        private const val SCROLL_DURATION: Float = 20f
    }
}
