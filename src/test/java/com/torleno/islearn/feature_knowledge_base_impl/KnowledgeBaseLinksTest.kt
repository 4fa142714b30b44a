/*
 * Tests call the knowledge base's link handler and its comments push handler straight from the
 * component, then follow the screens the app's navigator shows. They check titles, error stubs and
 * the back stack. link wraps handleContentLink with defaults for a material link with a back stack
 * and records its two error callbacks in errors. Waits poll shown, which is read again on each
 * access.
 */
package com.torleno.islearn.feature_knowledge_base_impl

import android.widget.TextView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.ui.RootCommentsFragment
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.ui.BaseErrorFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.article.ArticleFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.folder.BaseFolderFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.info.MaterialInfoFragment
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The portal's knowledge base links, their error screen, and comment pushes; through the app. */
@Config(qualifiers = "w400dp-h1600dp")
internal class KnowledgeBaseLinksTest : AppTest() {
    /**
     * Gets "no internet" or "server" from link's callbacks. It is never cleared, so an assertion
     * covers every link a test made.
     */
    private val errors = mutableListOf<String>()
    private val shown get() = graph.app.shown()

    init {
        graph.signInToKnowledgeBase()
    }

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    /**
     * Goes back through the activity's dispatcher, as the system back does.
     */
    private fun back() = graph.app.current!!.onBackPressedDispatcher.onBackPressed()

    /**
     * The null fourth argument is passed to handleContentLink as is.
     */
    private fun link(id: String, isSpace: Boolean = false, withBackUp: Boolean = true) = graph.run {
        IKnowledgeBaseComponent.get().knowledgeBaseLinkHandler
            .handleContentLink(id, isSpace, withBackUp, null, { errors += "no internet" }, { errors += "server" })
    }

    @Test
    fun `a link opens a material under its folders, a space at its root, and the error screen for what the user may not see or is gone`() {
        link("m111")
        await { shown is MaterialInfoFragment && shown!!.view<TextView>(R.id.title).text.toString() == "Vacation policy" }
        // Back goes up through the material's folders: the space's root, then HR policies.
        back()
        await { shown is BaseFolderFragment && shown!!.view<TextView>(R.id.title).text.toString() == "HR policies" }
        back()
        await { shown is BaseFolderFragment && shown!!.view<TextView>(R.id.title).text.toString() == "Onboarding" }

        // m201 exists, but the learner may not see it, so the error screen shows with its
        // no-access text.
        link("m201")
        await { shown is BaseErrorFragment }
        assertTrue(shown!!.view<StubScreenComponent>(R.id.stubScreen).allTexts().contains("You have no access to this material"))
        // The error screen's Back leads to a folder screen.
        shown!!.requireView().tapText("Back")
        await { shown is BaseFolderFragment }
        // An unknown id gives the same error screen with a not-found text.
        link("m999")
        await { shown is BaseErrorFragment && shown!!.view<StubScreenComponent>(R.id.stubScreen).allTexts().contains("Material not found") }

        // With isSpace, the id names a workspace, which opens at its root folder.
        link("w1", isSpace = true)
        await { shown is BaseFolderFragment && shown!!.view<TextView>(R.id.title).text.toString() == "Onboarding" }

        graph.offline = true
        link("m101")
        // Asserted right after link returns, without an await.
        assertEquals(listOf("no internet"), errors)
    }

    @Test
    fun `a comment push opens the knowledge base tab, the material's article and over it the thread of the reply`() {
        // Arguments are the material id, then the comment c1 and its reply c2.
        IKnowledgeBaseComponent.get().commentsPushHandler.handle("m101", "c1", "c2")
        await { (shown as? RootCommentsFragment)?.view != null }
        val thread = (shown as RootCommentsFragment).store
        await { thread.currentState.currentPage is CommentsState.Page.Replies }
        // The replies page is for c1, the comment replied to, not for the reply c2.
        assertEquals(CommentId("c1"), (thread.currentState.currentPage as CommentsState.Page.Replies).commentId)
        // Under it the material's article, and under that the main menu with the knowledge base.
        graph.component.navigator.back()
        await { shown is ArticleFragment }
        graph.component.navigator.back()
        await { shown is MainMenuFragment }
    }
}
