package com.torleno.islearn.feature_questions_answers_impl

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerComponent
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerDependencies
import com.torleno.islearn.feature_media_picker_impl.di.MediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.feature_pulse.PeoplePortal
import com.torleno.islearn.feature_questions_answers_impl.di.IQuestionsAnswersComponent
import com.torleno.islearn.feature_questions_answers_impl.di.IQuestionsAnswersDependencies
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.ModulePickerFragment
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorFragment
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionEditorRootFragment
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionsListFragment
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** PEOPLE-31, 32: the questions tab of the learning path, an answer and a question asked, both with an attachment. */
@RunWith(RobolectricTestRunner::class)
class QuestionsAnswersTest {
    private val people = PeoplePortal("""{"isQuestionsAnswersEnabled":true}""")
    private val mediaPickerOpened = mutableListOf<Int>()
    private val qa: JsonObject get() = people.app.server.portal.data.getAsJsonObject("people").getAsJsonObject("questionsAnswers")

    @After
    fun stop() = people.stop()

    private fun init() {
        people.app.syncContent()
        IMediaPickerComponent.init(object : IMediaPickerDependencies {
            override val featureNavigator = people.navigator
            override val applicationContext = people.context
        })
        IQuestionsAnswersComponent.init(object : IQuestionsAnswersDependencies {
            override val applicationContext = people.context
            override val userProvider = people.app.userRepository
            override val featureNavigator = object : IQuestionsListNavigator, com.torleno.islearn.core_navigation.IBaseNavigator by people.navigator {
                override fun openMediaPicker(maxPickCount: Int) {
                    mediaPickerOpened += maxPickCount
                }
                override fun openPublicProfile(employeeId: String) = Unit
            }
            override val learningPathRepository = people.app.component.learningPathRepository
            override val mediaPickerEmbeddedFragmentProvider = MediaPickerEmbeddedFragmentProvider()
            override val internalLinkHandler = object : ITextViewInternalLinkHandler {
                override fun handleOn(textView: TextView) = Unit
            }
            override val analyticsLogger = people.app.logger
            override val boxStore = people.app.store
            override val networkStateProvider = people.app.networkState
            override val downloadManager = people.app.recording<com.torleno.core_download_utils.IAttachmentsDownloadManager>()
            override val openComplaintCreation = people.app.recording<com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase>()
            override val termsOfUseFeatureToggle = object : ITermsOfUseFeatureToggle {
                override val isEnabled = false
            }
        })
    }

    /** The learning path screen's questions tab, as its view model takes it from the fragment provider. */
    private fun openTab(): QuestionsListFragment {
        val provider = IQuestionsAnswersComponent.get().fragmentProvider
        people.root.open(object : IAppFragmentScreen {
            override val fragmentFactory: () -> Fragment = { provider.getQuestionsListFragment(1001) }
        })
        return people.awaitShown()
    }

