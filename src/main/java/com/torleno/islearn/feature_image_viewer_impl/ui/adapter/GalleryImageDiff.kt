/*
 * Names the item fields that a partial preview rebind can refresh.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui.adapter

internal enum class GalleryImageDiff {
    IMAGE_URL,
    SELECTED
}
