/*
 * Produces a circular avatar bitmap for a notification. It first tries to download and decode the
 * image at a URL on the IO context. If there is no URL or the download fails, it draws a
 * fixed-size default avatar instead. The default avatar shows the user's initials on a hue derived
 * from those initials. Both paths end in the same circle clipping.
 */
package com.torleno.islearn.feature_push_notifications_impl.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider

import java.io.IOException
import java.net.URL

import javax.inject.Inject

import kotlin.math.min

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class AvatarBitmapProvider @Inject constructor(private val coroutineContextProvider: CoroutineContextProvider) {

    private val mTextPaint = Paint().apply {
        isAntiAlias = true
        textSize = AVATAR_TEXT_SIZE
        color = Color.WHITE
    }

    /**
     * A null URL, an IOException or a stream that does not decode all fall through to the initials
     * avatar, so a bitmap is always returned.
     */
    fun get(imageUrl: String?, userName: String): Bitmap {
        return imageUrl
            ?.let {
                getBitmapFromImageUrl(imageUrl)?.let { clipToCircle(it) }
            }
            ?: getDefaultAvatar(userName)
    }

    /**
     * runBlocking blocks the calling thread until the IO-context download finishes. Only
     * IOException is caught, and decodeStream yields null for data it cannot decode.
     */
    private fun getBitmapFromImageUrl(imageUrl: String) = runBlocking {
        withContext(coroutineContextProvider.io) {
            try {
                URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
        }
    }

    /**
     * The fresh ARGB_8888 bitmap starts transparent, so everything outside the circle stays clear.
     * The radius is half the shorter side; for example, a 200x100 image gets centre (100, 50) and
     * radius 50.
     */
    private fun clipToCircle(bitmap: Bitmap): Bitmap {
        val sz = bitmap.width
        val sy = bitmap.height

        val res = Bitmap.createBitmap(sz, sy, Bitmap.Config.ARGB_8888)
        val path = Path()
        path.addCircle((sz / 2).toFloat(), (sy / 2).toFloat(), min(sz / 2, sy / 2).toFloat(), Path.Direction.CCW);
        val canvas = Canvas(res)
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, 0F, 0F, null)
        return res
    }

    private fun getDefaultAvatar(userName: String): Bitmap {
        // Takes the first character of the trimmed name plus the first character after the first
        // space. "Anna Lee" gives "AL", "Anna  Lee" still gives "AL" because of the inner trim,
        // and "Anna" gives "A".
        val abbreviation = if (userName.isBlank()) "" else userName.trim().let {
            "${it.firstOrNull() ?: ""}${it.substringAfter(" ", "").trim().firstOrNull() ?: ""}"
        }

        val paint = Paint().apply {
            isAntiAlias = true
            color = getDefaultAvatarBackgroundColor(abbreviation)
            style = Paint.Style.FILL
        }
        val width = AVATAR_SIZE
        val height = AVATAR_SIZE

        val picture = Picture()
        val canvas = picture.beginRecording(width, height)
        canvas.drawPaint(paint)
        val textWidth = mTextPaint.measureText(abbreviation)
        // Font ascent is negative, so multiplying by -0.4 gives a positive shift that lowers the
        // baseline toward the vertical centre.
        val textHeight = mTextPaint.fontMetrics.ascent * TEXT_Y_OFFSET
        canvas.drawText(abbreviation, width / 2 - textWidth / 2, height / 2 + textHeight, mTextPaint)
        picture.endRecording()
        val res = Bitmap.createBitmap(picture, width, height, Bitmap.Config.ARGB_8888)

        return clipToCircle(res).apply {
            Canvas().drawBitmap(this, 0F, 0F, null)
        }
    }

    /**
     * Each step works out to hash = hash * 32 + char code. For example, "A" gives 65, which is hue
     * 65, and "AB" gives 65 * 32 + 66 = 2146, which is hue 346.
     */
    private fun getDefaultAvatarBackgroundColor(userName: String): Int {
        var hash = 0
        for (i in 0 until userName.length) {
            hash += userName[i].code + ((hash shl 5) - hash)
        }
        val hue = hash % 360F
        return Color.HSVToColor(floatArrayOf(hue, DEFAULT_BACKGROUND_SATURATION, DEFAULT_BACKGROUND_VALUE))
    }

    companion object {

        private const val AVATAR_SIZE = 200

        private const val DEFAULT_BACKGROUND_SATURATION = 0.42F

        private const val DEFAULT_BACKGROUND_VALUE = 0.72F

        private const val AVATAR_TEXT_SIZE = 80F

        // Used for vertical center adjustment of text
        private const val TEXT_Y_OFFSET = -0.4F

    }

}
