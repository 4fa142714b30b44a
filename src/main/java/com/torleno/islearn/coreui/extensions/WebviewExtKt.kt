/*
 * Wraps the WebView download listener, passing callers the URL, the quoted Content-Disposition
 * filename if any, and that URL's cookies.
 */
package com.torleno.islearn.coreui.extensions

import android.webkit.CookieManager
import android.webkit.WebView

fun WebView.onDownload(action: (url: String, fileName: String?, cookies: String) -> Unit) {
    setDownloadListener { url, _, contentDisposition, _, _ ->
        val fileName = CONTENT_DISPOSITION_REGEX.findAll(contentDisposition)
            .firstOrNull()?.groupValues?.getOrNull(1)
        url ?: return@setDownloadListener
        // Cookies default to an empty string when none are stored for the URL.
        val cookie = CookieManager.getInstance().getCookie(url) ?: ""
        action(url, fileName, cookie)
    }
}

private val CONTENT_DISPOSITION_REGEX = Regex("attachment; filename=\"(.+)\"")
