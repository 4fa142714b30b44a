package com.torleno.islearn.feature_knowledge_base_impl

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_comments_api.data.CommentsResult
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KbDownloadsScreen
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseArticleScreen
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseMaterialInfoScreen
import com.torleno.islearn.feature_knowledge_base_impl.ui.DownloadsFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.article.ArticleFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.info.MaterialInfoFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** PLAY-21, PLAY-22 and PLAY-23: a material's card, an article, and the downloads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class KnowledgeBaseMaterialTest {
    private val portal = KnowledgeBasePortal()
    private val learnerState get() = portal.data.getAsJsonObject("knowledgeBase").getAsJsonObject("users").getAsJsonObject("101")

    @After
    fun stop() = portal.stop()

    private fun ButtonComponent.tap() = (getChildAt(0) as ViewGroup).performClick()

    private fun text(id: Int) = portal.shown!!.view<TextView>(id).text.toString()

    @Test
    fun `a document opens downloaded, goes into the downloads, and takes the user's feedback and bookmark`() = with(portal) {
        initKnowledgeBase()
        open(KnowledgeBaseMaterialInfoScreen("m112"))
        await { shown is MaterialInfoFragment && text(R.id.title) == "Expense report form" }
        assertEquals("PDF · 28 KB", text(R.id.subtitle))

        // Opening downloads the file to be opened; the portal counts the view.
        shown!!.view<ButtonComponent>(R.id.openButton).tap()
        await { openedFiles.isNotEmpty() }
        assertEquals("%PDF-1.4 expense report form", openedFiles.single().readText())
        assertEquals("m112", learnerState.getAsJsonArray("recent").last().asJsonObject["id"].asString)

        // Only opened, it is not in the downloads until added to them.
        shown!!.view<ButtonComponent>(R.id.downloadButton).tap()
        open(KbDownloadsScreen)
        await { shown is DownloadsFragment && shown!!.view<RecyclerView>(R.id.recyclerView).shownTexts().contains("Expense report form") }
        activity.onBackPressedDispatcher.onBackPressed()

        await { shown is MaterialInfoFragment }
        shown!!.view<android.view.View>(R.id.positiveFeedbackButton).performClick()
        await { learnerState.getAsJsonObject("feedback")["m112"]?.asString == "POSITIVE" }
        shown!!.view<ButtonComponent>(R.id.bookmarkButton).tap()
        await { learnerState.getAsJsonArray("bookmarks").map { it.asString } == listOf("f120", "m112") }
    }

    @Test
    fun `an article opens with its page from the portal, its menu shows the material and its comments the portal's`() = with(portal) {
        initKnowledgeBase()
        open(KnowledgeBaseArticleScreen("m101"))
        val webView = { shown!!.view<WebView>(R.id.content) }
        await { shown is ArticleFragment && shadowOf(webView()).lastLoadDataWithBaseURL != null }
        val page = shadowOf(webView()).lastLoadDataWithBaseURL
        assertTrue(page.data, page.data.contains("Welcome to the company.") && page.data.contains("KnowledgeBaseArticleConnector"))
        assertEquals("${app.server.url}/kb/articles/m101", page.baseUrl)

        // The page's menu opens the material's card, with its comments.
        val app = shadowOf(webView()).getJavascriptInterface("kbArticleApp")
        app.javaClass.getMethod("onOpenMenu").invoke(app)
        await { shown is MaterialInfoFragment && text(R.id.title) == "Welcome aboard" }
        shown!!.view<ButtonComponent>(R.id.openCommentsButton).tap()
        await { opened.lastOrNull() is ICommentsSource }
        val comments = opened.last() as ICommentsSource
        assertEquals(CommentsOpenMode.LIST, comments.openMode)
        val list = runBlocking { comments.getComments() } as CommentsResult.Success
        assertEquals(listOf("Glad you are here!"), list.data.comments.map { it.commentSummary.text })
        runBlocking { comments.addComment("Thank you!") }
        val again = runBlocking { comments.getComments() } as CommentsResult.Success
        assertEquals(listOf("Glad you are here!", "Thank you!"), again.data.comments.map { it.commentSummary.text })
    }
}
