/*
 * Runs the web players against the portal server, each opened as its activity through openActivity
 * or launched from a course info page. The init block enrols the learner in three contents and
 * signs in, and since JUnit makes a new instance for every test, each test starts this way. Most
 * tests wait for the page with loadedPage, drive the page's JavaScript interface with js, and
 * check the server's data, read under the portal's lock. Two tests swap the AndroidNetworking
 * client to make requests fail, then put the normal client back. A second class checks that the JS
 * connector is downloaded, injected into a page and cleared.
 */
package com.torleno.islearn.play

import android.view.View
import android.webkit.WebView
import com.androidnetworking.AndroidNetworking
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.play.navigation.screens.ScormScreen
import com.torleno.islearn.play.ui.activities.ScormViewActivity
import com.torleno.islearn.play.ui.activities.UrlViewActivity
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.play.data.ConnectorFileManager
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.navigation.screens.SpringScreen
import com.torleno.islearn.play.ui.activities.SpringViewActivity
import okhttp3.OkHttpClient
import java.net.UnknownHostException
import com.torleno.islearn.play.navigation.screens.LongreadScreen
import com.torleno.islearn.play.ui.activities.LongreadViewActivity
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.corecontent.enrol
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.feature_info_course.navigation.CourseInfoScreen
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment
import com.torleno.islearn.feature_video_player_impl.openActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The web players opened from their screens, against the stand-in portal.
 */
internal class PlayersTest : AppTest() {
    /**
     * Getters, so each use reads the current graph's server and context.
     */
    private val server get() = graph.server
    private val context get() = graph.component.applicationContext

    /**
     * Runs before every test of this class; ConnectorTest, which changes account settings before
     * signing in, does not share it.
     */
    init {
        listOf(4101L, 4103, 4104).forEach(server::enrol)
        graph.signIn()
    }

    @Test
    fun `a longread opens on the portal's page with its access token and the connector, and its view reaches the portal`() {
        val data = LongreadViewData(4101, "l4101-height", null, null, "${server.url}/view/4101", null, "Working at height", false)
        val activity = openActivity<LongreadViewActivity>(LongreadScreen(data))
        val webView = activity.findViewById<WebView>(com.torleno.islearn.play.R.id.webView)

        val (baseUrl, html) = graph.loadedPage(webView)
        // The message argument shows the actual base URL when the prefix does not match.
        assertTrue(baseUrl, baseUrl.startsWith("${server.url}/view/4101?access_token="))
        assertTrue(html.contains("window.LearnAppConnector"))
        assertTrue(html.contains("Harness first, then ladder"))

        // The page keeps its place through the connector; leaving sends the view to the portal.
        js(webView, "saveLastState", "{\"state\":\"page-2\"}")
        js(webView, "exit")
        // Kept exactly as the page's JSON string, under the content id with a null second key.
        graph.app.idleUntil { ICoreContentComponent.getInstance().localContentViewStorage[4101, null]?.lastState == "{\"state\":\"page-2\"}" }
        // Exit is what sends the view; the enrolment must then be complete.
        graph.app.idleUntil { server.status(4101) == "complete" }
    }

    /** Opens the induction course and gives its WebView with the access token of its page. */
    private fun openCourse(): Pair<WebView, String> {
        val data = SpringViewData(3002, "p3002-induction", null, null, "${server.url}/view/3002", null, "Induction slides", ContentItemType.PRESENTATION, false)
        val webView = openActivity<SpringViewActivity>(SpringScreen(data)).findViewById<WebView>(com.torleno.islearn.play.R.id.webView)
        val (baseUrl, html) = graph.loadedPage(webView)
        // Either text passes, so the page may show its first slide or only its title.
        assertTrue(html.contains("Welcome aboard") || html.contains("Induction slides"))
        // The token is everything after access_token= in the base URL; it becomes the Bearer value
        // of the statement request.
        return webView to baseUrl.substringAfter("access_token=")
    }

