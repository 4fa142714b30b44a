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
