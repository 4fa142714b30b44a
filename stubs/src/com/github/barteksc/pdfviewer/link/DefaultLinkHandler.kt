// Stand-in for the PDF viewer library: a tapped link opens its page in the document, or its
// address in an app that shows it.
package com.github.barteksc.pdfviewer.link

import android.content.Intent
import android.net.Uri
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.model.LinkTapEvent

interface LinkHandler {
    fun handleLinkEvent(event: LinkTapEvent)
}

open class DefaultLinkHandler(private val pdfView: PDFView) : LinkHandler {
    override fun handleLinkEvent(event: LinkTapEvent) {
        val uri = event.uri
        val page = event.destPageIdx
        if (uri != null) {
            pdfView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } else if (page != null) {
            pdfView.jumpTo(page)
        }
    }
}
