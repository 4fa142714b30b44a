/*
 * Declares one setup hook for a WebView, taking an optional client, a cookie-clearing flag and an
 * extra configuration callback.
 */
package com.torleno.islearn.coreutils.webview

import android.webkit.WebView
import android.webkit.WebViewClient

interface IWebviewInitializer {
    fun init(
        webview: WebView,
        client: WebViewClient? = null,
        needClearCookie: Boolean = true,
        initializer: (WebView) -> Unit = {}
    )
}
