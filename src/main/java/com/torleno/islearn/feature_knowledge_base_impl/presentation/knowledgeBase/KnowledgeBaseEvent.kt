package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase

/**
 * One-off messages of the main page, shown over the content it already has.
 */
sealed interface KnowledgeBaseEvent {
    object ShowNoInternetError : KnowledgeBaseEvent
    object ShowServerError : KnowledgeBaseEvent
}
