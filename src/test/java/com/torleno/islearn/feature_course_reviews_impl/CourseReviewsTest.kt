/*
 * Drives the course reviews feature end to end under Robolectric. Each test opens the reviews
 * fragment from the feature's adapter provider on a navigator screen, acts on its views, and waits
 * through the app's idle loop. It then checks both what the lists show and what the portal's JSON
 * now holds. Rows are found by the texts they show rather than by their position. Reads and writes
 * of the portal's review array are made under a lock on the portal object, so the assertions see a
 * consistent state.
 */
package com.torleno.islearn.feature_course_reviews_impl

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_ui_kit.view.MessageInputView
import com.torleno.islearn.feature_course_reviews_api.CourseReviewState
import com.torleno.islearn.feature_course_reviews_api.IRatingRepository
import com.torleno.islearn.feature_course_reviews_impl.di.ICourseReviewsComponent
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsCommentsFragment
import com.torleno.islearn.feature_course_reviews_impl.ui.ReviewsRootFragment
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment
import com.torleno.islearn.feature_terms_of_use.ui.complaint.ComplaintFragment
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The reviews of the stand-in portal's "Workplace safety" path (1001), as its info screen opens
 * them for the learner, through the app's graph: Sam rated it 5 (Mark commented, Sam answered), Mark 4.
 */
@Config(qualifiers = "w411dp-h2000dp")
internal class CourseReviewsTest : AppTest() {
    /**
     * JUnit builds a fresh instance for each test, so this runs before every test body. The
     * feature flag has to be set before signIn and launch, so that the account the app reads
     * already carries it.
     */
    init {
        graph.server.portal.account.getAsJsonObject("features").addProperty("isCourseReviewsEnabled", true)
        graph.signIn()
        graph.launch()
    }
    /**
     * A getter, so each access reaches the component as it is built for the current launch rather
     * than one captured at construction.
     */
    private val component get() = ICourseReviewsComponent.get()

    /**
     * Advances the app until done returns true. Every wait below polls a view or portal condition
     * instead of sleeping for a fixed time.
     */
    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    /** The reviews fragment as the info screen holds it, on a screen of the app's navigator. */
    private fun open(courseId: Long, rating: Int? = null, reviewId: String? = null, commentId: String? = null) =
        graph.component.navigator.openScreen(object : IAppFragmentScreen {
            // The fragment is built only when the navigator shows the screen. With all ids null it
            // opens the plain list; a rating opens the editor; a review id plus a comment id opens
            // that comment's thread.
            override val fragmentFactory: () -> Fragment = { component.adapterProvider.getReviewsFragment(courseId, rating, reviewId, commentId) }
        })

    /**
     * Null while any other screen is shown, which the waits rely on, for example waiting for root
     * == null after navigating back.
     */
    private val root get() = graph.app.shown() as? ReviewsRootFragment
    /**
     * The comments pane is the root's child fragment tagged comments. Both lookups use as? casts,
     * so an absent pane yields null instead of throwing.
     */
    private val comments get() = root?.childFragmentManager?.findFragmentByTag("comments") as? ReviewsCommentsFragment
    /**
     * Copies the review objects into a list while holding the portal lock, so an assertion works
     * on a snapshot rather than on the live array.
     */
    private val portalReviews get() = synchronized(graph.server.portal) { portalReviewsArray().map { it.asJsonObject } }

    /** The row of [list] that shows [text]. */
    private fun RecyclerView.row(text: String): View? = (0 until childCount).map(::getChildAt)
        .find { row -> row.texts().contains(text) }

