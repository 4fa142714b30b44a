/*
 * Tracks main-frame errors for each page load. onPageStarted clears the flag and checks for the
 * sign-in page, and onReceivedError sets the flag for main-frame requests only. onPageFinished
 * reports completion only while the flag is still clear, and subclasses override onPageComplete to
 * act on it.
 */
package com.torleno.islearn.coreremote.web

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * A portal page's client: onPageComplete follows a page that loaded without a main-frame error, and
 * a page sent to the portal's sign-in page (its web session is over) calls onRedirectToLogin.
 */
open class BaseWebViewClient(
    private val name: String,
    private val onRedirectToLogin: () -> Unit
) : WebViewClient() {

    private var mainFrameFailed = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Cleared for each new page so that an error on an earlier page doesn't hide this page's
        // completion.
        mainFrameFailed = false
        if (isLoginPage(url)) {
            Timber.tag(name).i("Redirected to login: %s", url)
            onRedirectToLogin()
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            mainFrameFailed = true
            Timber.tag(name).w("Page failed: %s %s", request.url, error?.description)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!mainFrameFailed) {
            onPageComplete(url.orEmpty())
        }
    }

    open fun onPageComplete(url: String) {
        Timber.tag(name).i("Page complete: %s", url)
    }

    companion object {
        private const val LOGIN_PATH_SEGMENT = "login"

        /**
         * Only the last path segment is compared: a URL whose path is /portal/login gives login
         * and matches, while /login/profile gives profile and doesn't.
         */
        fun isLoginPage(url: String?): Boolean =
            url != null && Uri.parse(url).lastPathSegment == LOGIN_PATH_SEGMENT
    }
}
