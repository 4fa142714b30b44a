/*
 * Declares the suspend calls that fetch the remark test list and the URL of one test by its
 * TestId, each result wrapped in an ApiResult.
 */
package com.torleno.islearn.feature_remark.domain

import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_remark.data.json.RemarkTestsListJson
import com.torleno.islearn.feature_remark.domain.models.TestId

internal interface IRemarkGateway {
    suspend fun getTestsList(): ApiResult<RemarkTestsListJson>

    suspend fun getTestUrl(id: TestId): ApiResult<UrlJson>
}