    /**
     * Collects every TextView's text depth-first. Unlike the events tests' texts, hidden views are
     * included here.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The root and the comments pane use the same recyclerView id, so each list is looked up
     * inside its own fragment's view.
     */
    private val list get() = root?.view?.findViewById<RecyclerView>(R.id.recyclerView)
    private val commentsList get() = comments?.view?.findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * Takes the first visible row of the reviews list that holds a contentRating view and returns
     * its text. For example, after a 4 joins the existing 5 and 4, the average is (5+4+4)/3 =
     * 4.33, which shows as 4.3.
     */
    private fun header() = list?.let { l -> (0 until l.childCount).map(l::getChildAt) }?.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.contentRating) }?.text?.toString()

    @Test
    fun `the stars of a course open its reviews at the editor, and the sent review joins them and moves the average`() {
        // Passing a rating opens the reviews straight at the editor, so the wait below looks for
        // its textReview field.
        open(1001, rating = 4)
        await { root?.view?.findViewById<EditText>(R.id.textReview) != null }
        root!!.requireView().findViewById<EditText>(R.id.textReview).setText("Good examples")
        // The send action sits on the toolbar inside contentGroup, the editor's own bar, so it is
        // reached through that group rather than the screen's toolbar.
        val editor = root!!.requireView().findViewById<View>(R.id.contentGroup).findViewById<Toolbar>(R.id.toolbar)
        editor.menu.performIdentifierAction(R.id.action_send, 0)

        // Both conditions must hold: the editor has closed and the new row is listed. Only then
        // has the send's round trip to the portal finished.
        await { root?.view?.findViewById<EditText>(R.id.textReview) == null && list?.row("Good examples") != null }
        // User 101 is the signed-in learner, and exactly one review by them, rated 4 with the
        // typed text, must be stored.
        assertEquals(listOf(4 to "Good examples"), portalReviews.filter { it["userId"].asLong == 101L }.map { it["rating"].asInt to it["text"].asString })
        assertEquals("4.3", header())
        // The new row carries the learner's display name next to the text.
        assertEquals(true, list!!.row("Good examples")!!.texts().contains("Lena Learner"))

        // The info screen's stars now show the learner's rating, and the catalog the new average.
        assertEquals(CourseReviewState.AlreadyRated(4), graph.run { component.courseRatingStateStorage.getRatingState(1001).first() })
        // Three courses are asked for but only two come back, so a course without ratings is left
        // out of the result rather than reported as zero.
        assertEquals(
            listOf(IRatingRepository.CoursesRating(1001, 4.3f), IRatingRepository.CoursesRating(1002, 5f)),
            graph.run { component.ratingRepository.getAverageRating(listOf(1001, 1002, 1003)) }
        )
    }

    @Test
    fun `a review's comments open under it, the curator's marked, and an answer to a comment is added to them`() {
        // Storing the course's curator before opening is what the curator mark checked below
        // depends on.
        component.courseCuratorStorage.setCurator(1001, CourseConversation("5b7f9c2e-supervisor", "Sam Supervisor", null, 1001, "Workplace safety"))
        open(1001)
        await { list?.row("Clear and practical") != null }
        // The replies button of a review row opens that review's comments in the child pane.
        list!!.row("Clear and practical")!!.findViewById<View>(R.id.openRepliesButton).performClick()
        await { commentsList?.row("Thanks, Mark") != null }
        assertEquals(true, commentsList!!.row("Agreed, the quiz helps")!!.texts().contains("Mark Mover"))
        // The curator mark is the end drawable of the userName view. compoundDrawablesRelative is
        // ordered start, top, end, bottom, so a non-null entry at index 2 means the comment is
        // marked.
        val curatorMark = { text: String -> commentsList!!.row(text)!!.findViewById<TextView>(R.id.userName).compoundDrawablesRelative[2] != null }
        assertEquals(listOf(false, true), listOf(curatorMark("Agreed, the quiz helps"), curatorMark("Thanks, Mark")))

        // Replying to a comment prefills the input with the author's name and a comma. The wait
        // checks for that before the text is replaced.
        commentsList!!.row("Agreed, the quiz helps")!!.findViewById<View>(R.id.replyAction).performClick()
        val input = comments!!.requireView().findViewById<MessageInputView>(R.id.messageInputView)
        await { input.text == "Mark, " }
        input.text = "Mark, see chapter two"
        // The send control is the buttonLayout inside the MessageInputView, identified by the UI
        // kit's id.
        input.findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.buttonLayout).performClick()

        await { commentsList?.row("Mark, see chapter two") != null }
        // The answer is appended last to the review's comments array on the portal.
        val added = portalReviews.single { it["id"].asString == "rv-1001-sam" }.getAsJsonArray("comments").map { it.asJsonObject }.last()
        // The stored comment's author is the learner, and replyTo holds the id of the answered
        // comment, cm-1.
        assertEquals(listOf(101L, "cm-1", "Mark, see chapter two"), listOf(added["authorUserId"].asLong, added["replyTo"].asString, added["text"].asString))
        assertEquals(true, commentsList!!.row("Mark, see chapter two")!!.texts().contains("Mark"))
    }

    @Test
    fun `opened at a comment (from a push), the reviews show its review's comments with the comment selected`() {
        // Opening with both a review id and a comment id goes straight to that review's comments,
        // without any tap.
        open(1001, reviewId = "rv-1001-sam", commentId = "cm-2")
        await { commentsList?.row("Thanks, Mark") != null }
        // Selection is a state value, so it is read from the root store's current state rather
        // than from views. Only the targeted comment gets BACKGROUND.
        val selection = root!!.store.currentState.commentsState!!.items.associate { it.text to it.selectionType.name }
        assertEquals(mapOf("Agreed, the quiz helps" to "NONE", "Thanks, Mark" to "BACKGROUND"), selection)
    }

    /**
     * The menu opens on a long press of the row's commentBackground view, not of the row itself.
     */
    private fun longPress(row: View) = row.findViewById<View>(R.id.commentBackground).performLongClick()

    /** The texts of the open menu's items. */
    private fun menu(): List<String> = root!!.requireView().findViewById<RecyclerView>(R.id.menuBottomSheet)
        .let { l -> (0 until l.childCount).map { (l.getChildAt(it) as TextView).text.toString() } }

    /**
     * If no menu item has the given text, first throws NoSuchElementException, which fails the
     * test at the choice.
     */
    private fun choose(item: String) = root!!.requireView().findViewById<RecyclerView>(R.id.menuBottomSheet)
        .let { l -> (0 until l.childCount).map(l::getChildAt).first { (it as TextView).text == item }.performClick() }

    @Test
    fun `the learner's own review is edited and deleted from its menu`() {
        // The learner's own review is added to the portal before opening, under the lock, so the
        // first load already returns it. It carries every field the list reads, including an empty
        // comments array.
        synchronized(graph.server.portal) {
            portalReviewsArray().add(JsonObject().apply {
                addProperty("id", "rv-1001-lena"); addProperty("courseId", 1001); addProperty("userId", 101); addProperty("rating", 2)
                addProperty("text", "Hard to follow"); addProperty("date", "2030-01-01T10:00:00+0000"); addProperty("edited", false)
                add("comments", com.google.gson.JsonArray())
            })
        }
        open(1001)
        await { list?.row("Hard to follow") != null }
        longPress(list!!.row("Hard to follow")!!)
        await { menu().isNotEmpty() }
        // A review by the learner offers Edit and Delete, while another user's review offers Show
        // profile and Report.
        assertEquals(listOf("Reply", "Edit", "Delete"), menu())
        choose("Edit")
        // Edit reopens the editor filled with the review's existing text.
        await { root?.view?.findViewById<EditText>(R.id.textReview)?.text?.toString() == "Hard to follow" }
        root!!.requireView().findViewById<EditText>(R.id.textReview).setText("Clearer the second time")
        root!!.requireView().findViewById<View>(R.id.contentGroup).findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_send, 0)
        await { list?.row("Clearer the second time") != null }
        // After the edit, the portal holds the new text and has its edited field set; the field is
        // compared in its string form.
        assertEquals(listOf("Clearer the second time", "true"), portalReviews.single { it["userId"].asLong == 101L }.let { listOf(it["text"].asString, it["edited"].asString) })

        longPress(list!!.row("Clearer the second time")!!)
        await { menu().isNotEmpty() }
        choose("Delete")
        // Delete first asks for confirmation in an AlertDialog. Its positive button carries out
        // the deletion.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        await { list?.row("Clearer the second time") == null }
        assertEquals(emptyList<JsonObject>(), portalReviews.filter { it["userId"].asLong == 101L })
        // With the learner's review gone, the course's rating state returns to Available.
        assertEquals(CourseReviewState.Available, graph.run { component.courseRatingStateStorage.getRatingState(1001).first() })
    }

    @Test
    fun `a review left unsent is kept as the learner's draft`() {
        // The text is typed and back is pressed without sending, so the portal must receive no
        // review.
        open(1001, rating = 3)
        await { root?.view?.findViewById<EditText>(R.id.textReview) != null }
        root!!.requireView().findViewById<EditText>(R.id.textReview).setText("Half done")
        graph.app.current!!.onBackPressedDispatcher.onBackPressed()
        await { root?.view?.findViewById<EditText>(R.id.textReview) == null }
        assertEquals(emptyList<JsonObject>(), portalReviews.filter { it["userId"].asLong == 101L })

        // The course's screen is left, and its stars are pressed again.
        graph.component.navigator.back()
        // Waits until the reviews screen is gone entirely. The next open then builds a new
        // fragment, so the text can only come from the kept draft.
        await { root == null }
        // A different rating is passed this time, yet the draft text is still restored.
        open(1001, rating = 5)
        await { root?.view?.findViewById<EditText>(R.id.textReview)?.text?.toString() == "Half done" }
    }

    @Test
    fun `another's review is reported and its author's profile opened from its menu, and offline a course's reviews show the error`() {
        open(1001)
        await { list?.row("A bit long") != null }
        longPress(list!!.row("A bit long")!!)
        await { menu().isNotEmpty() }
        // Another user's review offers Show profile and Report instead of the editing items.
        assertEquals(listOf("Reply", "Show profile", "Report"), menu())
        choose("Report")
        // Report opens the complaint screen, passing the review's id as its SOURCE argument.
        assertEquals(ComplaintSource.Content.Review("rv-1001-mark"), graph.app.await<ComplaintFragment>().requireArguments().getSerializable("SOURCE"))
        graph.component.navigator.back()
        // After going back, the row is waited for again, so the long press targets the row now
        // shown.
        await { list?.row("A bit long") != null }
        longPress(list!!.row("A bit long")!!)
        await { menu().isNotEmpty() }
        choose("Show profile")
        // Show profile opens the public profile with the review author's user id as ARG_ID.
        assertEquals("b27c5e19-mark", graph.app.await<PublicProfileFragment>().requireArguments().getString("ARG_ID"))

        // With the connection cut, a course not loaded before shows the UI kit's error view and
        // its message instead of a list.
        graph.offline = true
        open(1002)
        await { root?.view?.findViewById<TextView>(com.torleno.islearn.core_ui_kit.R.id.errorText)?.isShown == true }
        assertEquals("No internet connection", root!!.requireView().findViewById<TextView>(com.torleno.islearn.core_ui_kit.R.id.errorText).text.toString())
    }

    /**
     * Returns the live reviews array in the portal's data. Callers hold the portal lock around any
     * use of it.
     */
    private fun portalReviewsArray() = graph.server.portal.data.getAsJsonObject("courseReviews").getAsJsonArray("reviews")
}
