package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSetterSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseClearRepository
import javax.inject.Inject

/**
 * Forgets the knowledge base of the user who leaves: what is kept of it, its documents and the
 * portal's design.
 */
class ClearKnowledgeBaseUseCase @Inject constructor(
    private val repository: IKnowledgeBaseClearRepository,
    private val fileManager: KnowledgeBaseFileManager,
    private val settingsStorage: IAccountKnowledgeBaseSetterSettingsStorage,
) {
    operator fun invoke() {
        repository.clear()
        fileManager.clear()
        settingsStorage.clear()
    }
}
