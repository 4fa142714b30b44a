package com.torleno.islearn.feature_public_profile_api.data

import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

interface IEmployeeListGateway {
    /**
     * A null [pageToken] asks for the first page.
     */
    suspend fun getNextPage(pageToken: String?, filterIds: FilterIds): Result<GetNextPageResult>
}
