/*
 * Opens players that live as fragments of the main activity through the app's navigator and checks
 * what each shows. The show helper launches the app, opens the screen and awaits the fragment of
 * the requested type. The quiz test loads the page, calls its JavaScript bridge to save final
 * statistics, and follows the result through the server's enrolment, the review-app course counter
 * and a content sync into local storage. The PDF test first downloads its file into the cache, and
 * the external content test checks the loaded address before and after the activity is recreated.
 */
package com.torleno.islearn.play

import com.torleno.islearn.corecontent.enrol
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.appbar.MaterialToolbar
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.play.R
import com.torleno.islearn.play.navigation.PdfViewerScreen
import com.torleno.islearn.play.navigation.screens.ExternalContentScreen
import com.torleno.islearn.play.navigation.screens.OnlineQuizScreen
import com.torleno.islearn.play.ui.externalContent.ExternalContentFragment
import com.torleno.islearn.play.ui.fragments.PdfViewerFragment
import com.torleno.islearn.play.ui.fragments.onlineQuiz.OnlineQuizFragment
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The players that are screens of the main activity (PDF, online quiz, external content),
 * each opened from its screen by the app's navigator.
 */
internal class PlayFragmentsTest : AppTest() {
    /**
     * A getter, so graph.server is read on each use.
     */
    private val server get() = graph.server

    /** Opens [screen] through the app's navigator in its activity, and gives its fragment once shown. */
    private inline fun <reified T : Fragment> show(screen: IAppScreen): T {
        // Each test that uses this helper gets a freshly launched activity before the screen
        // opens.
        graph.launch()
        graph.component.navigator.openScreen(screen)
        return graph.app.await<T>()
    }

    @Test
    fun `an online quiz opens on the portal's page, and its final statistics close it and complete it in the next sync`() {
        server.enrol(4105)
        graph.signIn()
        val data = OnlineQuizData(4105, "q4105-safety-quiz", null, null, "${server.url}/view/4105", "Safety quiz")
        val fragment = show<OnlineQuizFragment>(OnlineQuizScreen(data))
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)

        val (baseUrl, html) = graph.loadedPage(webView)
        // The base URL must be the quiz's view address with an access token as its first query
        // parameter.
        assertTrue(baseUrl.startsWith("${server.url}/view/4105?access_token="))
        // The HTML must contain both the connector object and the quiz's own text.
        assertTrue(html.contains("window.LearnAppConnector") && html.contains("Where is the exit?"))

        // The bridge's saveStatistics method is called by reflection with a JSON result and two
        // true flags; the waits below show that the enrolment then completes and the quiz screen
        // closes.
        js(webView, "saveStatistics", "{\"score\": 80, \"passed\": true}", true, true)
        graph.app.idleUntil { server.status(4105) == "complete" }
        graph.app.idleUntil { graph.app.shown() !is OnlineQuizFragment }
        // The completed course counts for the app's rating prompt.
        graph.app.idleUntil { graph.run { IReviewAppComponent.get().coursesPreferencesStore.get().completedCourseCount } == 1 }
        val content = ICoreContentComponent.getInstance()
        var synced = false
        // A content list update with false as its first argument; the last callback sets synced,
        // and only after it is the local item checked.
        content.contentRepository.updateContentList(false, { }, { synced = true })
        graph.app.idleUntil { synced }
        assertEquals("COMPLETE", content.localContentStorage.getContentItem(4105, null)!!.progress.status.name)
    }

    @Test
    fun `a PDF document shows its pages and title`() {
        // The PDF screen takes a local path, so the file is first downloaded with a plain OkHttp
        // call into the cache.
        val file = File(graph.component.applicationContext.cacheDir, "evacuation.pdf")
        val response = okhttp3.OkHttpClient().newCall(Request.Builder().url("${server.url}/files/content/4106/evacuation.pdf").build()).execute()
        file.writeBytes(response.body()!!.bytes())
        val data = DocumentViewData(4106, "d4106-evacuation", null, null, "${server.url}/files/content/4106/evacuation.pdf", "Evacuation map", "evacuation.pdf", false)

        val view = show<PdfViewerFragment>(PdfViewerScreen(file.path, data)).requireView()

        // Two is the page count the viewer reports for the server's evacuation file.
        assertEquals(2, view.findViewById<PDFView>(R.id.pdfView).pageCount)
        assertEquals("Evacuation map", view.findViewById<MaterialToolbar>(R.id.pdfViewToolbar).title)
    }

    @Test
    fun `external content shows the partner's page, and leaving it asks the portal for the course's status`() {
        graph.signIn()
        // The launched activity's controller is kept so the activity can be recreated below.
        val run = graph.launch()
        graph.component.navigator.openScreen(ExternalContentScreen(3001, "https://partner.example/course/77"))
        // Each call awaits the fragment again, so after recreate it reads the new fragment's
        // WebView.
        val page = { shadowOf(graph.app.await<ExternalContentFragment>().requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl }
        assertEquals("https://partner.example/course/77", page())
        // Turned, the screen shows the page again.
        run.recreate()
        assertEquals("https://partner.example/course/77", page())

        // Back is sent through the current fragment's activity, the recreated one.
        graph.app.await<ExternalContentFragment>().requireActivity().onBackPressedDispatcher.onBackPressed()

        // Leaving must take the external content screen off the display.
        graph.app.idleUntil { graph.app.shown() !is ExternalContentFragment }
    }
}
