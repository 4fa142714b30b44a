/*
 * Drives the comments screen against an in-memory ICommentsSource. Each test seeds comments and
 * replies in MemorySource, then open signs in, launches and opens the screen through the
 * navigator. The test acts through clicks or the screen's store and polls the main looper until
 * the visible rows or the source's lists show the change. shown flattens the laid-out rows into
 * "name: text" strings. The source changes its lists in place and answers Success, except that
 * getComments returns failure while it is set. loads lets open wait for the first load.
 */
package com.torleno.islearn.feature_comments_impl

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.BaseActionsDialog
import com.torleno.islearn.core_ui_kit.view.MessageInputView
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_comments_api.data.CommentsResult
import com.torleno.islearn.feature_comments_api.domain.model.Author
import com.torleno.islearn.feature_comments_api.domain.model.AuthorId
import com.torleno.islearn.feature_comments_api.domain.model.Comment
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.CommentSummary
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats
import com.torleno.islearn.feature_comments_api.domain.model.ReactionsData
import com.torleno.islearn.feature_comments_api.domain.model.Reply
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_comments_impl.databinding.ItemCommentBinding
import com.torleno.islearn.feature_comments_impl.presentation.Action
import com.torleno.islearn.feature_comments_impl.ui.RootCommentsFragment
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import com.torleno.islearn.utils.idleMainLooperUntil
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.app.LearnApplication
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment
import com.torleno.islearn.feature_terms_of_use.ui.complaint.ComplaintFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.threeten.bp.ZonedDateTime
import java.time.Duration

/**
 * The comments screen as the knowledge base and the news open it (LearnAppNavigator.openComments →
 * the component's CommentsOpener), through the app's graph (LearnApplication) with the portal's learner signed in,
 * over a comments source that holds its comments in memory as those features' sources hold them on the portal.
 */
@Config(qualifiers = "w400dp-h1600dp")
internal class CommentsTest : AppTest() {
    private val sam = Author(AuthorId("5b7f9c2e-supervisor"), "Sam", "Supervisor", "supervisor", null)
    private val lena = Author(AuthorId("8d1e0b4a-learner"), "Lena", "Learner", "learner", null)
    /**
     * Both authors go out with every list and thread, so each row can resolve its author's name.
     * Every comment or reply the screen adds is written as lena's.
     */
    private val source = MemorySource(listOf(sam, lena))
    /**
     * Set by open; any helper used before open throws.
     */
    private lateinit var screen: RootCommentsFragment

    @Test
    fun `comments show, a new one is added, edited and the user's own deleted through the source`() {
        source.comment("c1", sam, "Welcome to the course")
        open()
        assertEquals(listOf("Sam Supervisor: Welcome to the course"), shown())

        send("Thanks!")
        // addComment appends, so the new comment is the last row and the last in the source.
        awaitUntil { shown().size == 2 }
        assertEquals("Lena Learner: Thanks!", shown()[1])
        assertEquals("Thanks!", source.comments.last().commentSummary.text)

        menu(1, "Edit")
        // Edit fills the input with the comment's current text before the changed text is sent.
        awaitUntil { input().text == "Thanks!" }
        send("Thanks a lot!")
        awaitUntil { shown()[1] == "Lena Learner: Thanks a lot!" }
        assertEquals("Thanks a lot!", source.comments.last().commentSummary.text)

        menu(1, "Delete")
        awaitUntil { shown().size == 1 }
        // Only the user's own comment was deleted; the seeded one keeps its id.
        assertEquals(listOf("c1"), source.comments.map { it.id.id })
    }

