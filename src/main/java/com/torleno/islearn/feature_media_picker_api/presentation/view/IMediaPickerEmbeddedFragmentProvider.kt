package com.torleno.islearn.feature_media_picker_api.presentation.view

import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_media_picker_api.domain.PickerType

/**
 * The picker's row of buttons (camera, photo, video, file) that an editor screen shows inside its own
 * layout; what is picked comes back through setEmbeddedMediaPickerResultListener.
 */
interface IMediaPickerEmbeddedFragmentProvider {
    fun get(maxPickCount: Int, fileTypes: List<PickerType> = PickerType.entries): Fragment
}
