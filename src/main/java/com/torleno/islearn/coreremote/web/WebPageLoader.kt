package com.torleno.islearn.coreremote.web

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches a page's HTML through the app's HTTP client (its cookies are the WebViews' cookies), so
 * that a script can be put into it before a WebView shows it.
 */
class WebPageLoader(
    private val client: OkHttpClient,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger
) {
    private val scope = CoroutineScope(coroutineContextProvider.main + SupervisorJob())

    /**
     * onComplete runs on the main context with the page and the address it was finally read from
     * (after redirects). A failed request gives "" as the page; nothing is delivered after onDestroy.
     */
    fun loadPage(url: String, userAgent: String, onComplete: (String, String) -> Unit) {
        scope.launch {
            val (html, currentPage) = withContext(coroutineContextProvider.io) {
                try {
                    val request = Request.Builder().url(url).header(USER_AGENT, userAgent).build()
                    client.newCall(request).execute().use { response ->
                        val body = if (response.isSuccessful) response.body()?.string().orEmpty() else ""
                        body to response.request().url().toString()
                    }
                } catch (e: Exception) {
                    analyticsLogger.log(e)
                    "" to url
                }
            }
            onComplete(html, currentPage)
        }
    }

    fun onDestroy() {
        scope.cancel()
    }

    private companion object {
        const val USER_AGENT = "User-Agent"
    }
}
