/*
 * Declares a suspending fetch of the awards list URL as ApiResult.
 */
package com.torleno.islearn.feature_awards_impl.domain.interfaces

import com.torleno.islearn.coreremote.result.ApiResult

interface IAwardsListGateway {
    suspend fun getAwardsListUrl(): ApiResult<String>
}
