package com.torleno.islearn.feature_account_impl.presentation.login.sso

import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Headers the SSO page is loaded with, telling the portal that the app's web view asks, so the
 * page hands its result to the app's script interface.
 */
val LOGIN_BY_SSO_HEADERS: Map<String, String> = mapOf("X-Auth-Device-OS" to "android")

/**
 * Passes an HTTP basic-auth request of the SSO page to [onHttpAuth], and a failed page load to [onError].
 */
class LoginBySSOWebViewClient(
    private val onHttpAuth: (HttpAuthHandler?) -> Unit,
    private val onError: () -> Unit = {}
) : WebViewClient() {

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) =
        onHttpAuth(handler)

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) onError()
    }
}
