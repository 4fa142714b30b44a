package com.torleno.islearn.coreui.ui.view.blurView

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Blurs with the platform's RenderEffect (Android 12 and later). A canvas that is not hardware
 * accelerated cannot draw render nodes, and gets the bitmap unblurred.
 */
@RequiresApi(Build.VERSION_CODES.S)
class RenderEffectBlur : BlurAlgorithm {

    private val mNode = RenderNode("BlurView")

    override fun draw(canvas: Canvas, bitmap: Bitmap, radius: Float) {
        if (!canvas.isHardwareAccelerated) {
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            return
        }
        mNode.setPosition(0, 0, bitmap.width, bitmap.height)
        mNode.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.MIRROR))
        mNode.beginRecording().drawBitmap(bitmap, 0f, 0f, null)
        mNode.endRecording()
        canvas.drawRenderNode(mNode)
    }

    override fun destroy() = mNode.discardDisplayList()
}
