/*
 * Declares a suspending fetch of the default award images, returned as an ApiResult list.
 */
package com.torleno.islearn.feature_awards_impl.domain.interfaces

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_awards_impl.domain.DefaultAwardImage

interface IAwardIconsGateway {
    suspend fun getAwardIcons(): ApiResult<List<DefaultAwardImage>>
}
