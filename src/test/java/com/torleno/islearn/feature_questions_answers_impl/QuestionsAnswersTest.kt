/*
 * Drives the learning path's questions tab through the app graph and checks the result against the
 * portal's people.questionsAnswers JSON. init enables the feature, signs in, launches the app and
 * waits for the content list. openTab then opens the tab for content 1001 through the fragment
 * provider. rows and row scroll the RecyclerView to read each row's text, and pick hands a file
 * back as the media picker's result. The tests check what the portal holds after an answer or a
 * question is sent, the error for an oversized file, the kept list after an offline refresh, and
 * entries that share a date.
 */
package com.torleno.islearn.feature_questions_answers_impl

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import com.torleno.islearn.feature_media_picker_impl.ui.MediaPickerFragment
import com.torleno.islearn.feature_questions_answers_impl.di.IQuestionsAnswersComponent
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.ModulePickerFragment
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorFragment
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorRootFragment
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The questions tab of the learning path, an answer and a question asked, both with an attachment; through the app's graph. */
internal class QuestionsAnswersTest : AppTest() {
    private val app = graph.app
    /**
     * A getter, so each read goes back to the portal's data. Changes made to the returned object
     * edit the portal JSON directly.
     */
    private val qa: JsonObject get() = graph.server.portal.data.getAsJsonObject("people").getAsJsonObject("questionsAnswers")

    /** Signs the learner in where the account has questions and answers, and has the app fetch the learner's courses. */
    private fun init() {
        synchronized(graph.server.portal) { graph.server.portal.account.getAsJsonObject("features").addProperty("isQuestionsAnswersEnabled", true) }
        graph.signIn()
        graph.launch()
        var synced = false
        // Only the third callback sets synced, and the wait that follows keeps the tab from
        // opening before the learner's course list has been fetched.
        ICoreContentComponent.getInstance().contentRepository.updateContentList(false, { }, { synced = true })
        app.idleUntil { synced }
    }

    /**
     * Runs the main looper's pending tasks, so that work posted by a click or a scroll has
     * happened before views are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The learning path screen's questions tab, as its view model takes it from the fragment provider. */
    private fun openTab(): QuestionsListFragment {
        val provider = IQuestionsAnswersComponent.get().fragmentProvider
        // A screen built in place whose factory asks the provider for the questions list of
        // content 1001. await then infers QuestionsListFragment from the return type.
        graph.component.navigator.openScreen(object : IAppFragmentScreen {
            override val fragmentFactory: () -> Fragment = { provider.getQuestionsListFragment(1001) }
        })
        return app.await()
    }

