// Stand-in for the PDF viewer library: a tap on a link of a page, with the link's address.
package com.github.barteksc.pdfviewer.model

class LinkTapEvent(val uri: String?, val destPageIdx: Int?)
