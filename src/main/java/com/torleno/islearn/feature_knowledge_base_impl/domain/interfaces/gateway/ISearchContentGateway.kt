/*
 * Sends a search query to the knowledge base and gives what it found as JSON.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.data.json.search.SearchedContentJson

interface ISearchContentGateway {
    suspend fun search(query: String): ApiResult<SearchedContentJson>
}
