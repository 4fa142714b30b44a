/*
 * Web view client for the survey page. It calls onLoad when a page finishes loading. It also
 * checks outgoing requests, calls onAnswerSent for any whose URL ends with the submit path, and
 * then hands each request to the parent.
 */
package com.torleno.islearn.feature_pulse.ui

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.torleno.islearn.coreremote.web.RequestInspectorWebViewClient

internal class PulseWebViewClient(
    private val onLoad: () -> Unit,
    private val onAnswerSent: () -> Unit = {},
    onRedirectToLogin: () -> Unit
) : RequestInspectorWebViewClient(onRedirectToLogin) {

    override fun onPageComplete(url: String) {
        super.onPageComplete(url)

        // Runs after the parent's own page-complete handling.
        onLoad()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {

        // A null request becomes the string "null", which never matches, so nothing is reported.
        if (request?.url.toString().endsWith(ANSWER_SENDED_URL_KEY)) {
            onAnswerSent()
        }

        return super.shouldInterceptRequest(view, request)
    }

    private companion object {
        private const val ANSWER_SENDED_URL_KEY = "answer/submit"
    }
}
