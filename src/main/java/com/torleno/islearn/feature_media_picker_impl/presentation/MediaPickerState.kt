package com.torleno.islearn.feature_media_picker_impl.presentation

import com.torleno.islearn.feature_media_picker_api.domain.MediaDirectory
import com.torleno.islearn.feature_media_picker_api.domain.PickerItem
import com.torleno.islearn.feature_media_picker_api.domain.PickerType

/**
 * hasAccess is null until the user has answered the request to read the device's media.
 */
data class MediaPickerState(
    val maxPickCount: Int = 1,
    val fileTypes: List<PickerType> = PickerType.entries,
    val hasAccess: Boolean? = null,
    val isCameraGranted: Boolean = false,
    val isLoading: Boolean = false,
    val directories: List<MediaDirectory> = emptyList(),
    val directory: MediaDirectory? = null,
    val items: List<PickerItem> = emptyList(),
    val selected: List<PickerItem.MediaFile> = emptyList(),
)
