/*
 * One-off signals from MediaPickerViewModel: limit reached, open the camera on a URI, files
 * picked, or picked media could not be copied.
 */
package com.torleno.islearn.feature_media_picker_impl.presentation

import android.net.Uri
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData

sealed interface MediaPickerEvent {
    data class MaxCountReached(val maxPickCount: Int) : MediaPickerEvent
    data class TakePhoto(val uri: Uri) : MediaPickerEvent
    data class Picked(val files: List<MediaFileData>) : MediaPickerEvent
    object CantGetMedia : MediaPickerEvent
}