    @Test
    fun `a thread opens with its replies, a reply goes to its thread and a reaction is added and taken back`() {
        // The summary's reply count of 1 matches the single reply seeded next.
        source.comment("c1", sam, "Who has finished module 2?", replies = 1)
        source.reply("r1", "c1", lena, "I have", to = "c1")
        open()
        item(0).openRepliesButton.performClick()
        awaitUntil { shown().size == 2 }
        // The thread replaces the list under a Replies title, with the root comment first and its
        // replies after it.
        assertEquals("Replies", screen.requireView().findViewById<Toolbar>(com.torleno.islearn.R.id.toolbar).title)
        assertEquals(listOf("Sam Supervisor: Who has finished module 2?", "Lena Learner: I have"), shown())

        item(0).replyAction.performClick()
        // Reply prefills the addressee's first name and a comma, so the sent text must begin with
        // it.
        awaitUntil { input().text == "Sam, " }
        send("Sam, me too")
        awaitUntil { shown().size == 3 }
        val reply = source.replies.last()
        // Replying to the root comment makes it both the target and the root, as addReply resolves
        // them.
        assertEquals(listOf("c1", "c1"), listOf(reply.replyToCommentId.id, reply.rootCommentId.id))

        item(1).likeAction.performClick()
        // The first like on the reply stores HEART. The second like takes it back to no vote.
        awaitUntil { source.reaction("r1") == EmojiType.HEART }
        awaitUntil { item(1).emojiTray.visibility == View.VISIBLE }
        item(1).likeAction.performClick()
        awaitUntil { source.reaction("r1") == null }

        screen.requireActivity().onBackPressedDispatcher.onBackPressed()
        // Back leaves the thread for the root list, which holds the one comment.
        awaitUntil { shown().size == 1 }
    }

    @Test
    fun `another's comment is complained about and its author's profile opened through the navigator`() {
        source.comment("c1", sam, "Spam spam spam")
        open()
        menu(0, "Report")
        val complaint = graph.app.await<ComplaintFragment>()
        // The complaint carries the comment's id and the source's contentId.
        assertEquals(ComplaintSource.Content.Comment(contentId = "c1", newsItemId = "news-7"), complaint.requireArguments().getSerializable("SOURCE"))
        // Back through the navigator returns to the comments before the next menu action.
        graph.component.navigator.back()
        graph.app.await<RootCommentsFragment>()
        menu(0, "Show profile")
        assertEquals("5b7f9c2e-supervisor", graph.app.await<PublicProfileFragment>().requireArguments().getString("ARG_ID"))
    }

    @Test
    fun `a load that fails offline shows the no-internet screen, and trying again shows the comments`() {
        source.comment("c1", sam, "Hello")
        // Only getComments checks failure, so the screen's first load fails while other calls
        // still succeed.
        source.failure = CommentsResult.Error.NO_INTERNET
        open()
        // The list screen is the comments screen's only child fragment.
        val list = screen.childFragmentManager.fragments.single().requireView()
        awaitUntil { list.findViewById<View>(UiKitR.id.emptyScreenView).visibility == View.VISIBLE }
        source.failure = null
        list.findViewById<View>(UiKitR.id.tryAgainButton).performClick()
        awaitUntil { shown() == listOf("Sam Supervisor: Hello") }
    }

    @Test
    fun `picking another reaction moves the user's vote and drops a type that no one has left`() {
        // The user has already voted CLAPS, with HEART at 3 and CLAPS at 1.
        source.comment("c1", sam, "Great news", reactions = ReactionsData(EmojiType.CLAPS, listOf(ReactionStats(EmojiType.HEART, 3), ReactionStats(EmojiType.CLAPS, 1))))
        open()
        // Sent straight to the store as an action, not through the emoji picker. Moving the vote
        // takes CLAPS from 1 to 0, which drops it, and HEART from 3 to 4, so the tray shows a
        // total of 4 over one type.
        screen.store.accept(Action.AddReaction(CommentId("c1"), EmojiType.HEART))
        awaitUntil { item(0).emojiTray.findViewById<TextView>(R.id.totalCount).text == "4" }
        awaitUntil { item(0).emojiTray.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        assertEquals(EmojiType.HEART, source.reaction("c1"))
        val tray = item(0).emojiTray.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, tray.adapter!!.itemCount)
    }

