/*
 * Sets edges of an offset rectangle, swapping start and end to right and left under right-to-left
 * layout.
 */
package com.torleno.islearn.coreui.extensions

import android.content.res.Resources
import android.graphics.Rect

fun Rect.setStart(value: Int) {
    // The direction comes from the system-wide configuration, not from any view's own layout
    // direction.
    if (Resources.getSystem().isRtl()) {
        right = value
    } else {
        left = value
    }
}

fun Rect.setEnd(value: Int) {
    if (Resources.getSystem().isRtl()) {
        left = value
    } else {
        right = value
    }
}

/**
 * Both horizontal sides get the same value, and top and bottom stay as they were.
 */
fun Rect.setHorizontalOffset(value: Int) {
    left = value
    right = value
}

fun Rect.setVerticalOffset(topValue: Int, bottomValue: Int) {
    top = topValue
    bottom = bottomValue
}
