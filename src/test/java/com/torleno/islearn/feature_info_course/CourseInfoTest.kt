/*
 * Exercises the course info screen through the whole app, against the test server's JSON content.
 * Each test signs in, then either syncs the learner's content or updates the catalog. It opens the
 * screen through the navigator and acts on views found inside the shown fragment. The tests cover
 * launching an assigned course into the course player, enrolling in a catalog course and leaving
 * it after a confirmation, downloading and deleting the offline copy, and opening a document while
 * its downloading dialog shows. Outcomes are read from the server's enrollments, from the content
 * core's storages and from Robolectric's shadows of started activities and dialogs.
 */
package com.torleno.islearn.feature_info_course

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_navigation.IAppActivityScreen
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.enrol
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_info_course.navigation.CourseInfoScreen
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment
import com.torleno.islearn.play.navigation.screens.SpringScreen
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A course's info screen through the app, over its content core, its launch and the stand-in portal. */
internal class CourseInfoTest : AppTest() {
    private val content get() = graph.server.content
    /**
     * Looked up on each access, giving the repositories and storages that let tests check state
     * beyond the screen.
     */
    private val core get() = ICoreContentComponent.getInstance()

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    /**
     * The value is null while another fragment is shown. In that case the view lookups return null
     * and the waits keep idling instead of throwing.
     */
    private val fragment get() = graph.app.shown() as? CourseInfoFragment
    private fun <T : View> view(id: Int): T? = fragment?.view?.findViewById(id)
    private val launchButton get() = view<Button>(CoreContentUiR.id.btnLaunch)

    private fun open(screen: CourseInfoScreen) {
        graph.launch()
        graph.component.navigator.openScreen(screen)
        // A non-empty title shows the screen has bound its content, so tests can assert on it
        // right after open returns.
        await { view<TextView>(CoreContentUiR.id.titleText)?.text?.isNotEmpty() == true }
    }

    @Test
    fun `the learner's course shows its title and type, and its launch button opens it in the course player`() {
        graph.signIn()
        graph.syncContent()
        open(CourseInfoScreen(3002, fromCatalog = false, fromPush = false, parentCourseId = -1, withLaunch = false))
        assertEquals("Induction slides", view<TextView>(CoreContentUiR.id.titleText)!!.text.toString())
        await { launchButton?.isShown == true }
        assertEquals("Launch", launchButton!!.text.toString())

        launchButton!!.performClick()
        // The lambda reads the next started activity's extras again on each call, since the player
        // starts asynchronously after the click. Because peek leaves the intent queued, the same
        // intent is read twice here.
        val started = { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.extras?.getSerializable(IAppActivityScreen.EXTRA) }
        await { started() is SpringScreen }
        val player = started() as SpringScreen
        assertEquals(3002L, player.contentId)
        // The screen was opened with parentCourseId -1, and the player screen it starts carries no
        // course id.
        assertNull(player.courseId)
    }

    @Test
    fun `a catalog course is enrolled in from its info, which then offers to leave it, and leaving after confirmation ends the enrolment`() {
        // The flag is set on the server's account before sign-in, so the signed-in account reports
        // self-unenrolment as enabled.
        graph.server.portal.account.getAsJsonObject("features").addProperty("isSelfUnenrollFromCourseEnabled", true)
        // Item 1003 is added to the first catalog's items, so the catalog update below lists it.
        content.getAsJsonArray("catalog")[0].asJsonObject.getAsJsonArray("items").add(1003)
        graph.signIn()
        var synced = false
        // The last callback flips synced, and the test waits on that flag rather than a fixed
        // delay.
        core.catalogRepository.updateCatalog(false, { }, { synced = true })
        await { synced }

        open(CourseInfoScreen(1003, fromCatalog = true, fromPush = false, parentCourseId = -1, withLaunch = false))
        assertEquals("Fire drill plan", view<TextView>(CoreContentUiR.id.titleText)!!.text.toString())
        await { launchButton?.isShown == true }
        assertEquals("Enroll", launchButton!!.text.toString())

        launchButton!!.performClick()
        await { launchButton?.text?.toString() == "Launch" }
        val enrolment = {
            synchronized(graph.server.portal) {
                content.getAsJsonArray("enrollments").map { it.asJsonObject }.filter { it["userId"].asLong == 101L && it["contentId"].asLong == 1003L }
            }
        }
        // Exactly one enrolment of user 101 in item 1003, of type catalog, must exist; a duplicate
        // would make the list two long.
        assertEquals(listOf("catalog"), enrolment().map { it["type"].asString })

        // The learner's next list brings the enrolment, which can be left.
        graph.syncContent()
        await { view<View>(R.id.unenrollGroup)?.isShown == true }
        view<View>(CoreContentUiR.id.unenrollButton)!!.performClick()
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Leave this course?", confirmation.findViewById<TextView>(UiKitR.id.title)!!.text.toString())
        confirmation.findViewById<Button>(UiKitR.id.positiveButton)!!.performClick()
        // The wait is on the server's data, not on the screen, so the unenrolment is proven on the
        // portal side.
        await { enrolment().isEmpty() }
        // The screen closes, back to the main menu.
        graph.app.await<MainMenuFragment>()
    }

    @Test
    fun `the offline copy is downloaded from the toolbar's icon, and deleted after confirmation`() {
        // The enrolment is put on the server before sign-in, so the sync brings item 1003 into the
        // learner's list.
        graph.server.enrol(1003)
        graph.signIn()
        graph.syncContent()
        open(CourseInfoScreen(1003, fromCatalog = false, fromPush = false, parentCourseId = -1, withLaunch = false))
        val storage = core.localContentStorage
        val icon = { view<View>(CoreContentUiR.id.downloadIconLayout) }
        await { icon()?.isShown == true }

        icon()!!.performClick()
        // Completion is judged by the storage's loading state, because the icon may change before
        // the file is stored.
        await { storage.getContentItemLoadingState(1003) == LoadingState.DOWNLOADED }
        // The file name is taken while the copy exists, so its removal from disk can be checked
        // after the deletion.
        val file = core.contentFilesStorage.getExistingFilename(FileKey(FileType.CONTENT, 1003))!!
        await { view<View>(UiKitR.id.completed)?.isShown == true }

        // A tap on the icon of a downloaded copy asks for confirmation before deleting.
        icon()!!.performClick()
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { storage.getContentItemLoadingState(1003) != LoadingState.DOWNLOADED }
        await { !java.io.File(file).exists() }
        await { view<View>(UiKitR.id.notDownloaded)?.isShown == true }
    }

    @Test
    fun `a document launched from its info opens, and its downloading dialog, which reads Downloading…, closes`() {
        graph.server.enrol(1003)
        graph.signIn()
        graph.syncContent()
        open(CourseInfoScreen(1003, fromCatalog = false, fromPush = false, parentCourseId = -1, withLaunch = false))
        await { launchButton?.isShown == true }

        launchButton!!.performClick()
        await { graph.app.openedFile()?.name == "fire.pdf" }
        // single throws unless exactly one shown dialog has a percent view, which picks the
        // downloading dialog out of any other dialogs shown.
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<View>(CoreUiR.id.percent) != null }
        assertEquals("Downloading…", dialog.findViewById<TextView>(CoreUiR.id.title)!!.text.toString())
        await { !dialog.isShowing }
    }
}
