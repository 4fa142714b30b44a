package com.torleno.islearn.ui.changeTheme

import android.graphics.Bitmap

/**
 * Hands the picture of the screen from the activity that recreates itself to the placeholder shown meanwhile.
 */
object ChangeThemePlaceholderBitmapStorage {
    private var mBitmap: Bitmap? = null

    fun save(bitmap: Bitmap) {
        mBitmap = bitmap
    }

    /** The saved picture, once: the storage keeps no reference to it afterwards. */
    fun take(): Bitmap? = mBitmap.also { mBitmap = null }
}
