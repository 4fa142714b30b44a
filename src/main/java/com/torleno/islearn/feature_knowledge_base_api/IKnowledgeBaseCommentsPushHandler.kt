package com.torleno.islearn.feature_knowledge_base_api

/**
 * Opens the comments of a knowledge base material from a push about a reply.
 */
interface IKnowledgeBaseCommentsPushHandler {
    fun handle(materialId: String, threadId: String, commentId: String)
}
