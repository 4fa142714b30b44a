package com.torleno.islearn.feature_knowledge_base_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IDownloadContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.KnowledgeBaseFileManager
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * At the app's start, removes the documents that were downloaded only to be opened, once they
 * are a day old; those the user added to the downloads stay.
 */
class KnowledgeBaseDocumentCacheCleaner @Inject constructor(
    private val repository: IDownloadContentRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val fileManager: KnowledgeBaseFileManager,
) {
    suspend fun tryClearCache() = withContext(coroutineContextProvider.io) {
        repository.getOpenedOnlyFiles(System.currentTimeMillis() - CACHE_LIFETIME).forEach { (id, path) ->
            repository.removeDownload(id)
            fileManager.delete(path)
        }
    }

    private companion object {
        val CACHE_LIFETIME = TimeUnit.DAYS.toMillis(1)
    }
}
