package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IDownloadContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

/**
 * The downloads button of a document already on the device: a file in the downloads leaves them
 * (and the device), a file only opened before is added to them.
 */
class ManageDownloadsUseCase @Inject constructor(
    private val repository: IDownloadContentRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(material: KbContent.Material) = withContext(coroutineContextProvider.io) {
        val state = material.downloadingState
        if (state !is MaterialDownloadingState.Downloaded) return@withContext
        if (state.visibleInDownloads) {
            repository.removeDownload(material.id)
            File(state.filePath).delete()
        } else {
            repository.setVisibleInDownloads(material.id, true)
        }
    }
}
