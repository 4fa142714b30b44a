/*
 * Trims a search query, sends it to the search gateway and maps a successful raw result to
 * SearchedContent through JsonDataMapper.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.ISearchContentGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchedContent

import javax.inject.Inject

class SearchUseCase @Inject constructor(
    private val gateway: ISearchContentGateway,
    private val mapper: JsonDataMapper
) {
    suspend operator fun invoke(query: String): ApiResult<SearchedContent> {
        // Surrounding whitespace is dropped, so "  kotlin " is sent as "kotlin".
        val searchedQuery = query.trim()
        // An error is rebuilt from its errorType because the result type changes from the
        // gateway's data to SearchedContent.
        return when (val result = gateway.search(searchedQuery)) {
            is ApiResult.Success -> ApiResult.Success(mapper.map(result.data))
            is ApiResult.Error -> ApiResult.Error(result.errorType)
        }
    }
}
