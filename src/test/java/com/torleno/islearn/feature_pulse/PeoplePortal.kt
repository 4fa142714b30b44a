package com.torleno.islearn.feature_pulse

import android.os.Looper
import android.webkit.WebView
import com.torleno.islearn.app.AppRun
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import okhttp3.FormBody
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/** The page a WebView shows once the app's screen loaded it (through JsInjector) and the loaded page completes. */
internal fun AppRun.awaitPage(webView: () -> WebView?): String {
    idleUntil { webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
    val view = webView()!!
    val loaded = shadowOf(view).lastLoadDataWithBaseURL
    shadowOf(view).webViewClient.onPageFinished(view, loaded.baseUrl)
    shadowOf(Looper.getMainLooper()).idle()
    return loaded.data
}

/** Posts a form of a portal page, as the page's browser does. */
fun submit(url: String, fields: Map<String, String>): String {
    val body = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
    val client = OkHttpClientFactory.getOkHttpClient(org.robolectric.RuntimeEnvironment.getApplication())
    return client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.body()!!.string() }
}
