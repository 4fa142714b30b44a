/*
 * Keeps its first child, when that child is a ConstraintLayout, sized to the part of this
 * NestedScrollView that is actually on screen. After every layout pass, onLayout calls
 * adjustContainerSize. That method reads the visible on-screen rectangle and sets the child's
 * bottom margin to measuredHeight minus the visible height plus paddingBottom. Changing the margin
 * triggers another layout; that pass computes the same margin and stops. Both touch handlers
 * return false, so this view neither scrolls by touch nor intercepts its children's events.
 */
package com.torleno.islearn.search.ui

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView that adjust its content when it's size doesn't fit visible scene
 */
class NestedScrollViewForVisibleSizeContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * The lazy value is computed only once, on first access. If there is no child at that moment,
     * or the first child is not a ConstraintLayout, it stays null for good and adjustContainerSize
     * does nothing.
     */
    private val mContainer by lazy {
        if (childCount == 0) { return@lazy null }
        getChildAt(0) as? ConstraintLayout
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        adjustContainerSize()
    }

    fun adjustContainerSize() {
        mContainer?.also { container ->
            if (visibility != View.VISIBLE) {
                return
            }
            val visibleFrame = Rect()
            // This returns false when no part of the view is on screen, so no margin is computed
            // from an empty rectangle.
            if (!getGlobalVisibleRect(visibleFrame, Point())) {
                return
            }
            val actualMeasuredHeight = measuredHeight
            if (actualMeasuredHeight <= 0) {
                return
            }
            // bottomMargin = measuredHeight - visibleFrameHeight + paddingBottom

            val requiredMargin = actualMeasuredHeight - visibleFrame.height() + paddingBottom
            // NestedScrollView is a FrameLayout, so its child's params are expected to be
            // FrameLayout.LayoutParams; any other type would make this cast throw.
            val layoutParams = container.layoutParams as FrameLayout.LayoutParams
            // Example: measuredHeight 1000, visible height 600 and paddingBottom 20 give a margin
            // of 420. Params are replaced only when the value differs, because each assignment
            // requests a new layout and would otherwise loop forever.
            if (layoutParams.bottomMargin != requiredMargin) {
                val newLayoutParams = (FrameLayout.LayoutParams(layoutParams)).apply { bottomMargin = requiredMargin }
                container.layoutParams = newLayoutParams
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = false

    override fun onTouchEvent(ev: MotionEvent) = false
}
