/*
 * Keeps the user's feedback on one material; NONE is a FeedbackType like POSITIVE or NEGATIVE, so
 * it is passed the same way.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId

interface IUpdateMaterialInfoFeedbackRepository {
    suspend fun updateMaterialInfoFeedback(id: MaterialId, feedbackType: FeedbackType)
}