    /** The course's "completed" statement, as its page sends it through the connector. */
    private fun sendCompleted(webView: WebView, token: String, requestId: String) = js(
        webView, "sendTincanRequest", requestId, "${server.url}/tincan/statements", "POST",
        "{\"Authorization\": \"Bearer $token\", \"Content-Type\": \"application/json\"}",
        "{\"actor\": {\"account\": {\"name\": \"learner\"}}, \"verb\": {\"id\": \"http://adlnet.gov/expapi/verbs/completed\"}, \"object\": {\"id\": \"content/3002\"}}"
    )

    @Test
    fun `a course's Tin Can statement reaches the portal, moves the learner's progress and is answered to the course`() {
        val (webView, token) = openCourse()

        sendCompleted(webView, token, "7")

        // The answer comes back as JavaScript evaluated in the page, starting with the same
        // request id, 7.
        graph.app.idleUntil { shadowOf(webView).lastEvaluatedJavascript?.startsWith("LearnAppConnector.onTincanResponse(\"7\", ") == true }
        assertEquals("complete", server.status(3002))
        // Exactly one statement is recorded in the server's play data.
        assertEquals(1, synchronized(server.portal) { server.portal.data.getAsJsonObject("play") }.getAsJsonArray("statements").size())
    }

    @Test
    fun `a statement made offline is kept and sent once the device is online`() {
        val (webView, token) = openCourse()
        // From here every request of the AndroidNetworking client throws UnknownHostException.
        AndroidNetworking.initialize(context, OkHttpClient.Builder().addInterceptor { throw UnknownHostException("offline") }.build())

        sendCompleted(webView, token, "8")

        // The course hears that it is postponed; nothing reached the portal.
        graph.app.idleUntil { shadowOf(webView).lastEvaluatedJavascript == "LearnAppConnector.onTincanResponse(\"8\", \"\")" }
        // not_started shows that nothing was posted while requests failed.
        assertEquals("not_started", server.status(3002))

        // The normal client is restored before the kept statements are sent.
        AndroidNetworking.initialize(context, OkHttpClientFactory.getOkHttpClient(context))
        // The first send posts the kept statement and completes the course.
        graph.run { IPlayComponent.get().tincanRepository.sendPostponedData() }
        assertEquals("complete", server.status(3002))
        // A second send must post nothing more, so the count stays at one: the statement was
        // dropped from the kept data after it was sent.
        graph.run { IPlayComponent.get().tincanRepository.sendPostponedData() }
        assertEquals(1, synchronized(server.portal) { server.portal.data.getAsJsonObject("play") }.getAsJsonArray("statements").size())
    }

