/*
 * Holds which of the download, progress and delete menu items show, plus a download progress
 * value, with an all-hidden empty form.
 */
package com.torleno.islearn.contentinfo.ui

data class ContentInfoMenuData(
    val downloadMenuItemVisible: Boolean,
    val progressMenuItemVisible: Boolean,
    val deleteMenuItemVisible: Boolean,
    val downloadProgress: Int
) {
    /**
     * True only when all three visibility flags are false; downloadProgress plays no part, so a
     * non-zero progress with no visible item still counts as empty.
     */
    fun isEmpty() = !(downloadMenuItemVisible || progressMenuItemVisible || deleteMenuItemVisible)

    companion object {
        // A new instance is built on every access
        val EMPTY_MENU: ContentInfoMenuData
            get() = ContentInfoMenuData(
                downloadMenuItemVisible = false,
                progressMenuItemVisible = false,
                deleteMenuItemVisible = false,
                downloadProgress = 0,
            )
    }
}
