/*
 * Sets up a TextSwitcher whose text views come from the given block, sliding in from the top and
 * out at the bottom.
 */
package com.torleno.islearn.coreui.extensions

import android.widget.TextSwitcher
import android.widget.TextView
import com.torleno.islearn.coreui.R

fun TextSwitcher.init(customizeView: TextView.() -> Unit) {
    // init OnCreateView
    setFactory { TextView(context).apply(customizeView) }

    // animations
    setInAnimation(context, R.anim.animation_slide_in_top)
    setOutAnimation(context, R.anim.animation_slide_out_bottom)
    // The first text appears without animation.
    setAnimateFirstView(false)
}
