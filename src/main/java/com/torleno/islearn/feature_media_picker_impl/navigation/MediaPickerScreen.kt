/*
 * A navigation target that carries the pick limit and allowed file types and builds the full
 * screen picker from them.
 */
package com.torleno.islearn.feature_media_picker_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_impl.ui.MediaPickerFragment

/**
 * The full screen picker; what is picked comes back through setMediaPickerResultListener.
 */
data class MediaPickerScreen(
    val maxPickCount: Int,
    val fileTypes: List<PickerType>,
) : IAppFragmentScreen {

    /**
     * A getter that returns a new lambda, so each navigation builds a fresh MediaPickerFragment
     * from this screen's values.
     */
    override val fragmentFactory: () -> Fragment
        get() = { MediaPickerFragment.newInstance(maxPickCount, fileTypes) }
}
