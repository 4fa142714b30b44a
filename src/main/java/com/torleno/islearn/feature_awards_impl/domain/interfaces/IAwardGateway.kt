/*
 * Resolves an award identifier to a URL string, returned asynchronously inside an ApiResult.
 */
package com.torleno.islearn.feature_awards_impl.domain.interfaces

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_awards_impl.domain.AwardId

interface IAwardGateway {
    suspend fun getAwardsUrl(awardId: AwardId): ApiResult<String>
}
