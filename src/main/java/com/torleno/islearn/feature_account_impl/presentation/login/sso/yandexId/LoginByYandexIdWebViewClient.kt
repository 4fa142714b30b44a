/*
 * Watches the Yandex ID page in a WebView and reports three things through callbacks: a navigation
 * to the redirect URI, each finished page load, and a failed main-frame load.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.sso.yandexId

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torleno.islearn.feature_account_impl.domain.init.PrepareYandexIdUrlUseCase

/**
 * Catches the Yandex ID page's redirect to the app ([PrepareYandexIdUrlUseCase.REDIRECT_URI]) instead of loading it.
 */
class LoginByYandexIdWebViewClient(
    private val onOverrideUrl: (String) -> Unit,
    private val onFinishLoading: () -> Unit,
    private val onError: () -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL is left to the WebView to load.
        val url = request?.url?.toString() ?: return false
        // Any URL not starting with the redirect prefix loads normally. A match goes to
        // onOverrideUrl, and returning true keeps the WebView from loading it.
        if (!url.startsWith(PrepareYandexIdUrlUseCase.REDIRECT_URI)) return false
        onOverrideUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) = onFinishLoading()

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Errors of subresources are ignored; only a failing main page is reported.
        if (request?.isForMainFrame == true) onError()
    }
}
