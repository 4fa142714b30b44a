/*
 * Sends the user's feedback on one material (positive, negative or none); a success carries no
 * data, only Unit.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId

interface ISendFeedbackGateway {
    suspend fun sendFeedback(id: MaterialId, feedbackType: FeedbackType): ApiResult<Unit>
}
