/*
 * Reports when an article page finishes loading and sends every link request to a handler instead
 * of letting the WebView follow it. The base client gets the "kb_article" tag and the
 * login-redirect callback.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.article

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.torleno.islearn.coreremote.web.BaseWebViewClient

internal class ArticleWebviewClient(
    private val onLoad: () -> Unit,
    private val handleLink: (String) -> Unit,
    onRedirectToLogin: () -> Unit
) : BaseWebViewClient("kb_article", onRedirectToLogin) {
    override fun onPageComplete(url: String) {
        // The base handling runs before onLoad.
        super.onPageComplete(url)
        onLoad.invoke()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // With no request, false lets the WebView load the URL itself.
        request ?: return false
        handleLink.invoke(request.url.toString())
        // true stops the WebView from loading the URL; navigation is left to handleLink.
        return true
    }
}
