/*
 * Downloads a learner's certificate through the attachments download manager. The download address
 * is taken from the stored certificate and resolved against the account URL when it is relative.
 * The file name is the given name plus any extension found in the address. Download states are
 * turned into the four Events.
 */
package com.torleno.islearn.achievements.domain.certificates

import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Downloads a learner's certificate, for the supervisor, into the device's downloads through the
 * app's download manager, from the address the learner's certificates came with.
 */
class OpenLearnerCertificate(
    private val userProvider: IUserProvider,
    private val certificatesStorage: ICertificatesStorage,
    private val downloadManager: IAttachmentsDownloadManager,
) {
    sealed class Event {
        object InProgress : Event()
        class Complete(val filePath: String?) : Event()
        object PermissionsNeeded : Event()
        object Error : Event()
    }

    /**
     * The flow is cold: each collection reads the storage again and starts a new download.
     */
    operator fun invoke(certificateId: Long, name: String): Flow<Event> = flow {
        val url = certificatesStorage.getCertificate(certificateId)?.url
        // A missing certificate or a blank address ends the flow after a single Error, with no
        // download started.
        if (url.isNullOrBlank()) return@flow emit(Event.Error)
        // Any address starting with "http", including https, is used as is. A relative
        // "/files/cert.pdf" becomes the account URL followed by "/files/cert.pdf".
        val absoluteUrl = if (url.startsWith("http")) url else userProvider.user.accountUrl + url
        // For ".../files/cert.pdf?t=1", the query is cut, leaving "cert.pdf", then "pdf" after the
        // last dot. With no dot the default "" is returned and the name is used without an
        // extension.
        val extension = absoluteUrl.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        // Started and InProgress both become InProgress. Complete carries the Uri path, which may
        // be null, and only the PermissionsNeeded error type is kept apart from the other errors.
        downloadManager.download(if (extension.isEmpty()) name else "$name.$extension", absoluteUrl).map { state ->
            when (state) {
                is DownloadState.Started, is DownloadState.InProgress -> Event.InProgress
                is DownloadState.Complete -> Event.Complete(state.uri.path)
                is DownloadState.Error ->
                    if (state.errorType == GetAttachmentError.PermissionsNeeded) Event.PermissionsNeeded else Event.Error
            }
        }.collect { emit(it) }
    }
}
