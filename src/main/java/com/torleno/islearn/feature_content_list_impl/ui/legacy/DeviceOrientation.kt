/*
 * Two orientation values, stored in FolderViewState next to the saved list state.
 */
package com.torleno.islearn.feature_content_list_impl.ui.legacy

enum class DeviceOrientation {
    LANDSCAPE,
    PORTRAIT,
}
