/*
 * Tints an image from either a colour resource or a colour string such as "#FF0000", replacing any
 * existing tint list.
 */
package com.torleno.islearn.coreui.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import androidx.annotation.ColorRes

fun ImageView.setTint(@ColorRes colorRes: Int) {
    imageTintList = ColorStateList.valueOf(context.color(colorRes))
}

fun ImageView.setTint(color: String) {
    // Unparsable color strings are ignored
    runCatching {
        imageTintList = ColorStateList.valueOf(Color.parseColor(color))
    }
}
