/*
 * Runs the assignment feature end to end in the app under Robolectric. Each test signs in, syncs
 * content, launches the app and opens the assignment's info screen through the navigator. It then
 * acts on the views of whichever fragment is shown and polls the app's idle loop until a condition
 * holds. Results are checked in three places: the server's portal data (read under a lock), the
 * app's content repository and its file storage. Picked files reach the editor as a fragment
 * result on the shown fragment's child fragment manager, so the editor must already be shown when
 * a result is set.
 */
package com.torleno.islearn.feature_assignment_impl

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.feature_assignment_impl.navigation.AssignmentInfoScreen
import com.torleno.islearn.feature_assignment_impl.ui.attempt.AttemptFragment
import com.torleno.islearn.feature_assignment_impl.ui.attemptEditor.AttemptEditorFragment
import com.torleno.islearn.feature_assignment_impl.ui.infoview.AssignmentInfoFragment
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaPickerResult
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The learner's assignment "Safety report" (in the path "Workplace safety")
 * opened as the content screens' route opens a homework item, its attempt written and sent through
 * the editor, the attempts as the portal then holds them, and the pending attempt changed, through the app's graph.
 * The media picker's result is handed to the editor as the picker hands it.
 */
internal class AssignmentTest : AppTest() {
    /**
     * A getter, so each read fetches the component's current instance rather than one captured
     * when the test was built.
     */
    private val core get() = ICoreContentComponent.getInstance()
    /**
     * Reads the server's content while holding the portal object's monitor, so the read never
     * interleaves with other code that synchronizes on that object.
     */
    private val content get() = synchronized(graph.server.portal) { graph.server.content }

    /**
     * Every wait in this class goes through here, so a condition is polled while the app's pending
     * work runs until it turns true.
     */
    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    /**
     * Re-read on each access, so after a navigation it names the new fragment; view and text
     * return null while no fragment or view exists, which lets wait conditions poll them without
     * throwing.
     */
    private val shown get() = graph.app.shown()
    private fun <T : View> view(id: Int): T? = shown?.view?.findViewById(id)
    private fun text(id: Int) = view<TextView>(id)?.text?.toString()

    /**
     * Returns only once the info screen's title reads the assignment's title, so callers can press
     * its launch button straight away.
     */
    private fun open() {
        graph.signIn()
        graph.syncContent()
        graph.launch()
        // ContentNavigator.openContentInfo's route for a homework item.
        graph.component.navigator.openScreen(AssignmentInfoScreen(2002, 1001, fromCatalog = false, fromPush = false))
        // Waiting on the title rather than the fragment type also waits for the item's data to be
        // bound.
        await { text(CoreContentUiR.id.titleText) == "Safety report" }
    }

