// Stand-in for the PDF viewer library (its renderer is native code): the listeners PDFView calls.
package com.github.barteksc.pdfviewer.listener

fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}

fun interface OnPageChangeListener {
    fun onPageChanged(page: Int, pageCount: Int)
}

fun interface OnErrorListener {
    fun onError(t: Throwable)
}
