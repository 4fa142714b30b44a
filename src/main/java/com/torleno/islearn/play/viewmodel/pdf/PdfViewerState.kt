package com.torleno.islearn.play.viewmodel.pdf

import com.torleno.islearn.corecontent.domain.model.DocumentViewData

/**
 * documentUrl is the downloaded file shown; the password is the one last typed for it.
 */
data class PdfViewerState(
    val documentViewData: DocumentViewData,
    val documentUrl: String,
    val password: String?,
    val currentPage: Int,
    val pageCount: Int,
) {
    companion object {
        fun default(documentViewData: DocumentViewData, documentUrl: String) =
            PdfViewerState(documentViewData, documentUrl, password = null, currentPage = 0, pageCount = 0)
    }
}
