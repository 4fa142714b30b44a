// Stand-in for the PDF viewer library's view, whose renderer (pdfium) is native code that can't run
// on the JVM: it opens the file with Apache PDFBox, checks its password, counts its pages and keeps
// the page shown; it draws no page.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.shockwave.pdfium.PdfPasswordException
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException

/**
 * Loads on the calling thread, so onLoad or onError runs before load() returns; the library
 * decodes in the background and calls back later.
 */
class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var pageCount: Int = 0
        private set
    var currentPage: Int = 0
        private set
    var linkHandler: LinkHandler? = null
        private set
    private var onPageChange: OnPageChangeListener? = null

    fun fromFile(file: File) = Configurator(file)

    /**
     * An out-of-range page is ignored here; the library's jumpTo clamps it to the first or last
     * page.
     */
    fun jumpTo(page: Int) {
        if (page !in 0 until pageCount) return
        currentPage = page
        onPageChange?.onPageChanged(page, pageCount)
    }

    fun recycle() {
        pageCount = 0
        currentPage = 0
    }

    inner class Configurator(private val file: File) {
        private var password: String? = null
        private var defaultPage = 0
        private var onLoad: OnLoadCompleteListener? = null
        private var onError: OnErrorListener? = null
        private var onPageChangeListener: OnPageChangeListener? = null
        private var handler: LinkHandler? = null

        fun password(password: String?) = apply { this.password = password }
        fun defaultPage(page: Int) = apply { defaultPage = page }
        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoad = listener }
        fun onError(listener: OnErrorListener) = apply { onError = listener }
        fun onPageChange(listener: OnPageChangeListener) = apply { onPageChangeListener = listener }
        fun linkHandler(handler: LinkHandler) = apply { this.handler = handler }

        fun load() {
            recycle()
            onPageChange = onPageChangeListener
            linkHandler = handler
            val pages = try {
                Loader.loadPDF(file, password.orEmpty()).use { it.numberOfPages }
            } catch (e: InvalidPasswordException) {
                onError?.onError(PdfPasswordException(e.message ?: "password"))
                return
            } catch (e: Exception) {
                onError?.onError(e)
                return
            }
            pageCount = pages
            onLoad?.loadComplete(pages)
            jumpTo(defaultPage.coerceIn(0, (pages - 1).coerceAtLeast(0)))
        }
    }
}
