package com.torleno.islearn.coreremote.web

import android.webkit.WebView
import com.torleno.islearn.coreutils.JavaUtils

/**
 * Opens a portal page in a WebView with a connector script from the app's assets put in front of
 * the page's first script, so the page can call the app's JavaScript interface.
 */
class JsInjector(private val pageLoader: WebPageLoader) {

    /**
     * A page that can't be read is not loaded. The fetched address is the base URL, so the
     * page's relative paths resolve against it.
     */
    fun openInjectedHTTPUrl(webView: WebView, url: String, connectorName: String) {
        pageLoader.loadPage(url, webView.settings.userAgentString.orEmpty()) { html, currentPage ->
            if (html.isNotBlank()) {
                val script = "<script>" + JavaUtils.loadAsset(webView.context, connectorName) + "</script>\r\n<script>"
                webView.loadDataWithBaseURL(currentPage, html.replaceFirst("<script>", script), "text/html", "utf-8", null)
            }
        }
    }

    fun release() {
        pageLoader.onDestroy()
    }
}
