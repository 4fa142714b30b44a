/*
 * Names the parts of a downloaded item that a partial rebind can refresh.
 */
package com.torleno.islearn.content_list_impl.ui.downloads.adapter

internal enum class DownloadedContentDiff {
    THUMBNAIL, STATUS, TITLE, COMPLETION_ICON, SELECTION, IS_LAUNCH_BUTTON_VISIBLE
}
