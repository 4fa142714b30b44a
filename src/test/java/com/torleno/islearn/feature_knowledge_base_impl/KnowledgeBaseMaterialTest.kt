/*
 * Tests open a material's info screen and an article through the navigator, tap their controls,
 * and check both the UI and the fake portal's JSON for user "101". knowledgeBase looks up the
 * portal's knowledge base object under the portal's lock, and learnerState derives from it, so
 * each assertion reads current server data. ButtonComponent.tap clicks a design system button's
 * first child, where its click is taken. The steps within a test depend on each other: the
 * document is opened before its download and feedback, and the article's menu opens the card whose
 * comments are then posted to.
 */
package com.torleno.islearn.feature_knowledge_base_impl

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.app.PortalDownloads
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent
import com.torleno.islearn.core_ui_kit.view.MessageInputView
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.ui.RootCommentsFragment
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KbDownloadsScreen
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseArticleScreen
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseMaterialInfoScreen
import com.torleno.islearn.feature_knowledge_base_impl.ui.DownloadsFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.article.ArticleFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.info.MaterialInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A material's card, an article, and the downloads; through the app. */
@Config(qualifiers = "w400dp-h1600dp", shadows = [PortalDownloads::class])
internal class KnowledgeBaseMaterialTest : AppTest() {
    private val shown get() = graph.app.shown()
    /**
     * Only the lookup runs under the lock on graph.server.portal; the returned object is read
     * after the lock is released.
     */
    private val knowledgeBase get() = synchronized(graph.server.portal) { graph.server.portal.data.getAsJsonObject("knowledgeBase") }
    /**
     * The portal's per-user state, kept under key "101".
     */
    private val learnerState get() = knowledgeBase.getAsJsonObject("users").getAsJsonObject("101")

    init {
        graph.signInToKnowledgeBase()
    }

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    private fun open(screen: com.torleno.islearn.core_navigation.IAppScreen) = graph.component.navigator.openScreen(screen)

    /**
     * Clicks the first child, cast to ViewGroup; the cast throws if that child is not one.
     */
    private fun ButtonComponent.tap() = (getChildAt(0) as ViewGroup).performClick()

    /**
     * !! throws while no screen is shown.
     */
    private fun text(id: Int) = shown!!.view<TextView>(id).text.toString()

    @Test
    fun `a document opens downloaded, goes into the downloads, and takes the user's feedback and bookmark`() {
        open(KnowledgeBaseMaterialInfoScreen("m112"))
        await { shown is MaterialInfoFragment && text(R.id.title) == "Expense report form" }
        // 28 B is the file's size: "%PDF-1.4 expense report form" is 8 + 8 + 7 + 5 = 28 bytes.
        assertEquals("PDF · 28 B", text(R.id.subtitle))

        // Opening downloads the file (the app's download manager, through the device's) and hands it to the device's
        // viewer; the portal counts the view.
        shown!!.view<ButtonComponent>(R.id.openButton).tap()
        await { graph.app.openedFile() != null }
        assertEquals("%PDF-1.4 expense report form", graph.app.openedFile()!!.readText())
        // The opened document becomes the last entry in the portal's recent list.
        assertEquals("m112", learnerState.getAsJsonArray("recent").last().asJsonObject["id"].asString)

        // Only opened, it is not in the downloads until added to them.
        shown!!.view<ButtonComponent>(R.id.downloadButton).tap()
        open(KbDownloadsScreen)
        await { shown is DownloadsFragment && shown!!.view<RecyclerView>(R.id.recyclerView).shownTexts().contains("Expense report form") }
        graph.app.current!!.onBackPressedDispatcher.onBackPressed()

        await { shown is MaterialInfoFragment }
        shown!!.view<View>(R.id.positiveFeedbackButton).performClick()
        // Feedback is stored per material id as "POSITIVE".
        await { learnerState.getAsJsonObject("feedback")["m112"]?.asString == "POSITIVE" }
        shown!!.view<ButtonComponent>(R.id.bookmarkButton).tap()
        // The bookmark is appended after the existing "f120".
        await { learnerState.getAsJsonArray("bookmarks").map { it.asString } == listOf("f120", "m112") }
    }

    @Test
    fun `an article opens with its page from the portal, its menu shows the material and its comments the portal's`() {
        open(KnowledgeBaseArticleScreen("m101"))
        val webView = { shown!!.view<WebView>(R.id.content) }
        // Waits until loadDataWithBaseURL has been called on the web view, as its shadow records.
        await { shown is ArticleFragment && shadowOf(webView()).lastLoadDataWithBaseURL != null }
        val page = shadowOf(webView()).lastLoadDataWithBaseURL
        // page.data doubles as the failure message, so a failed check prints the page.
        assertTrue(page.data, page.data.contains("Welcome to the company.") && page.data.contains("KnowledgeBaseArticleConnector"))
        assertEquals("${graph.server.url}/kb/articles/m101", page.baseUrl)

        // The page's menu and comments controls call the app's interface; its menu opens the material's card, with its
        // comments: the app's comments screen.
        val calls = Regex("onclick=\"kbArticleApp\\.(\\w+)\\(").findAll(page.data).map { it.groupValues[1] }.toList()
        assertEquals(listOf("onOpenMenu", "openComments"), calls)
        val app = shadowOf(webView()).getJavascriptInterface("kbArticleApp")
        // Calls the first method, onOpenMenu, on the JavaScript interface object by reflection
        // with no arguments, as the page's click would.
        app.javaClass.getMethod(calls[0]).invoke(app)
        await { shown is MaterialInfoFragment && text(R.id.title) == "Welcome aboard" }
        shown!!.view<ButtonComponent>(R.id.openCommentsButton).tap()
        val comments = graph.app.await<RootCommentsFragment>()
        // The comments list is in the screen's only child fragment; the result is null while there
        // is none or more than one.
        val list = { comments.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<RecyclerView>(UiKitR.id.recyclerView) }
        await { list()?.shownTexts()?.contains("Glad you are here!") == true }
        assertEquals(CommentsState.Page.Comments, comments.store.currentState.currentPage)

        val input = comments.requireView().findViewById<MessageInputView>(UiKitR.id.messageInputView)
        input.text = "Thank you!"
        // Sending waits until the store holds the typed text, so the send button posts it.
        await { comments.store.currentState.messageInputViewState.comment == "Thank you!" }
        input.findViewById<View>(UiKitR.id.buttonLayout).performClick()
        await { list()!!.shownTexts().contains("Thank you!") }
        // The server keeps comments in posting order, the new one last.
        assertEquals(listOf("Glad you are here!", "Thank you!"), knowledgeBase.getAsJsonArray("comments").map { it.asJsonObject["text"].asString })
    }
}
