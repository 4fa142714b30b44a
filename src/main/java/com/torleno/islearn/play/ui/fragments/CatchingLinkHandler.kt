/*
 * Lets the PDF viewer follow tapped links as usual, but turns any exception from that into a
 * generic error toast and an analytics log entry.
 */
package com.torleno.islearn.play.ui.fragments

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

class CatchingLinkHandler(
        private val pdfView: PDFView,
        private val analyticsLogger: IAnalyticsLogger
) : DefaultLinkHandler(pdfView) {
    override fun handleLinkEvent(linkTapEvent: LinkTapEvent) {
        // Any Exception from the default handling stops here, so nothing propagates back into the
        // viewer.
        try {
            super.handleLinkEvent(linkTapEvent)
        } catch (e: Exception) {
            pdfView.context.toast(R.string.unknown_error)
            analyticsLogger.log(e)
        }
    }
}
