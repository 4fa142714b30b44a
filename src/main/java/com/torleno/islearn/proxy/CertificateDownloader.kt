/*
 * Downloads, re-points and deletes certificate files by keying each certificate id as
 * FileType.CERTIFICATE in the content file repository and local storage.
 */
package com.torleno.islearn.proxy

import com.torleno.islearn.achievements.domain.certificates.ICertificateDownloader
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import com.torleno.islearn.feature_downloader_api.IContentFileRepository
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import javax.inject.Inject

class CertificateDownloader @Inject constructor(
    private val repository: IContentFileRepository,
    private val storage: ILocalFilesStorage,
) : ICertificateDownloader {
    companion object {
        /**
         * Passed as the tag with every download request made here.
         */
        private const val TAG = "open_cert"
    }

    override fun download(certificateId: Long, listener: IDownloadFileListener) {
        val fileKey = FileKey(FileType.CERTIFICATE, certificateId)
        // The trailing lambda returns false on every call, whatever it is given.
        repository.requestOfflineFile(fileKey, TAG, listener) { false }
    }

    override fun updateUrl(certificateId: Long, url: String) {
        val fileKey = FileKey(FileType.CERTIFICATE, certificateId)
        storage.updateFileUrl(fileKey, url)
    }

    /**
     * Deletes all the given ids in one storage call, using the same file type as download and
     * updateUrl.
     */
    override fun delete(ids: List<Long>) {
        storage.deleteItems(ids.toLongArray(), FileType.CERTIFICATE)
    }
}
