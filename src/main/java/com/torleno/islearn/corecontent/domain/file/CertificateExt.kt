package com.torleno.islearn.corecontent.domain.file

import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.feature_downloader_api.domain.FileKey

/**
 * Keeps the stored certificate file in step with the progress: a replaced certificate is
 * forgotten, and the current one gets its url.
 */
fun ILocalFilesStorage.updateCertificate(oldCertificateId: Long?, progress: ViewProgress) {
    val certificateId = progress.certificateId
    if (oldCertificateId != null && oldCertificateId != certificateId) {
        deleteStoredFile(FileKey(FileType.CERTIFICATE, oldCertificateId))
    }
    if (certificateId != null) {
        updateFileUrl(FileKey(FileType.CERTIFICATE, certificateId), progress.certificateUrl)
    }
}