    @Test
    fun `a course whose view key the portal fails to give shows an error`() {
        // Requests pass through unchanged, but any response whose path ends with view_key is
        // rewritten to status 500.
        AndroidNetworking.initialize(context, OkHttpClientFactory.getOkHttpClient(context).newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request()).let { if (chain.request().url().encodedPath().endsWith("/view_key")) it.newBuilder().code(500).build() else it }
        }.build())
        val data = SpringViewData(3002, "p3002-induction", null, null, "${server.url}/view/3002", null, "Induction slides", ContentItemType.PRESENTATION, false)
        openActivity<SpringViewActivity>(SpringScreen(data))

        // The error appears as a dialog; Robolectric records the latest one shown.
        graph.app.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The normal client is put back after the error is seen.
        AndroidNetworking.initialize(context, OkHttpClientFactory.getOkHttpClient(context))
    }

    @Test
    fun `an expired page address is renewed, the player opening again for a new one`() {
        // A lifetime of 1 makes the page's token need prolonging soon after the page loads.
        server.portal.data.getAsJsonObject("content").addProperty("accessTokenTtl", 1)
        val data = LongreadViewData(4101, "l4101-height", null, null, "${server.url}/view/4101", null, "Working at height", false)
        val activity = openActivity<LongreadViewActivity>(LongreadScreen(data))
        graph.loadedPage(activity.findViewById(com.torleno.islearn.play.R.id.webView))

        // The portal forgets the token: prolonging it fails and the player starts again.
        server.portal.data.getAsJsonObject("content").getAsJsonObject("accessTokens").entrySet().clear()
        // The player finishes itself and starts its own activity again; the started intent is read
        // from the shadow of the finished activity.
        graph.app.idleUntil { activity.isFinishing }
        assertEquals(LongreadViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a SCORM package opens on the portal's view address, and leaving it sends its view statistics`() {
        val data = ScormViewData(4103, "s4103-forklift", null, null, "", null, "Forklift basics", false)
        val activity = openActivity<ScormViewActivity>(ScormScreen(data))
        val webView = activity.findViewById<WebView>(com.torleno.islearn.play.R.id.webView)

        // The SCORM player loads a URL rather than data with a base URL, so lastLoadedUrl is the
        // value to wait for.
        graph.app.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("${server.url}/view/4103", shadowOf(webView).lastLoadedUrl)

        js(webView, "exit")
        graph.app.idleUntil { server.status(4103) == "complete" }
        // The SCORM statistics entry is told apart from others by its kind.
        assertTrue(synchronized(server.portal) { server.portal.data.getAsJsonObject("content") }.getAsJsonArray("statistics").any { it.asJsonObject["kind"].asString == "scorm" })
    }

    @Test
    fun `a link launched from its info opens in the app at the address the portal gives it, and counts as viewed`() {
        // Content is synced before launch, so the info page for 4104 is built from synced content.
        graph.syncContent()
        graph.launch()
        graph.component.navigator.openScreen(CourseInfoScreen(4104, fromCatalog = false, fromPush = false, parentCourseId = -1, withLaunch = false))
        val launchButton = { (graph.app.shown() as? CourseInfoFragment)?.view?.findViewById<View>(CoreContentUiR.id.btnLaunch) }
        graph.app.idleUntil { launchButton()?.isShown == true }

        launchButton()!!.performClick()
        // peek rather than next, so the wait and the build below see the same intent without
        // removing it from the queue.
        val started = { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        graph.app.idleUntil { started()?.component?.className == UrlViewActivity::class.java.name }
        val webView = Robolectric.buildActivity(UrlViewActivity::class.java, started()).setup().get().findViewById<WebView>(R.id.webView)
        graph.app.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        // The loaded address is the one the portal gives the link, not a view path on the server.
        assertEquals("http://portal.example/handbook", shadowOf(webView).lastLoadedUrl)
        graph.app.idleUntil { server.status(4104) == "complete" }
    }
}

/**
 * The portal's JS connector, downloaded before a course opens, used by the players, and
 * cleared when the user changes.
 */
internal class ConnectorTest : AppTest() {
    private val server get() = graph.server
    private val context get() = graph.component.applicationContext

    @Test
    fun `the portal's connector is downloaded and kept, the players use it, and a user change clears it`() {
        // Set before sign-in, so the account's settings carry a connector version when the session
        // starts.
        server.portal.account.getAsJsonObject("features").getAsJsonObject("settings").addProperty("connectorVersion", 1)
        server.enrol(4101)
        graph.signIn()
        val component = IPlayComponent.get()

        // Refreshing downloads the connector and must return Success with Unit.
        assertEquals(ApiResult.Success(Unit), graph.run { component.refreshJSConnector() })

        val data = LongreadViewData(4101, "l4101-height", null, null, "${server.url}/view/4101", null, "Working at height", false)
        val activity = openActivity<LongreadViewActivity>(LongreadScreen(data))
        val (_, html) = graph.loadedPage(activity.findViewById(com.torleno.islearn.play.R.id.webView))
        // The page's HTML carries the downloaded connector's version line, 2, which differs from
        // the value set in the settings.
        assertTrue(html.contains("window.LearnAppConnector.version = 2;"))

        graph.run { component.connectorFileCleaner.clear() }
        // A fresh ConnectorFileManager finds nothing, so the clear removed the kept file itself,
        // not only an in-memory copy.
        assertEquals(null, graph.run { ConnectorFileManager(context, graph.component.analyticsLogger, CoroutineContextProvider.default()).get() })
    }
}
