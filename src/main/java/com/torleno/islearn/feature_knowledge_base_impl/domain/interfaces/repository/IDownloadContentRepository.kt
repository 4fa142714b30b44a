package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState

/**
 * The documents' files on the device and their downloads.
 */
interface IDownloadContentRepository {
    suspend fun getMaterial(id: MaterialId): KbContent.Material?

    suspend fun setDownloading(id: MaterialId, downloadId: Long, progress: Int, visibleInDownloads: Boolean)

    suspend fun setDownloaded(id: MaterialId, filePath: String, visibleInDownloads: Boolean)

    /** Shows a downloaded file in the downloads, or takes it out of them. */
    suspend fun setVisibleInDownloads(id: MaterialId, visible: Boolean)

    /** Forgets the material's download; gives what it was. */
    suspend fun removeDownload(id: MaterialId): MaterialDownloadingState

    /** The files that were downloaded only to be opened, kept since before [createdBeforeMillis]. */
    suspend fun getOpenedOnlyFiles(createdBeforeMillis: Long): List<Pair<MaterialId, String>>
}
