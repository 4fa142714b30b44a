package com.torleno.islearn.feature_image_viewer_impl.presentation

import com.torleno.islearn.feature_image_viewer_api.IImageSource
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * The images that the viewer was last opened on, and the one to show first.
 */
@FeatureScope
class ImageSourceProvider @Inject constructor() {
    var source: IImageSource? = null
        private set
    var selectedImageId: String? = null
        private set

    fun set(source: IImageSource, selectedImageId: String?) {
        this.source = source
        this.selectedImageId = selectedImageId
    }
}
