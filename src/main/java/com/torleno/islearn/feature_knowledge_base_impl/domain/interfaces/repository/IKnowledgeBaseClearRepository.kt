package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

interface IKnowledgeBaseClearRepository {
    /** Forgets everything kept of the knowledge base. */
    fun clear()
}