    /** Writes [comment] and picks a file with [bytes] in the editor the info's launch button opened. */
    private fun writeAttempt(comment: String, bytes: ByteArray?) {
        // On a fresh assignment this button reads "Add attempt", as the first test asserts.
        view<View>(CoreContentUiR.id.btnLaunch)!!.performClick()
        // The editor can be the shown fragment before its view exists, and view() stays null until
        // then, so both are waited for.
        await { shown is AttemptEditorFragment && view<View>(R.id.comment) != null }
        view<EditText>(R.id.comment)!!.setText(comment)
        if (bytes != null) {
            // The same cache file name is reused, so a second call overwrites the bytes of the
            // first.
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "report.txt").apply { writeBytes(bytes) }
            // Hands one picked file to the editor under the picker's result key, on the child
            // fragment manager of the fragment shown now.
            shown!!.childFragmentManager.setFragmentResult(
                MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("report.txt", file, false)))
            )
            // Waits for exactly one attachment row; with null bytes nothing is picked and this
            // wait is skipped.
            await { (view<RecyclerView>(R.id.attachmentsItems)?.adapter?.itemCount ?: 0) == 1 }
        }
    }

    /**
     * Read from the shown fragment's toolbar on each access; the !! throws unless the shown screen
     * has that toolbar, so it is only used while the editor is shown.
     */
    private val editorMenu get() = view<MaterialToolbar>(R.id.toolbar)!!.menu
    private fun sendItem() = editorMenu.findItem(R.id.action_send_attempt)

    @Test
    fun `the learner sends an attempt with a file from the assignment's info, and the portal holds it pending`() {
        open()
        assertEquals("Add attempt", text(CoreContentUiR.id.btnLaunch))
        writeAttempt("My report is attached", "fire exits checked".toByteArray())
        // Send becomes enabled only once there is text or a file; the third test checks the empty
        // case.
        await { sendItem().isEnabled }
        assertEquals(AttemptEditorFragment::class, shown!!::class)

        // Fires the send item's action with no flags, as a tap on it would.
        editorMenu.performIdentifierAction(R.id.action_send_attempt, 0)
        await { shown is AssignmentInfoFragment }
        // single() fails on zero or several attempts, so this also checks that exactly one attempt
        // was created.
        val attempt = content.getAsJsonArray("attempts").single().asJsonObject
        assertEquals("My report is attached", attempt["comment"].asString)
        assertEquals("pending", attempt["status"].asString)
        // The attempt refers to its file by id; the file's stored text is then compared with the
        // bytes that were written.
        val fileId = attempt.getAsJsonArray("attachments").single().asJsonObject["id"].asLong
        val stored = content.getAsJsonArray("attachments").map { it.asJsonObject }.single { it["id"].asLong == fileId }
        assertEquals("fire exits checked", stored["text"].asString)

        // The assignment now waits for its review, and its attempts tab lists the attempt.
        await { core.contentRepository.getContentItem(2002, 1001)?.progress?.status == ContentStatus.PENDING }
        (view<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager))!!.currentItem = 1
        // The attempts list lives in a child fragment of the pager, so the info fragment's
        // children are searched until one list holds one row.
        await { shown!!.childFragmentManager.fragments.any { it.view?.findViewById<RecyclerView>(R.id.attemptsList)?.adapter?.itemCount == 1 } }
        val list = shown!!.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.attemptsList) }.single()
        // RecyclerView only creates view holders during layout, so the list is measured and laid
        // out in a fixed box before the first row is read.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Attempt 1", row.findViewById<TextView>(R.id.tvAttemptNum).text.toString())

        // The attempt opens with the answer and its file.
        row.findViewById<View>(R.id.clickableArea).performClick()
        await { shown is AttemptFragment && text(R.id.tvUserComment) == "My report is attached" }
        await { (view<RecyclerView>(R.id.userAttachmentsList)?.adapter?.itemCount ?: 0) == 1 }
        // There is no grade yet, so the teacher's answer block stays hidden.
        assertEquals(View.GONE, view<View>(R.id.layTeacherAnswer)!!.visibility)

        // While it waits for its grade, the attempt is changed in the editor: its text and file stay until changed.
        view<View>(R.id.editButton)!!.performClick()
        // The editor reopens filled from the sent attempt; the next wait checks that its file came
        // along too.
        await { shown is AttemptEditorFragment && view<EditText>(R.id.comment)?.text?.toString() == "My report is attached" }
        await { (view<RecyclerView>(R.id.attachmentsItems)?.adapter?.itemCount ?: 0) == 1 }
        view<EditText>(R.id.comment)!!.setText("My report, checked again")
        await { sendItem().isEnabled }
        editorMenu.performIdentifierAction(R.id.action_send_attempt, 0)
        await { shown is AttemptFragment && text(R.id.tvUserComment) == "My report, checked again" }
        val changed = content.getAsJsonArray("attempts").single().asJsonObject
        assertEquals("My report, checked again", changed["comment"].asString)
        // The same attachment id after the change shows that the file was kept rather than sent
        // again.
        assertEquals(fileId, changed.getAsJsonArray("attachments").single().asJsonObject["id"].asLong)
    }

    @Test
    fun `each file of an attempt sent with two files stays on the device as its attachment's file`() {
        open()
        writeAttempt("Two reports", "fire exits checked".toByteArray())
        // A second file is picked through a separate result; the wait below for two rows shows
        // that results add to the list rather than replace it.
        val plan = File(RuntimeEnvironment.getApplication().cacheDir, "plan.txt").apply { writeText("evacuation plan") }
        shown!!.childFragmentManager.setFragmentResult(
            MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("plan.txt", plan, false)))
        )
        // Waits for both rows and the enabled send item in one condition, so sending only happens
        // once the editor is ready.
        await { (view<RecyclerView>(R.id.attachmentsItems)?.adapter?.itemCount ?: 0) == 2 && sendItem().isEnabled }
        editorMenu.performIdentifierAction(R.id.action_send_attempt, 0)
        await { shown is AssignmentInfoFragment }
        // The ids follow the portal's attachment order, which the assertion below expects to match
        // the pick order.
        val fileIds = content.getAsJsonArray("attempts").single().asJsonObject.getAsJsonArray("attachments").map { it.asJsonObject["id"].asLong }
        // Each id is looked up in device storage as an attachment file; a missing file gives null,
        // which fails the comparison.
        val files = fileIds.map { core.contentFilesStorage.getFile(FileKey(FileType.ATTACHMENT, it))?.readText() }
        assertEquals(listOf("fire exits checked", "evacuation plan"), files)
    }

    @Test
    fun `an attempt with neither text nor files cannot be sent`() {
        open()
        // An empty comment and no bytes leave the editor with nothing to send.
        writeAttempt("", null)
        // No wait here: the item is disabled from the moment the editor shows.
        assertFalse(sendItem().isEnabled)
        view<EditText>(R.id.comment)!!.setText("draft")
        await { sendItem().isEnabled }
        view<EditText>(R.id.comment)!!.setText("")
        await { !sendItem().isEnabled }
        // The action is fired even though the item is disabled; the portal must still hold no
        // attempt.
        editorMenu.performIdentifierAction(R.id.action_send_attempt, 0)
        assertEquals(0, content.getAsJsonArray("attempts").size())
    }

    @Test
    fun `a picked file over the size limit is refused with a message and not attached`() {
        open()
        writeAttempt("Too big", null)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "video.mp4")
        // setLength gives the file its size without writing any bytes: 501 × 1024 × 1024 =
        // 525,336,576 bytes.
        RandomAccessFile(file, "rw").use { it.setLength(501L * 1024 * 1024) }
        shown!!.childFragmentManager.setFragmentResult(
            MediaPickerResult.KEY, MediaPickerResult.bundle(listOf(MediaFileData("video.mp4", file, false)))
        )
        // The refusal shows up as a toast with this exact text.
        await { ShadowToast.getTextOfLatestToast() == "The file is too large" }
        // The refused file adds no row, so the list stays empty.
        assertEquals(0, view<RecyclerView>(R.id.attachmentsItems)!!.adapter!!.itemCount)
    }
}
