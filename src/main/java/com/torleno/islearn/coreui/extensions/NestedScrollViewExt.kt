/*
 * Adds scroll checks and a lift effect to a NestedScrollView, where a lifted view's elevation
 * switches between two values depending on whether the content sits at its very top.
 */
package com.torleno.islearn.coreui.extensions

import android.view.View
import androidx.core.widget.NestedScrollView

private const val DIRECTION_UP = -1
private const val DIRECTION_DOWN = 1

fun NestedScrollView.canScrollUp(): Boolean = canScrollVertically(DIRECTION_UP)

fun NestedScrollView.canScrollDown(): Boolean = canScrollVertically(DIRECTION_DOWN)

fun NestedScrollView.addLiftOnScroll(
    liftedView: View,
    minValue: Float = 0f,
    maxValue: Float = 20f
) {
    // This replaces any scroll-change listener already set, since a NestedScrollView keeps only
    // one; scrolling back to exactly zero restores minValue.
    setOnScrollChangeListener { _: View?,
                                _: Int,
                                scrollY: Int,
                                _: Int,
                                _: Int ->
        if (scrollY == 0) {
            liftedView.elevation = minValue
        } else {
            liftedView.elevation = maxValue
        }
    }
}
