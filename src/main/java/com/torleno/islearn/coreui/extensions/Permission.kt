/*
 * Pairs the camera permission with its Android manifest key string.
 */
package com.torleno.islearn.coreui.extensions

import android.Manifest

enum class Permission(val key: String) {
    CAMERA(Manifest.permission.CAMERA)
}
