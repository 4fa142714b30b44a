/*
 * Forwards calls from an article page's JavaScript to Kotlin callbacks. Each @JavascriptInterface
 * method passes its call to the matching lambda. Such methods run on the WebView's bridge thread,
 * not the main thread.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.article

import android.webkit.JavascriptInterface

internal class ArticleJSInterface(
    private val onBack: () -> Unit,
    private val onOpenMenu: () -> Unit,
    private val onOpenCommentsList: () -> Unit,
    private val onAddComment: () -> Unit,
    private val onFeedbackResult: (result: String?) -> Unit
) {
    @JavascriptInterface
    fun back() {
        onBack.invoke()
    }

    @JavascriptInterface
    fun onOpenMenu() {
        onOpenMenu.invoke()
    }

    @JavascriptInterface
    fun openComments(mode: String) {
        // Only "list" and "add" act; any other mode string is ignored.
        when (mode) {
            "list" -> onOpenCommentsList.invoke()
            "add" -> onAddComment.invoke()
        }
    }

    @JavascriptInterface
    fun showSendFeedbackResult(result: String?) {
        onFeedbackResult.invoke(result)
    }
}
