/*
 * Refreshes the recently viewed list on the io context. The gateway's response is turned into a
 * List, mapped by the JSON mapper and written to the recent content repository, and its size is
 * returned in the ApiResult. GetMaterialOpenInfoUseCase runs it after every successful open and
 * does not read the count.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IRecentContentGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateRecentContentRepository
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Fetches the materials the user opened lately and keeps them; gives how many there are.
 */
class RefreshRecentContentUseCase @Inject constructor(
    private val gateway: IRecentContentGateway,
    private val mapper: JsonDataMapper,
    private val repository: IUpdateRecentContentRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(): ApiResult<Int> = withContext(coroutineContextProvider.io) {
        // toList() hands the mapper a List built from the response's items.
        gateway.getRecentContent().map { mapper.map(it.toList()) }.map { materials ->
            repository.updateRecentContent(materials)
            materials.size
        }
    }
}