    /** Opens the comments of [source] as the news and the knowledge base do, through the app's navigator. */
    private fun open() {
        graph.signIn()
        graph.launch()
        graph.component.navigator.openComments(source)
        screen = graph.app.await()
        // Waits for at least one load that either failed on purpose or produced rows, so every
        // test starts from a settled screen.
        awaitUntil { source.loads > 0 && (source.failure != null || shown().isNotEmpty()) }
    }

    /**
     * single throws if the screen holds no child fragment or more than one.
     */
    private fun list(): RecyclerView = screen.childFragmentManager.fragments.single().requireView().findViewById(UiKitR.id.recyclerView)

    /**
     * Null for a row not laid out, so the !! throws for positions off screen.
     */
    private fun item(position: Int) = ItemCommentBinding.bind(list().findViewHolderForAdapterPosition(position)!!.itemView)

    /**
     * Only attached children, in layout order.
     */
    private fun shown(): List<String> = (0 until list().childCount).map {
        ItemCommentBinding.bind(list().getChildAt(it)).run { "${userName.text}: ${commentary.text}" }
    }

    private fun input() = screen.requireView().findViewById<MessageInputView>(UiKitR.id.messageInputView)

    private fun send(text: String) {
        input().text = text
        // Tapping send only once the store holds the text makes sure the send reads it.
        awaitUntil { screen.store.currentState.messageInputViewState.comment == text }
        input().findViewById<View>(UiKitR.id.buttonLayout).performClick()
    }

