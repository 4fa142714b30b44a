/*
 * Sends a user's feedback on a material to the server and, once the server accepts it, records the
 * same feedback type locally through the repository so the stored material info reflects it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.ISendFeedbackGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateMaterialInfoFeedbackRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId

import javax.inject.Inject

class SendFeedbackUseCase @Inject constructor(
    private val gateway: ISendFeedbackGateway,
    private val repository: IUpdateMaterialInfoFeedbackRepository
) {
    suspend operator fun invoke(
        id: MaterialId,
        feedbackType: FeedbackType
    ): ApiResult<Unit> {
        return when (val result = gateway.sendFeedback(id, feedbackType)) {
            is ApiResult.Success -> {
                // Runs only after the gateway succeeds, so a failed send never leaves local
                // feedback that the server lacks.
                repository.updateMaterialInfoFeedback(id, feedbackType)
                ApiResult.Success(Unit)
            }
            is ApiResult.Error -> result
        }
    }
}
