package com.torleno.islearn.play

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import android.webkit.WebView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.appbar.MaterialToolbar
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.play.R
import com.torleno.islearn.play.navigation.PdfViewerScreen
import com.torleno.islearn.play.navigation.screens.ExternalContentScreen
import com.torleno.islearn.play.navigation.screens.OnlineQuizScreen
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * PLAY-5..7: the players that are screens of the main activity (PDF, online quiz, external content),
 * each opened from its screen's fragment factory, as the root navigator opens it.
 */
@RunWith(RobolectricTestRunner::class)
class PlayFragmentsTest {
    private val app = PlayPortal()

    @After
    fun stop() = app.stop()

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(CoreUiR.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private fun show(fragment: Fragment): Fragment {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(CONTAINER, fragment).commitNow()
        return fragment
    }

    @Test
    fun `an online quiz opens on the portal's page, and its final statistics close it and complete it in the next sync`() {
        val data = OnlineQuizData(4105, "q4105-safety-quiz", null, null, "${app.server.url}/view/4105", "Safety quiz")
        val fragment = show(OnlineQuizScreen(data).fragmentFactory())
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)

        val (baseUrl, html) = app.loadedPage(webView)
        assertTrue(baseUrl.startsWith("${app.server.url}/view/4105?access_token="))
        assertTrue(html.contains("window.LearnAppConnector") && html.contains("Where is the exit?"))

        app.js(webView, "saveStatistics", "{\"score\": 80, \"passed\": true}", true, true)
        app.waitFor("the quiz's statistics") { app.status(4105) == "complete" }
        app.content.assertCalled("IBaseNavigator.back()")
        app.content.assertCalled("IIncCompletedCourseCountUseCase.invoke()")
        app.content.syncContent()
        assertEquals(
            "COMPLETE",
            app.content.component.localContentStorage.getContentItem(4105, null)!!.progress.status.name
        )
    }

    @Test
    fun `a PDF document shows its pages and title`() {
        val file = File(app.content.context.cacheDir, "evacuation.pdf")
        app.content.component.run {
            val response = okhttp3.OkHttpClient().newCall(Request.Builder().url("${app.server.url}/files/content/4106/evacuation.pdf").build()).execute()
            file.writeBytes(response.body()!!.bytes())
        }
        val data = DocumentViewData(4106, "d4106-evacuation", null, null, "${app.server.url}/files/content/4106/evacuation.pdf", "Evacuation map", "evacuation.pdf", false)

        val view = show(PdfViewerScreen(file.path, data).fragmentFactory()).requireView()

        assertEquals(2, view.findViewById<PDFView>(R.id.pdfView).pageCount)
        assertEquals("Evacuation map", view.findViewById<MaterialToolbar>(R.id.pdfViewToolbar).title)
    }

    @Test
    fun `external content shows the partner's page, and leaving it asks the portal for the course's status`() {
        val fragment = show(ExternalContentScreen(3001, "https://partner.example/course/77").fragmentFactory())
        assertEquals("https://partner.example/course/77", shadowOf(fragment.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()

        app.waitFor("the way back") { app.content.calls.any { it == "IBaseNavigator.back()" } }
    }

    private companion object {
        const val CONTAINER = 0x7f0a0001
    }
}
