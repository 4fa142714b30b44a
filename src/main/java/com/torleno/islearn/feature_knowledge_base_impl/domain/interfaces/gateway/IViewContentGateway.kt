/*
 * Fetches the view data of one material by its MaterialId, wrapped in an ApiResult of JSON.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentViewJson
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId

interface IViewContentGateway {
    suspend fun getContentView(id: MaterialId): ApiResult<ContentViewJson>
}