    private fun QuestionsListFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The list's row at [position], scrolled into view. */
    private fun QuestionsListFragment.rowAt(position: Int): View? {
        // A RecyclerView binds only rows near its visible range, so the list is scrolled and idled
        // first. The result is still null if no row is bound at that position.
        list().scrollToPosition(position)
        idle()
        return list().findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The texts of the list's rows. */
    private fun QuestionsListFragment.rows(): List<String> =
        (0 until list().adapter!!.itemCount).mapNotNull { rowAt(it)?.findViewById<TextView>(R.id.text)?.text?.toString() }

    /**
     * Returns the first row whose text view matches. firstNotNullOf throws NoSuchElementException
     * when no row does.
     */
    private fun QuestionsListFragment.row(text: String): View = (0 until list().adapter!!.itemCount)
        .firstNotNullOf { position -> rowAt(position)?.takeIf { it.findViewById<TextView>(R.id.text)?.text?.toString() == text } }

    /** Picks [file] in the app's full screen picker that the tab opened, and comes back to the tab. */
    private fun pick(name: String, file: File): QuestionsListFragment {
        app.await<MediaPickerFragment>()
        // The result goes to the activity's supportFragmentManager under MediaPickerResult.KEY.
        // navigator.back then leaves the picker, and the tab is awaited again and returned.
        app.current!!.supportFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData(name, file, false))))
        graph.component.navigator.back()
        return app.await()
    }

    /**
     * The file's text is what the portal later reports as the uploaded attachment's "text", so the
     * test can check the upload's content.
     */
    private fun file(name: String, text: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(text) }

    @Test
    fun `the tab shows the course's questions, and an answer with an attachment goes under its question`() {
        init()
        val tab = openTab()
        // Rows are compared in order: the helmet question is listed before the visitors question.
        app.idleUntil { tab.rows() == listOf("Where do I get a helmet?", "Do the safety rules apply to visitors too?") }

        tab.row("Do the safety rules apply to visitors too?").findViewById<View>(R.id.showAnswersButton).performClick()
        // Answers appear in the list only after showAnswersButton is clicked under their question.
        app.idleUntil { "Yes, visitors sign them at the reception." in tab.rows() }
        // The attachment shows with its state from the app's download manager.
        app.idleUntil { tab.row("Yes, visitors sign them at the reception.").findViewById<TextView>(R.id.attachmentName) != null }
        val answer = tab.row("Yes, visitors sign them at the reception.")
        assertEquals("evacuation-map.pdf", answer.findViewById<TextView>(R.id.attachmentName).text.toString())

        tab.row("Where do I get a helmet?").findViewById<View>(R.id.addAnswerButton).performClick()
        idle()
        val footer = tab.requireView()
        // addAnswerButton on the helmet question must show the tab's sendAnswerGroup, where the
        // answer is typed.
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.sendAnswerGroup).visibility)
        footer.findViewById<EditText>(R.id.answerInput).setText("At the warehouse, next to the entrance.")
        footer.findViewById<View>(R.id.pickAttachmentButton).performClick()
        // The app's full screen picker hands the file back as its result.
        assertEquals(10, app.await<MediaPickerFragment>().requireArguments().getInt("max_pick_count"))
        val back = pick("helmet.jpg", file("helmet.jpg", "a helmet"))
        val answering = back.requireView()
        // The picked file must be the one entry in the answer's attachmentsList.
        assertEquals(1, answering.findViewById<RecyclerView>(R.id.attachmentsList).adapter!!.itemCount)
        answering.findViewById<View>(R.id.sendAnswerClickableArea).performClick()

        app.idleUntil { "At the warehouse, next to the entrance." in back.rows() }
        // Once the answer shows in the list, the footer is back to askQuestionGroup.
        assertEquals(View.VISIBLE, answering.findViewById<View>(R.id.askQuestionGroup).visibility)
        // The helmet question is "qa-3" in the portal's JSON, and it must now hold exactly one
        // answer.
        val sent = qa.getAsJsonArray("questions").map { it.asJsonObject }.first { it["id"].asString == "qa-3" }
            .getAsJsonArray("answers").single().asJsonObject
        assertEquals("At the warehouse, next to the entrance.", sent["text"].asString)
        // The answer's one attachment id must match exactly one uploaded entry, whose name and
        // text are those of the picked file.
        val uploaded = qa.getAsJsonArray("attachments").map { it.asJsonObject }.single { it["id"].asLong == sent.getAsJsonArray("attachments").single().asLong }
        assertEquals("helmet.jpg" to "a helmet", uploaded["name"].asString to uploaded["text"].asString)
    }

    @Test
    fun `a question asked about a module with an attachment is in the course's questions`() {
        init()
        val tab = openTab()
        app.idleUntil { tab.rows().size == 2 }
        tab.requireView().findViewById<View>(R.id.askQuestionButton).performClick()
        val root = app.await<QuestionEditorRootFragment>()
        // A lambda that finds the editor among the root's child fragments each time it is called,
        // and yields null unless the editor is resumed. The module picker is shown in the same
        // root.
        val editor = { root.childFragmentManager.fragments.filterIsInstance<QuestionEditorFragment>().firstOrNull()?.takeIf { it.isResumed } }
        app.idleUntil { editor() != null }
        editor()!!.requireView().findViewById<EditText>(R.id.textField).setText("Is there a test after the safety rules?")

        editor()!!.requireView().findViewById<View>(R.id.selectModuleClickableArea).performClick()
        // The module picker is waited for until it is resumed, and then its rows until one titled
        // "Safety rules" is bound.
        app.idleUntil { root.childFragmentManager.fragments.any { it is ModulePickerFragment && it.isResumed } }
        val picker = root.childFragmentManager.fragments.filterIsInstance<ModulePickerFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil { picker.children.any { it.findViewById<TextView>(R.id.title)?.text == "Safety rules" } }
        picker.children.first { it.findViewById<TextView>(R.id.title)?.text == "Safety rules" }.findViewById<View>(R.id.clickableArea).performClick()
        app.idleUntil { editor() != null }
        // After a module is chosen the editor is resumed again and shows the chosen module.
        assertEquals("Safety rules", editor()!!.requireView().findViewById<TextView>(R.id.module).text.toString())

        // The embedded picker hands the file to the editor as its result.
        val scheme = file("scheme.pdf", "the scheme")
        // The result goes to the editor's own childFragmentManager, which is where the embedded
        // picker hands its files.
        editor()!!.childFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("scheme.pdf", scheme, false))))
        idle()
        val toolbar = editor()!!.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_ask_question).isEnabled)
        toolbar.menu.performIdentifierAction(R.id.action_ask_question, 0)

        val shown = app.await<QuestionsListFragment>()
        app.idleUntil { "Is there a test after the safety rules?" in shown.rows() }
        // The new question is the last one in the portal's list. It must carry content 1001 and
        // module 2001, the module chosen in the picker.
        val asked = qa.getAsJsonArray("questions").map { it.asJsonObject }.last()
        assertEquals(listOf(1001L, 2001L), listOf(asked["contentId"].asLong, asked["moduleId"].asLong))
        val uploaded = qa.getAsJsonArray("attachments").map { it.asJsonObject }.single { it["id"].asLong == asked.getAsJsonArray("attachments").single().asLong }
        assertEquals("the scheme", uploaded["text"].asString)
    }

    @Test
    fun `an answer whose file is too large stays unsent with the reason, and without a connection the kept questions show`() {
        init()
        val tab = openTab()
        app.idleUntil { tab.rows().size == 2 }
        // The limit is changed after the tab has loaded. The picked file holds 13 bytes, above the
        // limit of 4.
        synchronized(graph.server.portal) { qa.addProperty("maxAttachmentSize", 4) }
        tab.row("Where do I get a helmet?").findViewById<View>(R.id.addAnswerButton).performClick()
        idle()
        val footer = tab.requireView()
        footer.findViewById<EditText>(R.id.answerInput).setText("See the photo.")
        footer.findViewById<View>(R.id.pickAttachmentButton).performClick()
        val back = pick("big.jpg", file("big.jpg", "far too large"))
        val answering = back.requireView()
        answering.findViewById<View>(R.id.sendAnswerClickableArea).performClick()
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "The file exceeds the size limit" }
        assertEquals(View.VISIBLE, answering.findViewById<View>(R.id.sendAnswerGroup).visibility)
        assertEquals("See the photo.", answering.findViewById<EditText>(R.id.answerInput).text.toString())
        // The send fails, so the text stays in the input and the helmet question "qa-3" still has
        // no answers in the portal.
        assertTrue(qa.getAsJsonArray("questions").map { it.asJsonObject }.first { it["id"].asString == "qa-3" }.getAsJsonArray("answers").isEmpty)

        graph.offline = true
        // Offline, a refresh shows the "No internet connection" toast while the list still shows
        // the two questions already loaded.
        back.refreshWithSwipe()
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "No internet connection" }
        assertEquals(listOf("Where do I get a helmet?", "Do the safety rules apply to visitors too?"), back.rows())
    }

    @Test
    fun `questions and answers given at the same time all show`() {
        // The helmet question at the visitors question's time, which gets a second answer at its first answer's time.
        synchronized(graph.server.portal) {
            // Destructuring takes the first two questions in JSON order, visitors first and helmet
            // second; the screen lists them the other way round.
            val (visitors, helmet) = qa.getAsJsonArray("questions").map { it.asJsonObject }
            helmet.add("date", visitors["date"])
            val answers = visitors.getAsJsonArray("answers")
            // The copied answer keeps the first answer's date, and gets its own id and text and an
            // empty attachment list.
            answers.add(answers[0].deepCopy().asJsonObject.apply { addProperty("id", "qa-4"); addProperty("text", "With a guide."); add("attachments", JsonArray()) })
        }
        init()
        val tab = openTab()
        // Compared as sets, since the test does not fix an order for two questions with the same
        // date.
        app.idleUntil { tab.rows().toSet() == setOf("Where do I get a helmet?", "Do the safety rules apply to visitors too?") }
        tab.row("Do the safety rules apply to visitors too?").findViewById<View>(R.id.showAnswersButton).performClick()
        app.idleUntil { tab.rows().containsAll(listOf("Yes, visitors sign them at the reception.", "With a guide.")) }
    }

    private fun QuestionsListFragment.refreshWithSwipe() {
        val refresher = requireView().findViewById<SwipeRefreshLayout>(R.id.refresher)
        // The refresh listener is kept in SwipeRefreshLayout's private mListener field. It is read
        // by reflection and its onRefresh is called, as a swipe would trigger it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
