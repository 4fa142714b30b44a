package com.torleno.islearn.contentlist.ui

/**
 * Held in FolderViewState next to the saved list state.
 */
enum class DeviceOrientation {
    LANDSCAPE,
    PORTRAIT,
}
