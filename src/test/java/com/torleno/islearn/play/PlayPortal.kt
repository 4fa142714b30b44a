package com.torleno.islearn.play

import android.webkit.WebView
import com.torleno.islearn.app.AppGraph
import com.torleno.islearn.feature_pulse.awaitPage
import portal.PortalServer
import org.robolectric.Shadows.shadowOf

/** The learner's enrolment in [contentId], as the portal holds it. */
internal fun PortalServer.status(contentId: Long): String = synchronized(portal) {
    portal.data.getAsJsonObject("content").getAsJsonArray("enrollments").map { it.asJsonObject }
        .first { it["userId"].asLong == 101L && it["contentId"].asLong == contentId }["status"].asString
}

/** Waits for the player's page in [webView] to be loaded (the data it was given, then its end), and gives its base URL and HTML. */
internal fun AppGraph.loadedPage(webView: WebView): Pair<String, String> {
    val html = app.awaitPage { webView }
    return shadowOf(webView).lastLoadDataWithBaseURL.baseUrl to html
}

/** Calls [method] of the page's JavaScript interface [name], as the page's script does. */
internal fun js(webView: WebView, method: String, vararg args: Any?, name: String = "learnApp"): Any? {
    val bridge = shadowOf(webView).getJavascriptInterface(name)
    return bridge.javaClass.declaredMethods.first { it.name == method }.apply { isAccessible = true }.invoke(bridge, *args)
}
