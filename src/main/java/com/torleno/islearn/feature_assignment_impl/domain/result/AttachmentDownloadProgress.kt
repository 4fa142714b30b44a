package com.torleno.islearn.feature_assignment_impl.domain.result

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * The steps of opening an attachment: its download's progress, then the stored file or the error.
 */
sealed interface AttachmentDownloadProgress {
    data class InProgress(val data: LoadingProgressData) : AttachmentDownloadProgress
    data class Complete(val filePath: String, val fileName: String?) : AttachmentDownloadProgress
    data class Error(val error: DomainError) : AttachmentDownloadProgress
}
