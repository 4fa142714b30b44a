/*
 * Visibility helpers that play a fade animation only when the passed-in current visibility shows a
 * real change, then always set the new state.
 */
@file:JvmName("RateCourseViewKt")

package com.torleno.islearn.contentinfo.ui.view.ratecourse

import android.view.View
import android.view.animation.AnimationUtils
import com.torleno.islearn.contentinfo.R

internal fun invisible(view: View, visibility: Int) {
    // GONE to INVISIBLE skips the fade because only VISIBLE triggers it.
    if (visibility == View.VISIBLE) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.anim_appbar_alpha_hide)
        view.startAnimation(anim)
    }

    view.visibility = View.INVISIBLE
}

internal fun visible(view: View, visibility: Int) {
    // A GONE view becomes VISIBLE without the fade-in.
    if (visibility == View.INVISIBLE) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.anim_appbar_alpha)
        view.startAnimation(anim)
    }

    view.visibility = View.VISIBLE
}
