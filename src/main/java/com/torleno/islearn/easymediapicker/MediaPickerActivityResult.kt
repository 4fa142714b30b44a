/*
 * Bundles an activity result's request code, result code and the returned intent, which may be
 * null.
 */
package com.torleno.islearn.easymediapicker

import android.content.Intent

data class MediaPickerActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val intent: Intent?
)