    /** Taps the comment at [position], then the action named [title] on the sheet that opens. */
    private fun menu(position: Int, title: String) {
        item(position).commentBackground.performClick()
        // The action sheet opens as a child dialog under this tag. The wait covers its view being
        // built, then its rows being laid out.
        awaitUntil { screen.childFragmentManager.findFragmentByTag("BaseActionsDialog")?.view != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("BaseActionsDialog")!!.requireView() as RecyclerView
        awaitUntil { sheet.childCount > 0 }
        (0 until sheet.childCount).map { sheet.getChildAt(it) }
            .first { it.findViewById<TextView>(UiKitR.id.actionName).text == title }.performClick()
        // Waits for the sheet and the overlay to be gone, so the next clicks reach the list.
        awaitUntil { screen.childFragmentManager.findFragmentByTag("BaseActionsDialog") == null && !screen.store.currentState.isOverlayVisible }
    }

    /**
     * Each poll idles the main looper in steps of 50 ms until done returns true.
     */
    private fun awaitUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), done = done)

    /** The comments of one news item as its feature's source keeps them. */
    private inner class MemorySource(private val authors: List<Author>) : ICommentsSource {
        override val contentId = ContentId("news-7")
        override val openMode = CommentsOpenMode.LIST
        // With no root or reply comment, the screen opens on the whole list.
        override val rootCommentId: CommentId? = null
        override val replyCommentId: CommentId? = null
        override val isReactionsEnabled = true
        val comments = mutableListOf<Comment>()
        val replies = mutableListOf<Reply>()
        var failure: CommentsResult.Error? = null
        var loads = 0
        // One counter for comments and replies, giving ids n1, n2 and so on across both.
        private var nextId = 1

        fun summary(author: Author, text: String, replies: Int = 0, reactions: ReactionsData = ReactionsData(null, emptyList())) =
            CommentSummary(author.id, text, false, false, replies, ZonedDateTime.now(), reactions)

        fun comment(id: String, author: Author, text: String, replies: Int = 0, reactions: ReactionsData = ReactionsData(null, emptyList())) {
            comments += Comment(CommentId(id), summary(author, text, replies, reactions))
        }

        // Searches comments, then replies. Returns the user's selected emoji, or null when they
        // have none; first throws for an unknown id.
        fun reaction(id: String) = (comments.map { it.id to it.commentSummary } + replies.map { it.id to it.commentSummary })
            .first { it.first.id == id }.second.reactionsData?.selectedEmojiType

        /** Moves the user's vote on [id] to [emoji], or takes it back, as the portal counts it. */
        private fun vote(id: CommentId, emoji: EmojiType?) {
            // Worked case: with CLAPS selected, stats HEART 3 and CLAPS 1, and emoji HEART, the
            // map becomes HEART 4 and CLAPS 0. The zero is then dropped, giving HEART 4 with HEART
            // selected.
            fun CommentSummary.voted(): CommentSummary {
                val counts = reactionsData?.reactionStats.orEmpty().associate { it.type to it.count }.toMutableMap()
                // getValue throws if the selected type has no stat, so a seeded vote must appear
                // in the stats.
                reactionsData?.selectedEmojiType?.let { counts[it] = counts.getValue(it) - 1 }
                emoji?.let { counts[it] = (counts[it] ?: 0) + 1 }
                return copy(reactionsData = ReactionsData(emoji, counts.filterValues { it > 0 }.map { ReactionStats(it.key, it.value) }))
            }
            comments.replaceAll { if (it.id == id) it.copy(commentSummary = it.commentSummary.voted()) else it }
            // A vote may target a reply as well as a comment, so both lists are rewritten.
            replies.replaceAll { if (it.id == id) it.copy(commentSummary = it.commentSummary.voted()) else it }
        }

        fun reply(id: String, root: String, author: Author, text: String, to: String) {
            replies += Reply(CommentId(id), CommentId(to), author.id, CommentId(root), summary(author, text))
        }

        override suspend fun getComments(): CommentsResult<CommentList> {
            // Counts failed loads too, so open can see that a failing load happened.
            loads++
            return failure ?: CommentsResult.Success(CommentList(comments.toList(), authors))
        }

        // A thread is every reply whose root is the given comment. It never fails and ignores
        // failure.
        override suspend fun getReplies(commentId: CommentId) =
            CommentsResult.Success(ReplyList(replies.filter { it.rootCommentId == commentId }, authors))

        override suspend fun addComment(text: String): CommentsResult<CommentId> {
            comment("n${nextId++}", lena, text)
            return CommentsResult.Success(comments.last().id)
        }

        override suspend fun addReply(commentId: CommentId, text: String): CommentsResult<CommentId> {
            // The target may be a comment or a reply; first throws if it is neither.
            val to = (comments.map { it.id } + replies.map { it.id }).first { it == commentId }
            // A reply to a reply keeps that reply's root. For example, replying to r1 (root c1)
            // stores to = r1 and root = c1.
            val root = replies.firstOrNull { it.id == to }?.rootCommentId ?: to
            reply("n${nextId++}", root.id, lena, text, to.id)
            return CommentsResult.Success(replies.last().id)
        }

        override suspend fun editComment(commentId: CommentId, text: String): CommentsResult<Unit> {
            // Only top-level comments are edited, and each edited one is marked isEdited.
            comments.replaceAll { if (it.id == commentId) it.copy(commentSummary = it.commentSummary.copy(text = text, isEdited = true)) else it }
            return CommentsResult.Success(Unit)
        }

        override suspend fun deleteComment(commentId: CommentId): CommentsResult<Unit> {
            // Removes the top-level comment only; replies whose root it was stay in replies.
            comments.removeAll { it.id == commentId }
            return CommentsResult.Success(Unit)
        }

        override suspend fun addReaction(commentId: CommentId, emoji: EmojiType): CommentsResult<Unit> {
            vote(commentId, emoji)
            return CommentsResult.Success(Unit)
        }

        override suspend fun deleteReaction(commentId: CommentId): CommentsResult<Unit> {
            vote(commentId, null)
            return CommentsResult.Success(Unit)
        }
    }
}
