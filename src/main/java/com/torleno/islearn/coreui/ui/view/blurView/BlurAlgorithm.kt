package com.torleno.islearn.coreui.ui.view.blurView

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Draws a blurred copy of a bitmap.
 */
interface BlurAlgorithm {

    fun draw(canvas: Canvas, bitmap: Bitmap, radius: Float)

    fun destroy() = Unit
}
