/*
 * Downloads one message attachment at a time in the given scope, then opens it. The use case gives
 * the download address, the download manager's states come back to the caller as downloading-state
 * results, and a finished file is opened on the main context. Failures at either step become error
 * events. mJob links open and cancel: a running download blocks new ones until it ends or is
 * cancelled.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import android.net.Uri
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.feature_messaging_impl.domain.models.MessageAttachment
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetAttachmentsDownloadUrlsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens a file attached to a message: downloads it from the address the portal gives for it,
 * showing the progress, then opens it.
 */
class AttachmentOpener @AssistedInject constructor(
    @Assisted private val onAttachmentOpenerResult: (ChatResult) -> Unit,
    @Assisted private val onAttachmentOpenerEvent: (ChatEvent) -> Unit,
    @Assisted private val coroutineScope: CoroutineScope,
    private val getAttachmentsDownloadUrls: GetAttachmentsDownloadUrlsUseCase,
    private val fileOpener: IFileOpener,
    private val downloadManager: IAttachmentsDownloadManager,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    private var mJob: Job? = null

    fun open(attachment: MessageAttachment) {
        // A call while a download still runs is dropped, not queued.
        if (mJob?.isActive == true) return
        mJob = coroutineScope.launch {
            // Only the first address for the single id is used; an empty list or a null url leads
            // to the server error below.
            val url = when (val urls = getAttachmentsDownloadUrls(listOf(attachment.id))) {
                is ApiResult.Success -> urls.data.firstOrNull()?.url
                is ApiResult.Error -> return@launch onAttachmentOpenerEvent(
                    if (urls.errorType == ApiResult.ErrorType.NoInternet) ChatEvent.ShowNoInternetError else ChatEvent.ShowServerError
                )
            } ?: return@launch onAttachmentOpenerEvent(ChatEvent.ShowServerError)
            // Started shows 0 percent and InProgress the reported percent; both carry the
            // download's file id, which cancel takes.
            downloadManager.download(attachment.name, url, emptyMap(), null).collect { state ->
                when (state) {
                    is DownloadState.Started -> onAttachmentOpenerResult(ChatResult.SetAttachmentDownloadingState(AttachmentDownloadingState(state.fileName, state.fileId, 0)))
                    is DownloadState.InProgress -> onAttachmentOpenerResult(
                        ChatResult.SetAttachmentDownloadingState(AttachmentDownloadingState(attachment.name, state.fileId, state.progress.percent))
                    )
                    is DownloadState.Complete -> {
                        // Progress is cleared before the file opens, and the opener is called on
                        // the main context.
                        onAttachmentOpenerResult(ChatResult.SetAttachmentDownloadingState(null))
                        withContext(coroutineContextProvider.main) { open(state.uri) }
                    }
                    is DownloadState.Error -> {
                        onAttachmentOpenerResult(ChatResult.SetAttachmentDownloadingState(null))
                        onAttachmentOpenerEvent(
                            when (state.errorType) {
                                // Missing permissions make the screen ask for them, a lost
                                // connection shows the no-internet error, and any other error
                                // shows the server error.
                                GetAttachmentError.PermissionsNeeded -> ChatEvent.RequestDownloadPermission
                                GetAttachmentError.NoConnection -> ChatEvent.ShowNoInternetError
                                else -> ChatEvent.ShowServerError
                            }
                        )
                    }
                }
            }
        }
    }

    fun cancel(fileId: Long) {
        // Also runs with no download active: the job cancel then does nothing, but the manager is
        // still told to stop that file id and progress is cleared.
        mJob?.cancel()
        downloadManager.cancel(fileId)
        onAttachmentOpenerResult(ChatResult.SetAttachmentDownloadingState(null))
    }

    private fun open(uri: Uri) {
        // Without a path nothing opens. A missing or file scheme means a local file opened by its
        // path; any other scheme, such as content, goes through openWithCopyToCache with the whole
        // URI string.
        val path = uri.path ?: return
        if (uri.scheme == null || uri.scheme == "file") fileOpener.open(File(path)) else fileOpener.openWithCopyToCache(uri.toString())
    }
}
