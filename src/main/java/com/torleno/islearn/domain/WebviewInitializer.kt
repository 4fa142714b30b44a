/*
 * Applies one shared WebView setup: a transparent background, JavaScript and DOM storage on, zoom
 * off, a decorated user agent and a plain WebChromeClient. It then hands the view to the caller's
 * initializer. When the caller asks for it and the user's features do not allow cookie-based
 * authentication in the WebView, session cookies are removed first.
 */
package com.torleno.islearn.domain

import android.annotation.SuppressLint
import android.graphics.Color
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.coreutils.webview.decorateUserAgent
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class WebviewInitializer @Inject constructor(
    private val userProvider: IUserProvider
) : IWebviewInitializer {

    /**
     * The flag is read from the provider on each access, so it follows the current user's
     * features.
     */
    private val needClearSessionCookie: Boolean
        get() = !userProvider.features.authenticationInWebviewWithCookiesAvailable

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView, client: WebViewClient?, initializer: (WebView) -> Unit) {
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.setSupportZoom(false)
        webView.settings.decorateUserAgent(webView.context)
        // A null client leaves any WebViewClient already on the view untouched.
        client?.let { webView.webViewClient = it }
        webView.webChromeClient = WebChromeClient()
        // The caller's initializer runs last, so it can override any of the settings above.
        initializer(webView)
    }

    override fun init(webview: WebView, client: WebViewClient?, needClearCookie: Boolean, initializer: (WebView) -> Unit) {
        if (needClearCookie && needClearSessionCookie) {
            // Removal is asynchronous, so setup and the caller's initializer run only after it
            // completes. The callback's Boolean result is ignored.
            CookieManager.getInstance().removeSessionCookies { initWebView(webview, client, initializer) }
        } else {
            initWebView(webview, client, initializer)
        }
    }
}
