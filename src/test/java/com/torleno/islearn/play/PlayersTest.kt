package com.torleno.islearn.play

import android.webkit.WebView
import com.androidnetworking.AndroidNetworking
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import com.torleno.islearn.play.navigation.screens.ScormScreen
import com.torleno.islearn.play.navigation.screens.UrlScreen
import com.torleno.islearn.play.ui.activities.ScormViewActivity
import com.torleno.islearn.play.ui.activities.UrlViewActivity
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.play.data.ConnectorFileManager
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.navigation.screens.SpringScreen
import com.torleno.islearn.play.ui.activities.SpringViewActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import java.net.UnknownHostException
import com.torleno.islearn.play.navigation.screens.LongreadScreen
import com.torleno.islearn.play.ui.activities.LongreadViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * PLAY-1..4 and 10: the web players opened from their screens, against the stand-in portal.
 */
@RunWith(RobolectricTestRunner::class)
class PlayersTest {
    private val app = PlayPortal()

    @After
    fun stop() = app.stop()

    @Test
    fun `a longread opens on the portal's page with its access token and the connector, and its view reaches the portal`() {
        val data = LongreadViewData(4101, "l4101-height", null, null, "${app.server.url}/view/4101", null, "Working at height", false)
        val activity = app.open<LongreadViewActivity>(LongreadScreen(data))
        val webView = activity.findViewById<WebView>(com.torleno.islearn.play.R.id.webView)

        val (baseUrl, html) = app.loadedPage(webView)
        assertTrue(baseUrl, baseUrl.startsWith("${app.server.url}/view/4101?access_token="))
        assertTrue(html.contains("window.LearnAppConnector"))
        assertTrue(html.contains("Harness first, then ladder"))

        // The page keeps its place through the connector; leaving sends the view to the portal.
        app.js(webView, "saveLastState", "{\"state\":\"page-2\"}")
        app.js(webView, "exit")
        app.waitFor("the kept state") { app.content.component.localContentViewStorage[4101, null]?.lastState == "{\"state\":\"page-2\"}" }
        app.waitFor("the view statistics") { app.status(4101) == "complete" }
    }

    /** Opens the induction course and gives its WebView with the access token of its page. */
    private fun openCourse(): Pair<WebView, String> {
        val data = SpringViewData(3002, "p3002-induction", null, null, "${app.server.url}/view/3002", null, "Induction slides", ContentItemType.PRESENTATION, false)
        val webView = app.open<SpringViewActivity>(SpringScreen(data)).findViewById<WebView>(com.torleno.islearn.play.R.id.webView)
        val (baseUrl, html) = app.loadedPage(webView)
        assertTrue(html.contains("Welcome aboard") || html.contains("Induction slides"))
        return webView to baseUrl.substringAfter("access_token=")
    }

    /** The course's "completed" statement, as its page sends it through the connector. */
    private fun sendCompleted(webView: WebView, token: String, requestId: String) = app.js(
        webView, "sendTincanRequest", requestId, "${app.server.url}/tincan/statements", "POST",
        "{\"Authorization\": \"Bearer $token\", \"Content-Type\": \"application/json\"}",
        "{\"actor\": {\"account\": {\"name\": \"learner\"}}, \"verb\": {\"id\": \"http://adlnet.gov/expapi/verbs/completed\"}, \"object\": {\"id\": \"content/3002\"}}"
    )

    @Test
    fun `a course's Tin Can statement reaches the portal, moves the learner's progress and is answered to the course`() {
        val (webView, token) = openCourse()

        sendCompleted(webView, token, "7")

        app.waitFor("the statement's answer") { shadowOf(webView).lastEvaluatedJavascript?.startsWith("LearnAppConnector.onTincanResponse(\"7\", ") == true }
        assertEquals("complete", app.status(3002))
        assertEquals(1, app.server.portal.data.getAsJsonObject("play").getAsJsonArray("statements").size())
    }

