/*
 * Models picker entries: a camera tile that records whether permission is granted, and media files
 * that the `image` and `video` factories build with a fixed type. Selection lives in
 * `selectedIndex`, where -1 means unselected.
 */
package com.torleno.islearn.feature_media_picker_api.domain

import android.net.Uri
import java.io.Serializable

sealed class PickerItem {

    data class Camera(
        var isGranted: Boolean,
    ) : PickerItem()

    /**
     * The private constructor forces callers through the factories. Because `selectedIndex` is a
     * constructor property, changing it also changes `equals` and `hashCode`.
     */
    data class MediaFile private constructor(
        val fileId: Long = 0L,
        val uri: Uri? = null,
        val name: String = "",
        val size: Long = 0L,
        val type: PickerType,
        val duration: Int? = null,
        val parent: MediaDirectory? = null,
        var selectedIndex: Int = -1
    ): PickerItem(), Serializable {

        /**
         * To select a file, store a non-negative index; to deselect it, set the index back to -1.
         */
        val isSelected: Boolean
            get() = selectedIndex != -1

        companion object {

            fun image(
                id: Long,
                uri: Uri,
                name: String,
                size: Long,
                parent: MediaDirectory
            ) = MediaFile(
                fileId = id,
                uri = uri,
                name = name,
                size = size,
                type = PickerType.IMAGE,
                parent = parent
            )

            fun video(
                id: Long,
                uri: Uri,
                name: String,
                size: Long,
                duration: Int,
                parent: MediaDirectory
            ) = MediaFile(
                fileId = id,
                uri = uri,
                name = name,
                size = size,
                type = PickerType.VIDEO,
                duration = duration,
                parent = parent
            )
        }
    }
}
