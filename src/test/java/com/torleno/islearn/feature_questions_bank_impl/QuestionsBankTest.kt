package com.torleno.islearn.feature_questions_bank_impl

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_questions_bank_impl.di.IQuestionsBankDependencies
import com.torleno.islearn.feature_questions_bank_impl.di.QuestionsBankDiCompanion
import com.torleno.islearn.feature_questions_bank_impl.navigation.QuestionsBankScreen
import com.torleno.islearn.feature_questions_bank_impl.ui.QuestionsBankFragment
import com.torleno.islearn.utils.idleMainLooperUntil
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** CONTENT-17: the questions bank opens the portal's page of the bank, which lists its questions as they stand. */
@RunWith(RobolectricTestRunner::class)
class QuestionsBankTest {
    private val app = ContentPortal()

    @After
    fun stop() = app.stop()

    @Test
    fun `the questions bank shows the portal's page of the bank's questions, with a back arrow when opened as a screen`() {
        QuestionsBankDiCompanion.init(object : IQuestionsBankDependencies {
            override val applicationContext = app.context
            override val requestWrapper = RequestWrapper(app.networkState, app.logger, app.userRepository, app.io)
            override val webviewInitializer = object : IWebviewInitializer {
                override fun init(webview: WebView, client: WebViewClient?, needClearCookie: Boolean, initializer: (WebView) -> Unit) {
                    webview.settings.javaScriptEnabled = true
                    initializer(webview)
                }
            }
        })
        ICoreNavigationComponent.init()
        val activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        activity.navigator.openAsRoot(QuestionsBankScreen())
        val fragment = { activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer) as? QuestionsBankFragment }
        val webView = { fragment()?.view?.findViewById<WebView>(R.id.webView) }
        idleMainLooperUntil(Duration.ofMillis(50)) { webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        val url = shadowOf(webView()!!).lastLoadedUrl
        assertEquals("${app.server.url}/questions-bank/101", url)
        assertEquals("Questions bank", fragment()!!.requireView().findViewById<Toolbar>(R.id.toolbar).title.toString())
        val page = URL(url).readText()
        assertTrue(page, page.contains("Where is the nearest fire exit?"))
        // A question added on the portal is on the page the next time it opens.
        app.content.getAsJsonArray("questionsBank").add(JsonObject().apply {
            addProperty("id", 3); addProperty("category", "Fire safety")
            addProperty("question", "Who leads the evacuation?"); addProperty("answer", "The floor warden.")
        })
        assertTrue(URL(url).readText().contains("Who leads the evacuation?"))

        assertTrue(fragment()!!.requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon != null)
    }
}
