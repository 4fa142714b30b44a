/*
 * Builds a ViewTooltip anchored to the receiver view, placed above it and centered, with rounded
 * corners, a shadow and colors taken from the core UI theme resources. A fixed-width TextView is
 * passed as the custom view, and the text comes from the given string resource. The tooltip closes
 * on tap or after five seconds. The function returns the configured tooltip without calling show,
 * so the caller must display it.
 */
package com.torleno.islearn.feature_events_impl.ui.training.adapter

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.torleno.islearn.coreui.extensions.color
import com.github.florent37.viewtooltip.ViewTooltip
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.coreui.R as CoreUiR

private const val CORNER_RADIUS = 16
/**
 * The delay is in milliseconds, so 5000 means five seconds.
 */
private const val AUTO_HIDE_DURATION = 5000L
private const val TEXT_SIZE_SP = 14f

/**
 * The view's context must be an Activity, because the cast below throws ClassCastException for any
 * other context.
 */
fun View.create(@StringRes infoRes: Int): ViewTooltip {
    val v = TextView(context)
    // getDimensionPixelSize turns the dimension resource into whole pixels, so the tooltip width
    // follows screen density.
    v.width = context.resources.getDimensionPixelSize(
        R.dimen.session_training_tooltip_width
    )

    return ViewTooltip.on(context as Activity, this)
        .autoHide(true, AUTO_HIDE_DURATION)
        .clickToHide(true)
        .corner(CORNER_RADIUS)
        .textColor(context.color(CoreUiR.color.Page_Paragraph2))
        .textSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        .withShadow(true)
        .color(context.color(CoreUiR.color.Page_Background))
        .customView(v)
        .position(ViewTooltip.Position.TOP)
        .align(ViewTooltip.ALIGN.CENTER)
        .text(infoRes)
}