    private fun QuestionsListFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The list's row at [position], scrolled into view. */
    private fun QuestionsListFragment.rowAt(position: Int): View? {
        list().scrollToPosition(position)
        people.idle()
        return list().findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The texts of the list's rows. */
    private fun QuestionsListFragment.rows(): List<String> =
        (0 until list().adapter!!.itemCount).mapNotNull { rowAt(it)?.findViewById<TextView>(R.id.text)?.text?.toString() }

    private fun QuestionsListFragment.row(text: String): View = (0 until list().adapter!!.itemCount)
        .firstNotNullOf { position -> rowAt(position)?.takeIf { it.findViewById<TextView>(R.id.text)?.text?.toString() == text } }

    private fun file(name: String, text: String) = File(people.context.cacheDir, name).apply { writeText(text) }

    @Test
    fun `the tab shows the course's questions, and an answer with an attachment goes under its question`() {
        init()
        val tab = openTab()
        people.idleUntil { tab.rows() == listOf("Where do I get a helmet?", "Do the safety rules apply to visitors too?") }

        tab.row("Do the safety rules apply to visitors too?").findViewById<View>(R.id.showAnswersButton).performClick()
        people.idleUntil { "Yes, visitors sign them at the reception." in tab.rows() }
        val answer = tab.row("Yes, visitors sign them at the reception.")
        assertEquals("evacuation-map.pdf", answer.findViewById<TextView>(R.id.attachmentName).text.toString())

        tab.row("Where do I get a helmet?").findViewById<View>(R.id.addAnswerButton).performClick()
        people.idle()
        val footer = tab.requireView()
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.sendAnswerGroup).visibility)
        footer.findViewById<EditText>(R.id.answerInput).setText("At the warehouse, next to the entrance.")
        footer.findViewById<View>(R.id.pickAttachmentButton).performClick()
        assertEquals(listOf(10), mediaPickerOpened)
        // The full screen picker hands the file back as its result.
        val photo = file("helmet.jpg", "a helmet")
        people.activity.supportFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("helmet.jpg", photo, false))))
        people.idle()
        assertEquals(1, footer.findViewById<RecyclerView>(R.id.attachmentsList).adapter!!.itemCount)
        footer.findViewById<View>(R.id.sendAnswerClickableArea).performClick()

        people.idleUntil { "At the warehouse, next to the entrance." in tab.rows() }
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.askQuestionGroup).visibility)
        val sent = qa.getAsJsonArray("questions").map { it.asJsonObject }.first { it["id"].asString == "qa-3" }
            .getAsJsonArray("answers").single().asJsonObject
        assertEquals("At the warehouse, next to the entrance.", sent["text"].asString)
        val uploaded = qa.getAsJsonArray("attachments").map { it.asJsonObject }.single { it["id"].asLong == sent.getAsJsonArray("attachments").single().asLong }
        assertEquals("helmet.jpg" to "a helmet", uploaded["name"].asString to uploaded["text"].asString)
    }

    @Test
    fun `a question asked about a module with an attachment is in the course's questions`() {
        init()
        val tab = openTab()
        people.idleUntil { tab.rows().size == 2 }
        tab.requireView().findViewById<View>(R.id.askQuestionButton).performClick()
        val root = people.awaitShown<QuestionEditorRootFragment>()
        val editor = { root.childFragmentManager.fragments.filterIsInstance<QuestionEditorFragment>().firstOrNull()?.takeIf { it.isResumed } }
        people.idleUntil { editor() != null }
        editor()!!.requireView().findViewById<EditText>(R.id.textField).setText("Is there a test after the safety rules?")

        editor()!!.requireView().findViewById<View>(R.id.selectModuleClickableArea).performClick()
        people.idleUntil { root.childFragmentManager.fragments.any { it is ModulePickerFragment && it.isResumed } }
        val picker = root.childFragmentManager.fragments.filterIsInstance<ModulePickerFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        people.idleUntil { picker.children.any { it.findViewById<TextView>(R.id.title)?.text == "Safety rules" } }
        picker.children.first { it.findViewById<TextView>(R.id.title)?.text == "Safety rules" }.findViewById<View>(R.id.clickableArea).performClick()
        people.idleUntil { editor() != null }
        assertEquals("Safety rules", editor()!!.requireView().findViewById<TextView>(R.id.module).text.toString())

        // The embedded picker hands the file to the editor as its result.
        val scheme = file("scheme.pdf", "the scheme")
        editor()!!.childFragmentManager.setFragmentResult(MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("scheme.pdf", scheme, false))))
        people.idle()
        val toolbar = editor()!!.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_ask_question).isEnabled)
        toolbar.menu.performIdentifierAction(R.id.action_ask_question, 0)

        val shown = people.awaitShown<QuestionsListFragment>()
        people.idleUntil { "Is there a test after the safety rules?" in shown.rows() }
        val asked = qa.getAsJsonArray("questions").map { it.asJsonObject }.last()
        assertEquals(listOf(1001L, 2001L), listOf(asked["contentId"].asLong, asked["moduleId"].asLong))
        val uploaded = qa.getAsJsonArray("attachments").map { it.asJsonObject }.single { it["id"].asLong == asked.getAsJsonArray("attachments").single().asLong }
        assertEquals("the scheme", uploaded["text"].asString)
    }

    @Test
    fun `an answer whose file is too large stays unsent with the reason, and without a connection the kept questions show`() {
        init()
        val tab = openTab()
        people.idleUntil { tab.rows().size == 2 }
        qa.addProperty("maxAttachmentSize", 4)
        tab.row("Where do I get a helmet?").findViewById<View>(R.id.addAnswerButton).performClick()
        people.idle()
        val footer = tab.requireView()
        footer.findViewById<EditText>(R.id.answerInput).setText("See the photo.")
        footer.findViewById<View>(R.id.pickAttachmentButton).performClick()
        people.activity.supportFragmentManager.setFragmentResult(
            MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("big.jpg", file("big.jpg", "far too large"), false)))
        )
        people.idle()
        footer.findViewById<View>(R.id.sendAnswerClickableArea).performClick()
        people.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "The file exceeds the size limit" }
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.sendAnswerGroup).visibility)
        assertEquals("See the photo.", footer.findViewById<EditText>(R.id.answerInput).text.toString())
        assertTrue(qa.getAsJsonArray("questions").map { it.asJsonObject }.first { it["id"].asString == "qa-3" }.getAsJsonArray("answers").isEmpty)

        people.app.offline = true
        tab.refreshWithSwipe()
        people.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "No internet connection" }
        assertEquals(listOf("Where do I get a helmet?", "Do the safety rules apply to visitors too?"), tab.rows())
    }

    private fun QuestionsListFragment.refreshWithSwipe() {
        val refresher = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refresher)
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresher) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
