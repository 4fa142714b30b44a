/*
 * Asks for write access to external storage on devices below Android 11, choosing between the
 * system permission dialog and the app settings screen. Both launchers are registered with the
 * activity's result registry when the object is built. A flag kept in PermissionsSettings records
 * whether the dialog was ever requested.
 */
package com.torleno.islearn.corefeature

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.torleno.islearn.coreui.extensions.openSettings
import com.torleno.islearn.coreutils.permissions.PermissionsSettings

class StoragePermissionRequester(
    private val activity: FragmentActivity?,
    private val settings: PermissionsSettings,
    private val onSuccess: () -> Unit = {}
) {
    private val mRegistry: ActivityResultRegistry? = activity?.activityResultRegistry

    // The callback ignores the result map, so onSuccess runs after the dialog closes whether
    // access was granted or denied.
    private val mStoragePermissionsLauncher: ActivityResultLauncher<Array<String>>? = mRegistry
        ?.register("", RequestMultiplePermissions()) {
            onSuccess.invoke()
        }

    private val mSettingsRequestLauncher: ActivityResultLauncher<Intent>? = mRegistry
        ?.register("", StartActivityForResult()) {}

    fun requestDownloadPermission() {
        // From API 30 on, the method returns at once and onSuccess is not called.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            return
        }

        // With no activity, nothing is launched, and both launchers are null as well.
        val activity = activity ?: return

        val showPermissionAlertExplanation = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val permissionsToRequest = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // The first call always shows the dialog and sets the flag. Later calls show it again only
        // while the system asks for a rationale. Otherwise the settings screen opens, for the case
        // where the user has refused for good.
        when {
            !settings.isStoragePermissionRequested -> {
                mStoragePermissionsLauncher?.launch(permissionsToRequest)

                settings.isStoragePermissionRequested = true
            }
            showPermissionAlertExplanation -> {
                mStoragePermissionsLauncher?.launch(permissionsToRequest)
            }
            else -> {
                mSettingsRequestLauncher?.openSettings(activity)
            }
        }
    }
}
