package com.torleno.islearn.feature_terms_of_use.ui.termsOfUse

import android.webkit.WebView

/**
 * Lets the terms page run its own scripts.
 */
class JSPreparer {
    fun prepare(webView: WebView) {
        webView.settings.javaScriptEnabled = true
    }
}
