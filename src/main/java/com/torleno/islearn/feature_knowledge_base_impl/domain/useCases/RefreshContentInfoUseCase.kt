/*
 * Fetches the raw info for one knowledge-base item by id, turns it into a KbContent with
 * JsonDataMapper, stores it through the update repository and hands it back as a
 * GetMaterialResult.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IContentInfoGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent

import javax.inject.Inject

class RefreshContentInfoUseCase @Inject constructor(
    private val gateway: IContentInfoGateway,
    private val repository: IUpdateContentRepository,
    private val mapper: JsonDataMapper,
) {
    suspend operator fun invoke(id: String): GetMaterialResult<out KbContent> {
        return gateway.getContentInfo(id)
            .map { json ->
                val contentInfo = mapper.map(id, json)
                // Saved before the Success is built, so the stored copy matches what the caller
                // receives.
                repository.updateContentInfo(contentInfo)
                GetMaterialResult.Success(contentInfo)
            }
            .asMaterialResult()
    }
}
