package com.torleno.islearn.feature_avatar_change_impl.presentation.state

import android.graphics.Bitmap
import android.net.Uri

/**
 * The photo being cropped, and whether it is being saved.
 */
data class ThumbnailState(
    val bitmap: Bitmap?,
    val uri: Uri?,
    val isProgress: Boolean,
)
