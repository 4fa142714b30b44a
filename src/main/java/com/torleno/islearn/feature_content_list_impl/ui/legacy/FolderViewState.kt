/*
 * Holds the orientation, an optional parcelable list state and an optional visible content id for
 * a folder.
 */
package com.torleno.islearn.feature_content_list_impl.ui.legacy

import android.os.Parcelable

data class FolderViewState(
    val deviceOrientation: DeviceOrientation,
    val listViewState: Parcelable?,
    val visibleContentId: Long?
)
