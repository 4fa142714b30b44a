/*
 * Exercises the personal info screen against the first portal user's profile. JUnit makes a new
 * instance for each test, so the init block signs in and launches the app each time. open()
 * navigates to the screen and waits for its fragment. Views are read through the screen helpers,
 * top screen first, and portal values are looked up by id in the profile's userFields array.
 * Loading and saving are asynchronous, so each step waits with idleUntil rather than asserting at
 * once.
 */
package com.torleno.islearn.feature_profile_impl

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_profile_impl.navigation.PersonalInfoScreen
import com.torleno.islearn.feature_profile_impl.ui.personalInfo.PersonalInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The personal info, through the app's profile component against the stand-in portal: the
 * fields read, an edited phone saved (one in a wrong format refused), the leave status shown to
 * colleagues or not, unsaved changes dropped only after the warning; the login's note.
 */
internal class PersonalInfoTest : AppTest() {
    private val parts = graph.screens()
    /**
     * A getter, so each read sees the profile object as the server last updated it.
     */
    private val profile: JsonObject get() = graph.server.portal.users[0].getAsJsonObject("profile")

    /**
     * Runs before every test, because each test method gets a fresh instance.
     */
    init {
        graph.signIn()
        graph.launch()
    }

    private fun open(screen: PersonalInfoScreen) {
        graph.component.navigator.openScreen(screen)
        // Blocks until the fragment is shown, so lookups made right after find its views.
        graph.app.await<PersonalInfoFragment>()
    }

    /**
     * first throws if no entry has the id; the value is read as a string.
     */
    private fun portalField(id: String) =
        profile.getAsJsonArray("userFields").map { it.asJsonObject }.first { it["id"].asString == id }["value"].asString

    private fun text(id: Int) = parts.view<TextView>(id).text.toString()

    /**
     * Goes through the dispatcher so the screen's own back handling, such as the unsaved-changes
     * warning, runs; idle() then processes what that queued.
     */
    private fun back() {
        parts.activity.onBackPressedDispatcher.onBackPressed()
        parts.idle()
    }

    @Test
    fun `an edited phone is saved on the portal, and one in a wrong format is refused`() {
        open(PersonalInfoScreen(isEditMode = false))
        // The phone value is loaded asynchronously, so the assertions below wait for it.
        parts.idleUntil { text(R.id.phoneValue) == "+79001112233" }
        assertEquals("learner", text(R.id.loginValue))
        assertTrue(graph.server.domain in text(R.id.urlValue))
        assertEquals("I run the onboarding courses.", text(R.id.aboutValue))
        // In view mode the save button is hidden.
        assertFalse(parts.view<View>(R.id.saveButton).isShown)
        // The login's note, in its sheet.
        parts.click(R.id.loginInfoButton)
        // A lambda, re-run on each poll, finding the latest shown dialog that holds the
        // description view.
        val note = { ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.description) != null } }
        parts.idleUntil { note()?.isShowing == true }
        assertTrue(parts.dialogView<TextView>(R.id.description).text.startsWith("You sign in to the portal with this login"))
        parts.dialogView<View>(R.id.closeButton).performClick()
        // Waits until that dialog is no longer showing; while none is found the value is null and
        // the wait continues.
        parts.idleUntil { note()?.isShowing == false }

        parts.menuAction(R.id.editProfile)
        assertTrue(parts.view<EditText>(R.id.phone).isShown)
        // Save stays disabled until a field changes.
        assertFalse(parts.view<View>(R.id.saveButton).isEnabled)
        parts.type(R.id.phone, "call me")
        parts.click(R.id.saveButton)
        parts.idleUntil { parts.view<EditText>(R.id.phone).error != null }
        assertEquals("The phone number is not in a valid format", parts.view<EditText>(R.id.phone).error.toString())
        // A refused phone leaves the portal's value untouched.
        assertEquals("+79001112233", portalField("phone"))

        parts.type(R.id.phone, "+7 900 555-11-22")
        parts.click(R.id.saveButton)
        parts.idleUntil { parts.view<View>(R.id.phoneValue).isShown }
        assertEquals("+7 900 555-11-22", text(R.id.phoneValue))
        assertEquals("+7 900 555-11-22", portalField("phone"))
        // The unchanged about field keeps its portal value after the phone is saved.
        assertEquals("I run the onboarding courses.", portalField("about"))
    }

    @Test
    fun `whether colleagues see the leave status is chosen when editing and saved on the portal`() {
        // As the own card's edit opens it.
        open(PersonalInfoScreen(isEditMode = true))
        // viewOrNull, because the field does not exist until the screen has loaded.
        parts.idleUntil { parts.viewOrNull<View>(R.id.leaveStatusClickableArea)?.isShown == true }
        assertEquals("Hide from colleagues", text(R.id.leaveStatusVisibilityIndicator))
        assertTrue(text(R.id.leaveStatusValue).isNotEmpty())
        assertFalse(parts.view<View>(R.id.saveButton).isEnabled)

        parts.click(R.id.leaveStatusClickableArea)
        parts.dialogView<View>(R.id.showClickableArea).performClick()
        parts.idleUntil { text(R.id.leaveStatusVisibilityIndicator) == "Show to colleagues" }
        // Picking the option changes only the screen; the portal's flag stays false until save.
        assertFalse(profile.getAsJsonObject("leaveStatus")["is_visible"].asBoolean)
        parts.click(R.id.saveButton)
        parts.idleUntil { profile.getAsJsonObject("leaveStatus")["is_visible"].asBoolean }
        // Opened to edit, the screen closes once saved.
        parts.idleUntil { parts.viewOrNull<View>(R.id.leaveStatusClickableArea) == null }
    }

    @Test
    fun `changes left unsaved are dropped only after the warning`() {
        open(PersonalInfoScreen(isEditMode = false))
        parts.idleUntil { text(R.id.aboutValue) == "I run the onboarding courses." }
        parts.menuAction(R.id.editProfile)
        parts.type(R.id.about, "Ask me about onboarding.")

        back()
        // The first back brings the warning; button2, the negative one, keeps editing with the
        // typed text intact.
        parts.dialogView<View>(android.R.id.button2).performClick()
        parts.idle()
        assertTrue(parts.view<EditText>(R.id.about).isShown)
        assertEquals("Ask me about onboarding.", parts.view<EditText>(R.id.about).text.toString())

        back()
        // The second back's positive button drops the edit, and the view mode shows the portal's
        // unchanged about text.
        parts.dialogView<View>(android.R.id.button1).performClick()
        parts.idleUntil { parts.view<View>(R.id.aboutValue).isShown }
        assertEquals("I run the onboarding courses.", text(R.id.aboutValue))
        assertEquals("I run the onboarding courses.", portalField("about"))
    }
}
