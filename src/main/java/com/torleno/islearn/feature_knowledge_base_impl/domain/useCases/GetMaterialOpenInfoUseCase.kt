package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IViewContentGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialOpenInfo
import javax.inject.Inject

/**
 * Asks the portal where a material opens from. The portal counts that as a view, so the recently
 * viewed materials are fetched again.
 */
class GetMaterialOpenInfoUseCase @Inject constructor(
    private val gateway: IViewContentGateway,
    private val refreshRecentContent: RefreshRecentContentUseCase,
    private val mapper: JsonDataMapper,
) {
    suspend operator fun invoke(id: MaterialId): GetMaterialResult<MaterialOpenInfo> {
        val result = gateway.getContentView(id).map { GetMaterialResult.Success(mapper.map(it)) }.asMaterialResult()
        if (result is GetMaterialResult.Success) refreshRecentContent()
        return result
    }
}
