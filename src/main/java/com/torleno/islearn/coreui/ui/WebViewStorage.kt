package com.torleno.islearn.coreui.ui

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView

/**
 * Keeps one WebView per key (a view model's class name), so that a page survives the recreation
 * of the screen that shows it. The view model's onCleared destroys it.
 */
object WebViewStorage {
    private val mWebViews = HashMap<String, WebView>()

    /**
     * The stored WebView is moved to [context] each time it is handed out.
     */
    fun get(key: String, context: Context): WebView {
        val webView = mWebViews.getOrPut(key) { WebView(MutableContextWrapper(context)) }
        (webView.context as MutableContextWrapper).baseContext = context
        return webView
    }

    fun destroy(key: String) {
        mWebViews.remove(key)?.destroy()
    }
}
