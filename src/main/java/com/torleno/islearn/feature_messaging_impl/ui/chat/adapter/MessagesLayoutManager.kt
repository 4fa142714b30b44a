/*
 * Lays chat messages out from the bottom and scrolls to a position either at once or with a smooth
 * scroll whose speed is scaled by screen density.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.torleno.islearn.core_ui_kit.view.LockableLinearLayoutManager

internal class MessagesLayoutManager(
    private val context: Context
) : LockableLinearLayoutManager(context) {

    init {
        // Anchors items to the bottom edge, so a list shorter than the view sits against its
        // bottom.
        stackFromEnd = true
    }

    fun scrollTo(position: Int, withSmooth: Boolean) =
        if (withSmooth) {
            startSmoothScroll(
                object : LinearSmoothScroller(context) {
                    override fun computeScrollVectorForPosition(targetPosition: Int) =
                        this@MessagesLayoutManager.computeScrollVectorForPosition(targetPosition)

                    // Returns milliseconds per pixel: at 440 dpi, 20 / 440 ≈ 0.045 ms, so one inch
                    // of 440 pixels takes 20 ms at any density.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
                        SCROLL_DURATION / displayMetrics.densityDpi
                }.apply {
                    // Negative positions, such as -1, are clamped to 0.
                    targetPosition = position.coerceAtLeast(0)
                }
            )
        } else {
            super.scrollToPosition(position.coerceAtLeast(0))
        }

    companion object {
        // Milliseconds to scroll one inch during smooth scrolling
        private const val SCROLL_DURATION = 20f
    }

}
