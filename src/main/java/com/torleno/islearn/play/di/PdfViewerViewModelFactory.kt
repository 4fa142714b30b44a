/*
 * Builds a PdfViewerViewModel from injected download and navigation helpers plus two
 * caller-supplied lambdas that yield the document data and its source path.
 */
package com.torleno.islearn.play.di

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.play.viewmodel.pdf.PdfViewerState
import com.torleno.islearn.play.viewmodel.pdf.PdfViewerViewModel

import javax.inject.Inject

class PdfViewerViewModelFactory @Inject constructor(
    private val downloadFile: DownloadFileUseCase,
    private val navigator: IBaseNavigator
) {
    fun get(
        getDocumentViewData: () -> DocumentViewData,
        getSourcePath: () -> String
    ): PdfViewerViewModel {
        return PdfViewerViewModel(
            state = PdfViewerState.default(
                documentViewData = getDocumentViewData.invoke(),
                documentUrl = getSourcePath.invoke()
            ),
            findFile = downloadFile,
            navigator = navigator
        )
    }
}
