/*
 * Holds the PDF viewer's state and turns viewer callbacks into state changes or one-off events for
 * the fragment. Page count and current page are recorded as the document reports them, and a
 * password error becomes AskPassword. download collects a file flow into completion or error
 * events.
 */
package com.torleno.islearn.play.viewmodel.pdf

import androidx.lifecycle.viewModelScope
import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

sealed interface PdfViewerEvent {
    /**
     * wrongPassword: a password was typed and did not open the file.
     */
    data class AskPassword(val wrongPassword: Boolean) : PdfViewerEvent
    data object DownloadComplete : PdfViewerEvent
    data class DownloadError(val errorType: GetAttachmentError) : PdfViewerEvent
}

class PdfViewerViewModel(
    state: PdfViewerState,
    private val findFile: DownloadFileUseCase,
    private val navigator: IBaseNavigator,
) : SingleStateViewModel<PdfViewerState, PdfViewerEvent>(state) {

    fun onLoaded(pageCount: Int) = modifyState { copy(pageCount = pageCount) }

    fun onPageChanged(page: Int) = modifyState { copy(currentPage = page) }

    /**
     * wrongPassword is true once any password is stored. The first prompt has null and gets false;
     * after enterPassword("abc") fails, the next prompt gets true.
     */
    fun onPasswordRequired() = event(PdfViewerEvent.AskPassword(wrongPassword = CurrentState.password != null))

    fun enterPassword(password: String) = modifyState { copy(password = password) }

    /**
     * Saves the document from the portal to the device's Downloads, under its file name.
     */
    fun download() {
        val data = CurrentState.documentViewData
        // Each call starts a new collection in viewModelScope, which is cancelled when the view
        // model is cleared; two taps collect two flows.
        findFile(data.uriString, data.filename)
            .onEach { downloadState ->
                when (downloadState) {
                    is DownloadState.Complete -> event(PdfViewerEvent.DownloadComplete)
                    is DownloadState.Error -> event(PdfViewerEvent.DownloadError(downloadState.errorType))
                    is DownloadState.InProgress, is DownloadState.Started -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    fun back() = navigator.back()
}