    @Test
    fun `a statement made offline is kept and sent once the device is online`() {
        val (webView, token) = openCourse()
        AndroidNetworking.initialize(app.content.context, OkHttpClient.Builder().addInterceptor { throw UnknownHostException("offline") }.build())

        sendCompleted(webView, token, "8")

        // The course hears that it is postponed; nothing reached the portal.
        app.waitFor("the postponed answer") { shadowOf(webView).lastEvaluatedJavascript == "LearnAppConnector.onTincanResponse(\"8\", \"\")" }
        assertEquals("not_started", app.status(3002))

        AndroidNetworking.initialize(app.content.context, OkHttpClientFactory.getOkHttpClient(app.content.context))
        runBlocking { IPlayComponent.get().tincanRepository.sendPostponedData() }
        assertEquals("complete", app.status(3002))
        runBlocking { IPlayComponent.get().tincanRepository.sendPostponedData() }
        assertEquals(1, app.server.portal.data.getAsJsonObject("play").getAsJsonArray("statements").size())
    }

    @Test
    fun `an expired page address is renewed, the player opening again for a new one`() {
        app.content.content.addProperty("accessTokenTtl", 1)
        val data = LongreadViewData(4101, "l4101-height", null, null, "${app.server.url}/view/4101", null, "Working at height", false)
        val activity = app.open<LongreadViewActivity>(LongreadScreen(data))
        app.loadedPage(activity.findViewById(com.torleno.islearn.play.R.id.webView))

        // The portal forgets the token: prolonging it fails and the player starts again.
        app.content.content.getAsJsonObject("accessTokens").entrySet().clear()
        app.waitFor("the restart") { activity.isFinishing }
        assertEquals(LongreadViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a SCORM package opens on the portal's view address, and leaving it sends its view statistics`() {
        val data = ScormViewData(4103, "s4103-forklift", null, null, "", null, "Forklift basics", false)
        val activity = app.open<ScormViewActivity>(ScormScreen(data))
        val webView = activity.findViewById<WebView>(com.torleno.islearn.play.R.id.webView)

        app.waitFor("the view address") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("${app.server.url}/view/4103", shadowOf(webView).lastLoadedUrl)

        app.js(webView, "exit")
        app.waitFor("the SCORM statistics") { app.status(4103) == "complete" }
        assertTrue(app.server.portal.data.getAsJsonObject("content").getAsJsonArray("statistics").any { it.asJsonObject["kind"].asString == "scorm" })
    }

    @Test
    fun `a link opens in the app as a web address and counts as viewed`() {
        val activity = app.open<UrlViewActivity>(
            UrlScreen(4104, "k4104-handbook", null, "Employee handbook", "portal.example/handbook", OpenUrlType.LINK_CONTENT)
        )
        val webView = activity.findViewById<WebView>(com.torleno.islearn.play.R.id.webView)

        app.waitFor("the link") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("http://portal.example/handbook", shadowOf(webView).lastLoadedUrl)
        app.waitFor("the view statistics") { app.status(4104) == "complete" }
    }
}

/**
 * PLAY-8: the portal's JS connector, downloaded before a course opens, used by the players, and
 * cleared when the user changes.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorTest {
    private val app = PlayPortal(connectorVersion = 1)

    @After
    fun stop() = app.stop()

    @Test
    fun `the portal's connector is downloaded and kept, the players use it, and a user change clears it`() = runBlocking {
        val component = IPlayComponent.get()

        assertEquals(ApiResult.Success(Unit), component.refreshJSConnector())

        val data = LongreadViewData(4101, "l4101-height", null, null, "${app.server.url}/view/4101", null, "Working at height", false)
        val activity = app.open<LongreadViewActivity>(LongreadScreen(data))
        val (_, html) = app.loadedPage(activity.findViewById(com.torleno.islearn.play.R.id.webView))
        assertTrue(html.contains("window.LearnAppConnector.version = 2;"))

        component.connectorFileCleaner.clear()
        assertEquals(null, ConnectorFileManager(app.content.context, app.content.logger, app.content.io).get())
    }
}
