package com.torleno.islearn.content_list_impl.domain.legacy

import android.os.Parcelable
import com.torleno.islearn.feature_content_list_impl.ui.legacy.DeviceOrientation
import com.torleno.islearn.feature_content_list_impl.ui.legacy.FolderViewState

/**
 * The state a list leaves behind when a category opens over it, so going back restores its scroll
 * in the orientation it was left in.
 */
class OpenCategoryUseCase(private val deviceOrientation: DeviceOrientation) {
    operator fun invoke(listViewState: Parcelable?, visibleContentId: Long?): FolderViewState =
        FolderViewState(deviceOrientation, listViewState, visibleContentId)
}
