package com.torleno.islearn.coreui.ui.view.blurView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * Blurs with RenderScript's intrinsic Gaussian blur, for Android before 12. Its radius is capped
 * at 25.
 */
@Suppress("DEPRECATION")
class RenderScriptBlur(context: Context) : BlurAlgorithm {

    private val mRenderScript = RenderScript.create(context)
    private val mScript = ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript))

    override fun draw(canvas: Canvas, bitmap: Bitmap, radius: Float) {
        val input = Allocation.createFromBitmap(mRenderScript, bitmap)
        val output = Allocation.createTyped(mRenderScript, input.type)
        mScript.setRadius(radius.coerceIn(MIN_RADIUS, MAX_RADIUS))
        mScript.setInput(input)
        mScript.forEach(output)
        output.copyTo(bitmap)
        input.destroy()
        output.destroy()
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun destroy() {
        mScript.destroy()
        mRenderScript.destroy()
    }

    private companion object {
        const val MIN_RADIUS = 0.1f
        const val MAX_RADIUS = 25f
    }
}
