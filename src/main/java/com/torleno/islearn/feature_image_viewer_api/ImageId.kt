/*
 * Typed id of an image; data class equality compares the wrapped string.
 */
package com.torleno.islearn.feature_image_viewer_api

data class ImageId(val value: String)
