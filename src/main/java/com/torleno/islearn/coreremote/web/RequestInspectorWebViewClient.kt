package com.torleno.islearn.coreremote.web

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * For pages that talk to the portal by their own requests: every request the page makes is
 * inspected, and one sent to the portal's sign-in page calls onRedirectToLogin as a navigation there does.
 */
open class RequestInspectorWebViewClient(
    private val onRedirectToLogin: () -> Unit
) : BaseWebViewClient("request_inspector", onRedirectToLogin) {

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (request?.isForMainFrame == false && isLoginPage(request.url?.toString())) {
            view?.post { onRedirectToLogin() }
        }
        return super.shouldInterceptRequest(view, request)
    }
}
