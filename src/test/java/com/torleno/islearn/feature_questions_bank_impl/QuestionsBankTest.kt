/*
 * Checks that the questions bank screen loads the server's page of the bank into its WebView,
 * gives its toolbar a title and shows a back arrow. The test signs in, launches the app, opens the
 * screen and waits for the WebView to load a URL. It then reads that URL over HTTP, adds a
 * question to the server's content and reads it again. The second read passes only if the page is
 * built from the content as it stands at the time of the request.
 */
package com.torleno.islearn.feature_questions_bank_impl

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.feature_questions_bank_impl.ui.QuestionsBankFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The questions bank opens the portal's page of the bank, which lists its questions as they stand. */
internal class QuestionsBankTest : AppTest() {
    @Test
    fun `the questions bank shows the portal's page of the bank's questions, with a back arrow when opened as a screen`() {
        graph.signIn()
        graph.launch()
        graph.component.navigator.openQuestionsBank()
        // These are lambdas and not values because the fragment and its view may not exist yet, so
        // each call inside idleUntil repeats the lookup.
        val fragment = { graph.app.shown() as? QuestionsBankFragment }
        val webView = { fragment()?.view?.findViewById<WebView>(R.id.webView) }
        // This waits only until the WebView has been asked to load a URL. The shadow records that
        // call without fetching the page, which is why the page is read directly below.
        graph.app.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        val url = shadowOf(webView()!!).lastLoadedUrl
        assertEquals("${graph.server.url}/questions-bank/101", url)
        assertEquals("Questions bank", fragment()!!.requireView().findViewById<Toolbar>(R.id.toolbar).title.toString())
        // The page is read straight from the server, so the check does not depend on the WebView
        // loading it.
        val page = URL(url).readText()
        assertTrue(page, page.contains("Where is the nearest fire exit?"))
        // A question added on the portal is on the page the next time it opens.
        graph.server.content.getAsJsonArray("questionsBank").add(JsonObject().apply {
            addProperty("id", 3); addProperty("category", "Fire safety")
            addProperty("question", "Who leads the evacuation?"); addProperty("answer", "The floor warden.")
        })
        // The same URL is read again with no reload of the screen, so the new question must come
        // from the server's current content.
        assertTrue(URL(url).readText().contains("Who leads the evacuation?"))

        assertTrue(fragment()!!.requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon != null)
    }
}
