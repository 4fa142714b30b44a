/*
 * Connects OkHttp's cookie handling to the WebView cookie store, so HTTP requests and WebViews
 * share one set of cookies. Each response writes its cookies into CookieManager under the full
 * request URL. Each request reads back the cookie string for its URL and parses it into OkHttp
 * cookies.
 */
package com.torleno.islearn.coreremote.client

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import timber.log.Timber

/**
 * Provides WebView cookies.
 */
class WebViewCookieJar : CookieJar {

    /**
     * Process-wide singleton, so cookies written here are seen by every WebView in the app.
     */
    private val mWebViewCookieManager = CookieManager.getInstance()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val urlString = url.toString()
        cookies.forEach { cookie ->
            mWebViewCookieManager.setCookie(urlString, cookie.toString())

            // Persist each cookie right away instead of waiting for the periodic flush.
            mWebViewCookieManager.flush()
        }

        // Only cookie names and the path are logged, never cookie values.
        Timber.tag("WebViewCookieJar")
            .i("\n" +
                "SAVE COOKIES: ${cookies.map { it.name() }}\n" +
                "URL: ${url.encodedPath()}\n\n")
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        mWebViewCookieManager.flush()
        val urlString = url.toString()
        // getCookie returns only name=value pairs joined by semicolons, without attributes, or
        // null when nothing matches.
        val cookiesString: String? = mWebViewCookieManager.getCookie(urlString)

        return if (!cookiesString.isNullOrBlank()) {
            // dropLastWhile removes empty trailing pieces, so "a=1;b=2;" becomes "a=1" and "b=2".
            // Any piece Cookie.parse cannot read gives null and is skipped.
            val cookieHeaders: Array<String> =
                cookiesString.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val cookies = ArrayList<Cookie>(cookieHeaders.size)
            cookieHeaders.forEach { header ->
                Cookie.parse(url, header)?.let { cookies.add(it) }
            }

            Timber.tag("WebViewCookieJar")
                .i("\n" +
                    "LOAD COOKIES: ${cookies.map { it.name() }}\n" +
                    "URL: ${url.encodedPath()}\n")

            cookies
        } else {
            listOf()
        }
    }
}
