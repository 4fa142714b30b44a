/*
 * download cancels any job already running for the material. It then launches a coroutine on the
 * injected scope that resolves the document's URL, chooses the destination and streams
 * DownloadState updates into the repository and the callback. mJobs maps a material to its running
 * job so a new download or cancelDownload can stop it. cancelDownload also drops the repository
 * record, cancels the manager's transfer if one is recorded, and deletes the material's directory.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain

import android.webkit.MimeTypeMap
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IDownloadContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialOpenInfo
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialOpenInfoUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialResult
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.KnowledgeBaseFileManager
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Downloads documents: to be opened (kept as a cache), into the downloads, or into the device's
 * public Downloads folder, following each download's progress in the repository.
 */
class KnowledgeBaseDocumentDownloader @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val getMaterialOpenInfo: GetMaterialOpenInfoUseCase,
    private val downloadManager: IAttachmentsDownloadManager,
    private val repository: IDownloadContentRepository,
    private val fileManager: KnowledgeBaseFileManager,
) {
    /**
     * Calls arrive in order: onError when no URL is obtained, otherwise onGetDownloadUrlComplete
     * before the transfer, then onDownloadComplete or onDownloadError.
     */
    interface Callback {
        fun onError(result: GetMaterialResult.Error)
        fun onDownloadError(error: DownloadState.Error)
        fun onGetDownloadUrlComplete()
        fun onDownloadComplete()
    }

    /**
     * Running job per material; a later download of the same id cancels and replaces the earlier
     * entry.
     */
    private val mJobs = mutableMapOf<MaterialId, Job>()

    /**
     * With [canOpen] the file is downloaded to be opened; without it, it goes into the downloads.
     */
    fun download(
        materialId: MaterialId,
        materialName: String,
        type: MaterialType.Document,
        canOpen: Boolean,
        callback: Callback,
        isDestinationInExternalDownloads: Boolean = false,
    ) {
        // Any earlier download of this material is cancelled before the new job takes its place in
        // the map.
        mJobs[materialId]?.cancel()
        mJobs[materialId] = coroutineScope.launch {
            // An error result ends the job through callback.onError; a success whose data is not a
            // Document gives a null url, handled below.
            val url = when (val info = getMaterialOpenInfo(materialId)) {
                is GetMaterialResult.Error -> return@launch callback.onError(info)
                is GetMaterialResult.Success -> (info.data as? MaterialOpenInfo.Document)?.url
            }
            // A null or blank URL is reported as SERVER_ERROR, the same path as a server failure.
            if (url.isNullOrBlank()) return@launch callback.onError(GetMaterialResult.Error.SERVER_ERROR)
            callback.onGetDownloadUrlComplete()
            // For the public Downloads no folderPath is passed; otherwise it is the material's own
            // directory, the one cancelDownload deletes.
            val folder = if (isDestinationInExternalDownloads) null else fileManager.directoryFor(materialId).path
            // Only a plain downloads request is visible. For example, canOpen true gives false,
            // canOpen false and not external gives true, and external gives false.
            val visible = !canOpen && !isDestinationInExternalDownloads
            // collect suspends for the whole transfer, so cancelling the job stops further
            // updates. Progress is clamped to 0..MAX_PERCENT, so 104 is stored as 100 and -1 as 0.
            downloadManager.download(fileName(materialName, type), url, folderPath = folder).collect { state ->
                when (state) {
                    is DownloadState.Started -> repository.setDownloading(materialId, state.fileId, 0, visible)
                    is DownloadState.InProgress ->
                        repository.setDownloading(materialId, state.fileId, state.progress.percent.coerceIn(0, MAX_PERCENT), visible)
                    is DownloadState.Complete -> {
                        // A null uri path is stored as an empty string.
                        repository.setDownloaded(materialId, state.uri.path.orEmpty(), visible)
                        callback.onDownloadComplete()
                    }
                    is DownloadState.Error -> {
                        // On failure the record is removed, so the material no longer appears as
                        // downloading.
                        repository.removeDownload(materialId)
                        callback.onDownloadError(state)
                    }
                }
            }
        }
    }

    /** Stops the material's download and forgets it, with what it had downloaded. */
    fun cancelDownload(id: MaterialId) {
        // The job leaves the map first, so a later download of this id starts without an entry to
        // cancel.
        mJobs.remove(id)?.cancel()
        // Cleanup runs in its own coroutine on the same scope, so cancelDownload returns before
        // the repository or files are touched.
        coroutineScope.launch {
            val state = repository.removeDownload(id)
            // Only a record still in the Downloading state carries a downloadId for the manager to
            // cancel.
            if (state is MaterialDownloadingState.Downloading) downloadManager.cancel(state.downloadId)
            // Removes the material's whole directory, including any file already finished there.
            fileManager.directoryFor(id).deleteRecursively()
        }
    }

    /** The material's name with its document's extension, without characters a file name can't have. */
    private fun fileName(name: String, type: MaterialType.Document): String {
        // getExtensionFromMimeType returns null for an unknown MIME type, and the name is then
        // used without an extension.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type.mimeType)
        // Each of \ / : * ? " < > | becomes an underscore, so a:b/c turns into a_b_c.
        val base = name.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        // An extension already present is not doubled, ignoring case: with pdf, Report.PDF stays
        // as is and Report becomes Report.pdf.
        return if (extension == null || base.endsWith(".$extension", ignoreCase = true)) base else "$base.$extension"
    }

    private companion object {
        /**
         * Upper bound for the stored progress percent.
         */
        const val MAX_PERCENT = 100
    }
}
