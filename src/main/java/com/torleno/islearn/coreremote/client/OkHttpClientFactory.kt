package com.torleno.islearn.coreremote.client

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Builds the client that every request goes through: it shares its cookies with the WebViews and
 * caches replies in the app's cache folder.
 */
object OkHttpClientFactory {
    private const val CACHE_SIZE = 10L * 1024 * 1024
    private const val TIMEOUT_SECONDS = 30L

    fun getOkHttpClient(context: Context): OkHttpClient = OkHttpClient.Builder()
        .cookieJar(WebViewCookieJar())
        .cache(Cache(File(context.cacheDir, "http"), CACHE_SIZE))
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()
}
