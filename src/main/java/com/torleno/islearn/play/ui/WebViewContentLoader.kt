package com.torleno.islearn.play.ui

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.JavaUtils
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.coreutils.url.UrlUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import java.io.File
import java.net.URI

internal class WebViewContentLoader(
    private val webView: WebView,
    private val webPagerLoader: WebPageLoader,
    private val connectorName: String,
    private val analyticsLogger: IAnalyticsLogger
) {

    fun openInjectedContent(url: String) {
        try {
            val uri = Uri.parse(url) //расчехляем урлу
            if (uri.scheme == "file") {
                val file = File(URI(uri.toString()))
                val filePath = file.absolutePath
                openInjectedFile(filePath)
            } else {
                val httpsUrl = UrlUtils.forceHttps(uri).toString()
                openInjectedHTTPUrl(httpsUrl)
            }
        } catch (e: Exception) {
            analyticsLogger.log(e)
        }
    }

    fun release() {
        webPagerLoader.onDestroy()
    }

    /**
     * The copy's name puts "_js" before the extension, so "/c/index.html" gives
     * "/c/index_js.html", which webCanGoBack in ScormViewModel treats as an entry page.
     */
    private fun openInjectedFile(filename: String) {
        //Добавляем JS
        val newFilename = FileUtils.getFilenameWithoutExtension(filename) +
                "_js" +
                FileUtils.getFilenameExtensionWithPoint(filename)
        val jsFragment = getStringForJSInjection()
        FileUtils.copyModifiedFile(
            filename,
            newFilename,
            "<script>",
            jsFragment
        )
        //И запускам модифицированный файл
        openUrlFromFile(newFilename)
    }

    private fun openUrlFromFile(filepath: String) {
        webView.context.runOnUiThread {
            // Loading is skipped once the WebView has any URL, so the first content loaded stays.
            if (webView.url != null) {
                return@runOnUiThread
            }
            webView.loadUrl("file://$filepath")
        }
    }

    //добавляем к документу JS и опрделяем какой контент нам надо загрузить
    private fun openInjectedHTTPUrl(url: String) {
        val userAgent = webView.settings.userAgentString
        webPagerLoader.loadPage(url, userAgent) { html, currentPage ->
            if (!html.isBlank()) {
                openUrlFromString(currentPage, injectJS(html))
            }
        }
    }

    //Заливаем HTML код с JS в presentation view
    private fun openUrlFromString(url: String, html: String) {
        if (webView.url != null) {
            return
        }
        webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", "")
    }

    private fun injectJS(html: String): String {
        // Only the first literal "<script>" is replaced; a page without one is returned unchanged
        // and gets no connector.
        return html.replaceFirst("<script>", getStringForJSInjection())
    }

    private fun getStringForJSInjection(): String {
        // The fragment closes the connector's script block and reopens "<script>", so the page tag
        // it replaces still opens the page's own script.
        return "<script>" + JavaUtils.loadAsset(webView.context, connectorName) + "</script>\r\n<script>"
    }


    private fun Context.runOnUiThread(action: Context.() -> Unit) {
        // Runs the action inline on the main thread; otherwise it posts to the main looper and
        // returns before the action runs.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post {
                action()
            }
        }
    }

}
