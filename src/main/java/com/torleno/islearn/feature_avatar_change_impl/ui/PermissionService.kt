/*
 * Reports whether the camera permission is granted at the moment of each call, asking the system
 * through the held context.
 */
package com.torleno.islearn.feature_avatar_change_impl.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

class PermissionService @Inject constructor(private val context: Context) {
    fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
