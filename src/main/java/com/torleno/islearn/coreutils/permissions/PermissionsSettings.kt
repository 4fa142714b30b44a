/*
 * Stores two flags recording whether the camera and storage permissions have been requested, each
 * read and written through the preference delegate under the "permissions" store name and
 * defaulting to false.
 */
package com.torleno.islearn.coreutils.permissions

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt.preference

class PermissionsSettings(context: Context) {

    var isCameraPermissionRequested by SHARED_PREFERENCES_TITLE.preference(
        context,
        CAMERA_PERMISSION_KEY,
        false
    )

    var isStoragePermissionRequested by SHARED_PREFERENCES_TITLE.preference(
        context,
        STORAGE_PERMISSION_KEY,
        false
    )

    companion object {
        private const val SHARED_PREFERENCES_TITLE = "permissions"
        private const val STORAGE_PERMISSION_KEY = "storage_permission"
        private const val CAMERA_PERMISSION_KEY = "camera_permission"
    }

}
