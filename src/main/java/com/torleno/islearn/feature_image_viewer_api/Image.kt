package com.torleno.islearn.feature_image_viewer_api

/**
 * An image of the viewer: where it is loaded from, and whether the viewer offers to delete it.
 */
data class Image(
    val id: ImageId,
    val name: String,
    val url: String?,
    val isDeletable: Boolean,
    /**
     * Whether the viewer shows this image now, as its previews mark it.
     */
    val isSelected: Boolean = false,
)
