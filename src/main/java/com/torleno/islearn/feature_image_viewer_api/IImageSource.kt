package com.torleno.islearn.feature_image_viewer_api

import kotlinx.coroutines.flow.Flow

/**
 * The images the image viewer pages through, as the screen that opened it has them.
 */
interface IImageSource {
    suspend fun observe(): Flow<List<Image>>
}
