package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** The user's feedback on a material. */
data class FeedbackData(val type: FeedbackType)

enum class FeedbackType {
    POSITIVE,
    NEGATIVE,
    NONE
}
