package com.torleno.islearn.core_ui_kit.designSystem

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels, by the screen's density.
 */
fun Number.getDp(): Int = (toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()

@JvmName("getDpOf")
fun getDp(value: Number): Int = value.getDp()

val Number.dp: Int
    @JvmName("dp") get() = getDp()
