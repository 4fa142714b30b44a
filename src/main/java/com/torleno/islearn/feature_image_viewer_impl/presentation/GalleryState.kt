package com.torleno.islearn.feature_image_viewer_impl.presentation

import com.torleno.islearn.feature_image_viewer_api.Image

/**
 * The images, the one shown (marked selected among them) and how the screen shows it.
 */
data class GalleryState(
    val images: List<Image>,
    val currentPosition: Int,
    val screenMode: ScreenMode,
) {
    val currentImage: Image? get() = images.getOrNull(currentPosition)

    /**
     * GALLERY shows the panels; FULL_SCREEN hides them; ZOOM is a zoomed image, whose flings page.
     */
    enum class ScreenMode {
        GALLERY,
        FULL_SCREEN,
        ZOOM
    }

    companion object {
        fun initial() = GalleryState(images = emptyList(), currentPosition = 0, screenMode = ScreenMode.GALLERY)
    }
}
