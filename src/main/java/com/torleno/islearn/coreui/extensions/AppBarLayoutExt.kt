package com.torleno.islearn.coreui.extensions

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

private const val ALPHA_RATIO = 1.1

fun AppBarLayout.initToolbarAnimation(onOffsetChange: (Int, Float) -> Unit) {
    addOnOffsetChangedListener(
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val offsetAlpha = abs(verticalOffset).toFloat() / totalScrollRange * ALPHA_RATIO

            onOffsetChange(verticalOffset, offsetAlpha.toFloat())
        }
    )
}

/**
 * Lifts the bar once the content under it is scrolled by [scrollOffset] pixels, and lowers it when
 * the content is back at its top.
 */
fun AppBarLayout.animateActionBarElevation(scrollOffset: Int) {
    val target = if (scrollOffset > 0) ELEVATION_DP * resources.displayMetrics.density else 0f
    if (translationZ != target) {
        animate().translationZ(target).setDuration(ELEVATION_ANIMATION_DURATION).start()
    }
}

/**
 * Lets the user drag the bar itself to collapse or expand it, or not.
 */
fun AppBarLayout.Behavior.canDrag(canDrag: Boolean) {
    setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = canDrag
    })
}

private const val ELEVATION_ANIMATION_DURATION = 150L
private const val ELEVATION_DP = 4
